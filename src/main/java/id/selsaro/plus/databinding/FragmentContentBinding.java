/*
 * Inflates or binds fragment_content and exposes its RecyclerView, SwipeRefreshLayout,
 * LoadingIndicator and two included layouts as typed fields. Both inflate overloads end in bind,
 * which resolves five ids in a fixed order and reaches the private constructor only when all are
 * present, with the root cast to FrameLayout. The ll_empty and ll_reload views are wrapped at once
 * in LayoutEmptyBinding and LayoutReloadBinding, so callers reach their inner views through those
 * objects.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

/**
 * View binding for fragment_content: one news list with its empty, reload and loading states.
 */
public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentContentBinding(@NonNull FrameLayout rootView, @NonNull LayoutEmptyBinding llEmpty,
      @NonNull LayoutReloadBinding llReload, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Wrapped before ll_reload is looked up, so an exception from this nested bind stops the
      // method ahead of any later lookup.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups returned views; a top view that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentContentBinding((FrameLayout) rootView, binding_llEmpty, binding_llReload,
          progressBar, rvContent, swipe);
    }
    // With ll_empty and ll_reload present but progress_bar absent, id was last set to
    // R.id.progress_bar, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
