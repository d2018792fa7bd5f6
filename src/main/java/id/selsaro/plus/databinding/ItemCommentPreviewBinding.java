/*
 * Holds typed references to the views of the item_comment_preview layout, so callers read fields
 * instead of repeating id lookups. A caller either inflates the layout with one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, the only place an
 * instance is built. bind looks up thirty children in a fixed order and throws on the first one it
 * cannot find, so a built instance never holds a null field. The avatar and display-name children
 * are wrapped in their own binding objects rather than held as plain views.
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

public final class ItemCommentPreviewBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind casts it to LinearLayout, so
   * a layout whose root is some other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the child with id avatar_regular, not the view itself; its inner
   * views are reached through this object.
   */
  @NonNull
  public final AvatarRegularBinding avatarRegular;

  /**
   * Nested binding built from the display_name child, in the same way as avatarRegular.
   */
  @NonNull
  public final DisplayNameRegularBinding displayName;

  @NonNull
  public final FrameLayout flLine;

  /**
   * The three FrameLayout slots are numbered 1 to 3, alongside ivReact1 to ivReact3. The class
   * offers no array, so code that picks a slot by index must map each number to these fields
   * itself.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references and checks nothing.
   */
  private ItemCommentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarRegularBinding avatarRegular, @NonNull DisplayNameRegularBinding displayName,
      @NonNull FrameLayout flLine, @NonNull FrameLayout flReact1, @NonNull FrameLayout flReact2,
      @NonNull FrameLayout flReact3, @NonNull FlexboxLayout flexLinked,
      @NonNull ImageView ivOptions, @NonNull ImageView ivReact1, @NonNull ImageView ivReact2,
      @NonNull ImageView ivReact3, @NonNull ImageView ivSticker, @NonNull View line1,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOpenReply, @NonNull LinearLayout llPinned,
      @NonNull LinearLayout llReact, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlCorner, @NonNull TextView tvBody,
      @NonNull TextView tvChapterName, @NonNull TextView tvPinned, @NonNull TextView tvReact,
      @NonNull TextView tvReactNum, @NonNull TextView tvRelativeTime, @NonNull TextView tvReplies,
      @NonNull TextView tvReply, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.avatarRegular = avatarRegular;
    this.displayName = displayName;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout root. With true it would return parent, and bind would then search
    // the wrong view. Attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.item_comment_preview, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block, skipping the return,
    // while id still holds the id that was just searched. Example: if fl_react2 is absent,
    // avatar_regular through fl_react1 pass, id is set to R.id.fl_react2, the break fires, and the
    // exception below names fl_react2.
    missingId: {
      id = R.id.avatar_regular;
      // findChildViewById searches rootView's descendants and returns null when none matches; that
      // null is what triggers the break.
      View avatarRegular = ViewBindings.findChildViewById(rootView, id);
      if (avatarRegular == null) {
        break missingId;
      }
      // The nested bind runs at this point, so whatever checks it makes happen before any of the
      // later lookups.
      AvatarRegularBinding binding_avatarRegular = AvatarRegularBinding.bind(avatarRegular);

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      DisplayNameRegularBinding binding_displayName = DisplayNameRegularBinding.bind(displayName);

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

      // Reached only when all thirty lookups succeeded. Arguments must follow the constructor's
      // parameter order, and many share a type, so swapping a pair such as ivReact1 and ivReact2
      // would still compile.
      return new ItemCommentPreviewBinding((LinearLayout) rootView, binding_avatarRegular,
          binding_displayName, flLine, flReact1, flReact2, flReact3, flexLinked, ivOptions,
          ivReact1, ivReact2, ivReact3, ivSticker, line1, llAction, llContent, llOpenReply,
          llPinned, llReact, llUser, rlComment, rlCorner, tvBody, tvChapterName, tvPinned, tvReact,
          tvReactNum, tvRelativeTime, tvReplies, tvReply, tvSeriesName);
    }
    // getResourceName turns the int id into its full package:type/name form, for example one
    // ending in id/fl_react2. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required child; the message carries the
    // resource name, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
