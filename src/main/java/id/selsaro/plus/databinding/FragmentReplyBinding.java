/*
 * Wraps the fragment_reply layout with typed references to a progress indicator, a RecyclerView, a
 * SwipeRefreshLayout and two included layouts, each of which is exposed as its own binding.
 * Construction runs through inflate or bind, with id lookups in a fixed order that fail on the
 * first absent id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import id.selsaro.plus.R;

public final class FragmentReplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a LayoutEmptyCommentBinding rather than a View. bind builds it from the view found under
   * ll_empty, so that layout's inner views are reached through this field.
   */
  @NonNull
  public final LayoutEmptyCommentBinding llEmpty;

  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmptyCommentBinding llEmpty, @NonNull LayoutReloadBinding llReload,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; when attaching below, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // Fetched as a plain View because the child binding's bind takes it. That nested bind runs
      // before the next lookup, so any failure it raises comes before progress_bar is checked.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutEmptyCommentBinding binding_llEmpty = LayoutEmptyCommentBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, so a wrong root type is reported after all
      // five ids resolve.
      return new FragmentReplyBinding((CoordinatorLayout) rootView, binding_llEmpty, binding_llReload,
          progressBar, rvContent, swipe);
    }
    // id is the last one tried; for example, rv_content when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
