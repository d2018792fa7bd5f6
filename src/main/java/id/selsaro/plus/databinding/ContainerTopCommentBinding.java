/*
 * Holds typed references to the views of the container_top_comment layout, so callers reach each
 * one without repeated lookups. A caller either uses an inflate method, which builds the layout
 * and ends in bind, or passes an existing root straight to bind. bind finds every required child
 * by id in a fixed order. It either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find. The root must be a RelativeLayout, and it is exposed both
 * through getRoot and through topContainerComment.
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

public final class ContainerTopCommentBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy; bind stores this same object in topContainerComment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReact1;

  @NonNull
  public final FrameLayout flReact2;

  @NonNull
  public final FrameLayout flReact3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReact;

  @NonNull
  public final ImageView ivReact0;

  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Not found by an id lookup: bind assigns the root view itself here, so this is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout topContainerComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvReactNum;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling it.
   */
  private ContainerTopCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReact1, @NonNull FrameLayout flReact2, @NonNull FrameLayout flReact3,
      @NonNull ImageView ivClose, @NonNull ImageView ivReact, @NonNull ImageView ivReact0,
      @NonNull ImageView ivReact1, @NonNull ImageView ivReact2, @NonNull ImageView ivReact3,
      @NonNull ImageView ivSort, @NonNull LinearLayout llReact, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout topContainerComment, @NonNull TextView tvCommentNum,
      @NonNull TextView tvReactNum, @NonNull TextView tvSortType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flReact1 = flReact1;
    this.flReact2 = flReact2;
    this.flReact3 = flReact3;
    this.ivClose = ivClose;
    this.ivReact = ivReact;
    this.ivReact0 = ivReact0;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivSort = ivSort;
    this.llReact = llReact;
    this.llTitle = llTitle;
    this.topContainerComment = topContainerComment;
    this.tvCommentNum = tvCommentNum;
    this.tvReactNum = tvReactNum;
    this.tvSortType = tvSortType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ContainerTopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerTopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can give the root
    // layout params suited to it. Attaching is done separately below, so bind always receives the
    // layout's own root and not the parent, which the inflater would return if attaching itself.
    View root = inflater.inflate(R.layout.container_top_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerTopCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block at once, skipping every later lookup and the return. Reaching the
    // return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.fl_react1;
      // The found view is cast to the local's type on assignment. A view with this id but of
      // another class fails here with ClassCastException, not with the missing-view message.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

      id = R.id.iv_react0;
      ImageView ivReact0 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact0 == null) {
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

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_react;
      LinearLayout llReact = ViewBindings.findChildViewById(rootView, id);
      if (llReact == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before the text views are searched.
      RelativeLayout topContainerComment = (RelativeLayout) rootView;

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_react_num;
      TextView tvReactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReactNum == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and topContainerComment end up
      // holding one object.
      return new ContainerTopCommentBinding((RelativeLayout) rootView, flReact1, flReact2, flReact3,
          ivClose, ivReact, ivReact0, ivReact1, ivReact2, ivReact3, ivSort, llReact, llTitle,
          topContainerComment, tvCommentNum, tvReactNum, tvSortType, tvTitle);
    }
    // Reached only through a break. For example, if every view up to ll_title is found but
    // tv_comment_num is missing, id still equals R.id.tv_comment_num. The message then ends with a
    // name of the form package:id/tv_comment_num, and tv_react_num onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
