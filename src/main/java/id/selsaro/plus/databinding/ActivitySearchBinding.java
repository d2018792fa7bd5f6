/*
 * Holds typed references to the fifteen views of the activity_search layout. These include a
 * search text field, two RecyclerViews, a loading indicator, and two included layouts exposed as
 * LayoutEmptyBinding and LayoutReloadBinding. Callers inflate the layout or pass an existing root,
 * and both routes end in bind. bind looks up the ids in a fixed order, builds each nested binding
 * as soon as its root is found, and constructs the object only when every lookup has succeeded. A
 * missing view aborts with a NullPointerException naming the first absent id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is typed as CoordinatorLayout because bind casts whatever
   * root it is given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final AppCompatAutoCompleteTextView edSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Not a View but a nested binding over the included layout with id ll_empty; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  /**
   * Likewise a nested binding, built from the view found under ll_reload.
   */
  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RelativeLayout rlMenuEdit;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvQueryHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvSelectedInfo;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have returned views.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull AppCompatAutoCompleteTextView edSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivEdit, @NonNull LinearLayout llDelete,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull LayoutReloadBinding llReload,
      @NonNull LoadingIndicator progressBar, @NonNull RelativeLayout rlMenuEdit,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvQueryHistory,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCancelEdit,
      @NonNull TextView tvSelectedInfo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.edSearch = edSearch;
    this.ivClear = ivClear;
    this.ivEdit = ivEdit;
    this.llDelete = llDelete;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rlMenuEdit = rlMenuEdit;
    this.rvContent = rvContent;
    this.rvQueryHistory = rvQueryHistory;
    this.toolbar = toolbar;
    this.tvCancelEdit = tvCancelEdit;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so inflate returns the layout's own root and bind can look up ids
    // beneath it. Passing parent still gives that root fitting layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Manual attachment requires a non-null parent; attachToParent true with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was
    // missing.
    int id;
    // The labelled block acts as an early exit: the first null lookup breaks to the error path,
    // skipping every later lookup and the constructor.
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

      id = R.id.ed_search;
      AppCompatAutoCompleteTextView edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Built as soon as the include's root is found, before ll_reload is checked. If ll_reload is
      // then missing, this binding is dropped and the exception names ll_reload. The nested bind
      // may also throw for views missing inside the empty layout.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // Same pattern as the empty layout: the nested bind runs only on a found root, and its own
      // exceptions propagate unchanged.
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_menu_edit;
      RelativeLayout rlMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuEdit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_query_history;
      RecyclerView rvQueryHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvQueryHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_edit;
      TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
        break missingId;
      }

      id = R.id.tv_selected_info;
      TextView tvSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInfo == null) {
        break missingId;
      }

      // Reached only with all fifteen views in hand. The cast requires the layout's root to be a
      // CoordinatorLayout, otherwise a ClassCastException is thrown here.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, appBar, appBarDivider, edSearch,
          ivClear, ivEdit, llDelete, binding_llEmpty, binding_llReload, progressBar, rlMenuEdit,
          rvContent, rvQueryHistory, toolbar, tvCancelEdit, tvSelectedInfo);
    }
    // Converts the failing id to a name of the form package:id/entry; for example, a missing
    // rv_query_history yields a message ending in id/rv_query_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
