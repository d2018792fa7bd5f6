/*
 * Gives typed access to the views of the activity_reply layout: an app bar, a divider, a frame
 * container, a toolbar and an included comment-input placeholder, which is wrapped in its own
 * LayoutInputCommentPlaceholderBinding. Both inflate methods delegate to bind. bind resolves each
 * id in turn and throws a NullPointerException naming the first one it cannot find, so an object
 * exists only when all five were present.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.selsaro.plus.R;

public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding, not a View. bind locates the include's root view and passes it to
   * LayoutInputCommentPlaceholderBinding.bind.
   */
  @NonNull
  public final LayoutInputCommentPlaceholderBinding layoutInputCommentPlaceholder;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityReplyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull FrameLayout flContainer,
      @NonNull LayoutInputCommentPlaceholderBinding layoutInputCommentPlaceholder,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.flContainer = flContainer;
    this.layoutInputCommentPlaceholder = layoutInputCommentPlaceholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root rather than the parent. The
    // root is added to parent afterwards only if requested, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, a missing fl_container leaves id equal to R.id.fl_container and skips the
    // placeholder and toolbar lookups.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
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
      // Runs only once the placeholder root exists. Any exception thrown by the nested bind
      // propagates unchanged instead of going through the message below.
      LayoutInputCommentPlaceholderBinding binding_layoutInputCommentPlaceholder = LayoutInputCommentPlaceholderBinding.bind(layoutInputCommentPlaceholder);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityReplyBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          flContainer, binding_layoutInputCommentPlaceholder, toolbar);
    }
    // getResourceName yields a name such as package:id/fl_container, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
