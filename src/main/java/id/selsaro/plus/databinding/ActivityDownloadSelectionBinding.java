/*
 * Wraps the inflated download-selection layout and holds typed references to its app bar, toolbar,
 * chapter list, sort row and its labels, range label, download button, loading indicator, swipe
 * container and two included sections. Callers get an instance from either inflate overload or by
 * passing an already inflated root to bind. Both routes end in bind, which looks up every required
 * child by ID and then builds the object through the private constructor. Each reference is final
 * and set once, so the binding describes the one view tree it was bound against, and a missing
 * child makes bind throw instead of returning a partial binding.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

public final class ActivityDownloadSelectionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind passes in the same root object it searched,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final View dividerSort;

  @NonNull
  public final View line1;

  /**
   * Holds the LayoutEmptyBinding for the included section, not a bare View, so that section's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  /**
   * Like llEmpty, this is the included section's binding object rather than its root view.
   */
  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSelectRange;

  @NonNull
  public final TextView tvSortBegin;

  @NonNull
  public final TextView tvSortEnding;

  private ActivityDownloadSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider,
      @NonNull MaterialButton btnDownload, @NonNull View dividerSort, @NonNull View line1,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull LayoutReloadBinding llReload,
      @NonNull LinearLayout llSort, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvChapter, @NonNull SwipeRefreshLayout swipe,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSelectRange,
      @NonNull TextView tvSortBegin, @NonNull TextView tvSortEnding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.btnDownload = btnDownload;
    this.dividerSort = dividerSort;
    this.line1 = line1;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.llSort = llSort;
    this.progressBar = progressBar;
    this.rvChapter = rvChapter;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvSelectRange = tvSelectRange;
    this.tvSortBegin = tvSortBegin;
    this.tvSortEnding = tvSortEnding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent. A non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_download_selection, parent, false);
    // Adding the view by hand keeps root pointing at the inflated layout, which bind needs. A true
    // flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all of them are
   * found. The root must itself be a CoordinatorLayout, or the cast before the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDownloadSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is assigned before
    // each lookup, so at the break it still holds the ID that was not found.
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

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.divider_sort;
      View dividerSort = ViewBindings.findChildViewById(rootView, id);
      if (dividerSort == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The found view is wrapped by the included layout's own binding class, and only that
      // wrapper reaches the constructor.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // Same wrapping as for llEmpty, this time through LayoutReloadBinding.
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_range;
      TextView tvSelectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRange == null) {
        break missingId;
      }

      id = R.id.tv_sort_begin;
      TextView tvSortBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBegin == null) {
        break missingId;
      }

      id = R.id.tv_sort_ending;
      TextView tvSortEnding = ViewBindings.findChildViewById(rootView, id);
      if (tvSortEnding == null) {
        break missingId;
      }

      return new ActivityDownloadSelectionBinding((CoordinatorLayout) rootView, appBar,
          appBarDivider, btnDownload, dividerSort, line1, binding_llEmpty, binding_llReload,
          llSort, progressBar, rvChapter, swipe, toolbar, tvSelectRange, tvSortBegin,
          tvSortEnding);
    }
    // Example: if every lookup before tv_select_range succeeds and that one returns null, id still
    // equals R.id.tv_select_range here, so the message names that resource. Later lookups are
    // never tried, so only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
