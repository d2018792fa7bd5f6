/*
 * Binds the views of the item_comment_header layout to typed final fields, using the same
 * inflate-then-bind path as ItemCommentBinding. inflate builds the tree from
 * R.layout.item_comment_header and passes its root to bind. bind looks up each required id beneath
 * that root, wraps avatar_regular and display_name in their own bindings, and calls the private
 * constructor. Compared with ItemCommentBinding, the root must be a RelativeLayout and
 * tv_post_info is required. Ids such as divider, line1, flex_linked and tv_series_name are not
 * looked up at all, so a layout lacking them still binds here.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

/**
 * Holds 22 child references, two nested bindings and 20 views, fixed for the life of the object.
 */
public final class ItemCommentHeaderBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; the only way out is getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding object from AvatarRegularBinding.bind on the avatar_regular child, not the child
   * view itself.
   */
  @NonNull
  public final AvatarRegularBinding avatarRegular;

  /**
   * The binding object from DisplayNameRegularBinding.bind on the display_name child.
   */
  @NonNull
  public final DisplayNameRegularBinding displayName;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final FrameLayout flReact1;

  @NonNull
  public final FrameLayout flReact2;

  @NonNull
  public final FrameLayout flReact3;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPinned;

  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvPinned;

  /**
   * Required only in this binding; bind fails if tv_post_info is absent.
   */
  @NonNull
  public final TextView tvPostInfo;

  @NonNull
  public final TextView tvReact;

  @NonNull
  public final TextView tvReactNum;

  @NonNull
  public final TextView tvReply;

  /**
   * Only bind calls this, after confirming each argument was found.
   */
  private ItemCommentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarRegularBinding avatarRegular, @NonNull DisplayNameRegularBinding displayName,
      @NonNull FrameLayout flLine, @NonNull FrameLayout flReact1, @NonNull FrameLayout flReact2,
      @NonNull FrameLayout flReact3, @NonNull ImageView ivOptions, @NonNull ImageView ivReact1,
      @NonNull ImageView ivReact2, @NonNull ImageView ivReact3, @NonNull ImageView ivSticker,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPinned, @NonNull LinearLayout llReact,
      @NonNull LinearLayout llUser, @NonNull TextView tvBody, @NonNull TextView tvPinned,
      @NonNull TextView tvPostInfo, @NonNull TextView tvReact, @NonNull TextView tvReactNum,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.avatarRegular = avatarRegular;
    this.displayName = displayName;
    this.flLine = flLine;
    this.flReact1 = flReact1;
    this.flReact2 = flReact2;
    this.flReact3 = flReact3;
    this.ivOptions = ivOptions;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivSticker = ivSticker;
    this.llAction = llAction;
    this.llContent = llContent;
    this.llPinned = llPinned;
    this.llReact = llReact;
    this.llUser = llUser;
    this.tvBody = tvBody;
    this.tvPinned = tvPinned;
    this.tvPostInfo = tvPostInfo;
    this.tvReact = tvReact;
    this.tvReactNum = tvReactNum;
    this.tvReply = tvReply;
  }

  /**
   * Returns the view that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are generated for the root from its layout attributes, and
   * nothing is attached.
   */
  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the parent only supplies
    // LayoutParams, and adding is done below.
    View root = inflater.inflate(R.layout.item_comment_header, parent, false);
    // A true attachToParent with a null parent fails at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup leaves the new view already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose root is a RelativeLayout with all required ids under it; otherwise it
   * throws.
   */
  @NonNull
  public static ItemCommentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // A break from any check skips the return and falls through to the throw, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.avatar_regular;
      // Searches only the descendants of rootView; a matching id on rootView itself does not
      // count.
      View avatarRegular = ViewBindings.findChildViewById(rootView, id);
      if (avatarRegular == null) {
        break missingId;
      }
      AvatarRegularBinding binding_avatarRegular = AvatarRegularBinding.bind(avatarRegular);

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      DisplayNameRegularBinding binding_displayName = DisplayNameRegularBinding.bind(displayName);

      // Checks run top to bottom in constructor order; with fl_line and tv_reply both absent, the
      // exception names fl_line.
      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.fl_react1;
      FrameLayout flReact1 = ViewBindings.findChildViewById(rootView, id);
      if (flReact1 == null) {
        break missingId;
      }

      id = R.id.fl_react2;
      FrameLayout flReact2 = ViewBindings.findChildViewById(rootView, id);
      if (flReact2 == null) {
        break missingId;
      }

      id = R.id.fl_react3;
      FrameLayout flReact3 = ViewBindings.findChildViewById(rootView, id);
      if (flReact3 == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_react1;
      ImageView ivReact1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact1 == null) {
        break missingId;
      }

      id = R.id.iv_react2;
      ImageView ivReact2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact2 == null) {
        break missingId;
      }

      id = R.id.iv_react3;
      ImageView ivReact3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact3 == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_pinned;
      LinearLayout llPinned = ViewBindings.findChildViewById(rootView, id);
      if (llPinned == null) {
        break missingId;
      }

      id = R.id.ll_react;
      LinearLayout llReact = ViewBindings.findChildViewById(rootView, id);
      if (llReact == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_pinned;
      TextView tvPinned = ViewBindings.findChildViewById(rootView, id);
      if (tvPinned == null) {
        break missingId;
      }

      id = R.id.tv_post_info;
      TextView tvPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_react;
      TextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tv_react_num;
      TextView tvReactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReactNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Reached only when no lookup failed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemCommentHeaderBinding((RelativeLayout) rootView, binding_avatarRegular,
          binding_displayName, flLine, flReact1, flReact2, flReact3, ivOptions, ivReact1, ivReact2,
          ivReact3, ivSticker, llAction, llContent, llPinned, llReact, llUser, tvBody, tvPinned,
          tvPostInfo, tvReact, tvReactNum, tvReply);
    }
    // Turns the numeric id into its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Any nested bindings already made are discarded when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
