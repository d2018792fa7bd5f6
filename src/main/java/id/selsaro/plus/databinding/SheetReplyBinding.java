/*
 * Binds the sheet_reply layout under a FrameLayout root: a divider, a FrameLayout container, and
 * two child views that are each wrapped in their own binding class. bind finds the four children
 * in order, builds each nested binding as soon as its child is found, and throws naming the first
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

public final class SheetReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object, not a view; it is built by calling ContainerTopReplyBinding.bind on
   * the child found under container_top_reply.
   */
  @NonNull
  public final ContainerTopReplyBinding containerTopReply;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Also a nested binding, built from the child found under layout_input_comment_placeholder.
   */
  @NonNull
  public final LayoutInputCommentPlaceholderBinding layoutInputCommentPlaceholder;

  private SheetReplyBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerTopReplyBinding containerTopReply, @NonNull View divider,
      @NonNull FrameLayout flContainer,
      @NonNull LayoutInputCommentPlaceholderBinding layoutInputCommentPlaceholder) {
    this.rootView = rootView;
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
  public static SheetReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the returned view the layout root,
    // which bind requires.
    View root = inflater.inflate(R.layout.sheet_reply, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.container_top_reply;
      View containerTopReply = ViewBindings.findChildViewById(rootView, id);
      if (containerTopReply == null) {
        break missingId;
      }
      // Binds the nested layout at once, so anything it throws surfaces before divider,
      // fl_container or the second nested view are looked up.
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
      // The second nested bind runs only after the other three children were found.
      LayoutInputCommentPlaceholderBinding binding_layoutInputCommentPlaceholder = LayoutInputCommentPlaceholderBinding.bind(layoutInputCommentPlaceholder);

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SheetReplyBinding((FrameLayout) rootView, binding_containerTopReply, divider,
          flContainer, binding_layoutInputCommentPlaceholder);
    }
    // Example: if fl_container is missing, the first nested bind has already run, id holds
    // R.id.fl_container, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
