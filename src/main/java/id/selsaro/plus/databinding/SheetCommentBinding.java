/*
 * Binds the sheet_comment layout, whose root is a FrameLayout rather than a CoordinatorLayout.
 * Three of its five children are included layouts: the top comment, the top reply and the input
 * placeholder. Each is found by id and then wrapped in its own binding class, while the divider
 * and the fl_container frame stay plain views. inflate creates the tree and calls bind. bind
 * builds the object only after every child has been found, and otherwise throws naming the first
 * missing id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class SheetCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included top-comment layout; its inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ContainerTopCommentBinding containerTopComment;

  @NonNull
  public final ContainerTopReplyBinding containerTopReply;

  @NonNull
  public final View divider;

  /**
   * A FrameLayout child that is a separate view from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding for the included input placeholder, built from the view found under
   * R.id.layout_input_comment_placeholder.
   */
  @NonNull
  public final LayoutInputCommentPlaceholderBinding layoutInputCommentPlaceholder;

  private SheetCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerTopCommentBinding containerTopComment,
      @NonNull ContainerTopReplyBinding containerTopReply, @NonNull View divider,
      @NonNull FrameLayout flContainer,
      @NonNull LayoutInputCommentPlaceholderBinding layoutInputCommentPlaceholder) {
    this.rootView = rootView;
    this.containerTopComment = containerTopComment;
    this.containerTopReply = containerTopReply;
    this.divider = divider;
    this.flContainer = flContainer;
    this.layoutInputCommentPlaceholder = layoutInputCommentPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the sheet's FrameLayout. When attachToParent is
    // true, addView does the attach and parent must not be null.
    View root = inflater.inflate(R.layout.sheet_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCommentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run container_top_comment, container_top_reply, divider, fl_container,
    // layout_input_comment_placeholder. Only the first absent one is reported, because the break
    // skips all later lookups.
    missingId: {
      id = R.id.container_top_comment;
      View containerTopComment = ViewBindings.findChildViewById(rootView, id);
      if (containerTopComment == null) {
        break missingId;
      }
      // Each included root is wrapped right after its own null check and before the next lookup.
      // If a later view is missing, the nested bindings already built are dropped along with the
      // exception.
      ContainerTopCommentBinding binding_containerTopComment = ContainerTopCommentBinding.bind(containerTopComment);

      id = R.id.container_top_reply;
      View containerTopReply = ViewBindings.findChildViewById(rootView, id);
      if (containerTopReply == null) {
        break missingId;
      }
      ContainerTopReplyBinding binding_containerTopReply = ContainerTopReplyBinding.bind(containerTopReply);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.layout_input_comment_placeholder;
      View layoutInputCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCommentPlaceholder == null) {
        break missingId;
      }
      LayoutInputCommentPlaceholderBinding binding_layoutInputCommentPlaceholder = LayoutInputCommentPlaceholderBinding.bind(layoutInputCommentPlaceholder);

      // Reached only when all five views were found; the cast requires the inflated root to be a
      // FrameLayout.
      return new SheetCommentBinding((FrameLayout) rootView, binding_containerTopComment,
          binding_containerTopReply, divider, flContainer, binding_layoutInputCommentPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
