/*
 * Binds the views of the item_comment layout to typed final fields, so callers reach each child
 * without doing their own lookups. Control goes from inflate, which builds the view tree from
 * R.layout.item_comment, into bind. bind finds each required child by id under the given root,
 * wraps the avatar_regular and display_name children in their own binding objects, and hands
 * everything to the private constructor. Every field is set once there and never changes, so a
 * binding stays tied to the one view tree it was built from. bind throws on the first missing id
 * instead of returning a partial binding.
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

import com.google.android.flexbox.FlexboxLayout;

import id.selsaro.plus.R;

/**
 * Holds 31 child references: two nested bindings and 29 views, all non-null once bind returns.
 */
public final class ItemCommentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object, not a View, built from the avatar_regular child by
   * AvatarRegularBinding.bind.
   */
  @NonNull
  public final AvatarRegularBinding avatarRegular;

  /**
   * A binding object, not a View, built from the display_name child by
   * DisplayNameRegularBinding.bind.
   */
  @NonNull
  public final DisplayNameRegularBinding displayName;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final FrameLayout flReact1;

  @NonNull
  public final FrameLayout flReact2;

  @NonNull
  public final FrameLayout flReact3;

  @NonNull
  public final FlexboxLayout flexLinked;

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
  public final View line1;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOpenReply;

  @NonNull
  public final LinearLayout llPinned;

  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlCorner;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPinned;

  @NonNull
  public final TextView tvReact;

  @NonNull
  public final TextView tvReactNum;

  @NonNull
  public final TextView tvRelativeTime;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSeriesName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarRegularBinding avatarRegular, @NonNull DisplayNameRegularBinding displayName,
      @NonNull View divider, @NonNull FrameLayout flLine, @NonNull FrameLayout flReact1,
      @NonNull FrameLayout flReact2, @NonNull FrameLayout flReact3,
      @NonNull FlexboxLayout flexLinked, @NonNull ImageView ivOptions, @NonNull ImageView ivReact1,
      @NonNull ImageView ivReact2, @NonNull ImageView ivReact3, @NonNull ImageView ivSticker,
      @NonNull View line1, @NonNull LinearLayout llAction, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOpenReply, @NonNull LinearLayout llPinned,
      @NonNull LinearLayout llReact, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlCorner, @NonNull TextView tvBody,
      @NonNull TextView tvChapterName, @NonNull TextView tvPinned, @NonNull TextView tvReact,
      @NonNull TextView tvReactNum, @NonNull TextView tvRelativeTime,
      @NonNull TextView tvReplies, @NonNull TextView tvReply, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.avatarRegular = avatarRegular;
    this.displayName = displayName;
    this.divider = divider;
    this.flLine = flLine;
    this.flReact1 = flReact1;
    this.flReact2 = flReact2;
    this.flReact3 = flReact3;
    this.flexLinked = flexLinked;
    this.ivOptions = ivOptions;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivSticker = ivSticker;
    this.line1 = line1;
    this.llAction = llAction;
    this.llContent = llContent;
    this.llOpenReply = llOpenReply;
    this.llPinned = llPinned;
    this.llReact = llReact;
    this.llUser = llUser;
    this.rlComment = rlComment;
    this.rlCorner = rlCorner;
    this.tvBody = tvBody;
    this.tvChapterName = tvChapterName;
    this.tvPinned = tvPinned;
    this.tvReact = tvReact;
    this.tvReactNum = tvReactNum;
    this.tvRelativeTime = tvRelativeTime;
    this.tvReplies = tvReplies;
    this.tvReply = tvReply;
    this.tvSeriesName = tvSeriesName;
  }

  /**
   * Returns the same LinearLayout that bind received, whether it came from inflate or from a
   * caller's own view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no parent to build
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the inflater returns the layout's own root rather than the
    // parent; a non-null parent is still used to build the root's LayoutParams. For example,
    // inflate(inflater, listContainer, false) gives a sized but detached row.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // Attaching is done here by hand after inflation; a true attachToParent requires a non-null
    // parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere; that view must be a LinearLayout with every required
   * id somewhere beneath it, or this throws.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still
    // holding the id that failed; only the return inside the block skips that throw.
    missingId: {
      id = R.id.avatar_regular;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent or rootView is not a ViewGroup.
      View avatarRegular = ViewBindings.findChildViewById(rootView, id);
      if (avatarRegular == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before later ids are checked,
      // so if a later id is missing this work is discarded.
      AvatarRegularBinding binding_avatarRegular = AvatarRegularBinding.bind(avatarRegular);

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      DisplayNameRegularBinding binding_displayName = DisplayNameRegularBinding.bind(displayName);

      // Lookups run in constructor-argument order, which fixes which id is reported: if both
      // divider and tv_body are missing, the message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.flex_linked;
      FlexboxLayout flexLinked = ViewBindings.findChildViewById(rootView, id);
      if (flexLinked == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      id = R.id.ll_open_reply;
      LinearLayout llOpenReply = ViewBindings.findChildViewById(rootView, id);
      if (llOpenReply == null) {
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

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_corner;
      RelativeLayout rlCorner = ViewBindings.findChildViewById(rootView, id);
      if (rlCorner == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_pinned;
      TextView tvPinned = ViewBindings.findChildViewById(rootView, id);
      if (tvPinned == null) {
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

      id = R.id.tv_relative_time;
      TextView tvRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeTime == null) {
        break missingId;
      }

      id = R.id.tv_replies;
      TextView tvReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvReplies == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException when rootView
      // is not a LinearLayout, even though all ids were found.
      return new ItemCommentBinding((LinearLayout) rootView, binding_avatarRegular,
          binding_displayName, divider, flLine, flReact1, flReact2, flReact3, flexLinked, ivOptions,
          ivReact1, ivReact2, ivReact3, ivSticker, line1, llAction, llContent, llOpenReply,
          llPinned, llReact, llUser, rlComment, rlCorner, tvBody, tvChapterName, tvPinned, tvReact,
          tvReactNum, tvRelativeTime, tvReplies, tvReply, tvSeriesName);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_body yields a name
    // ending in id/tv_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never see a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
