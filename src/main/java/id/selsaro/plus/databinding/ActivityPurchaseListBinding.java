/*
 * Gives typed access to the views of R.layout.activity_purchase_list: a toolbar, a
 * SwipeRefreshLayout, a RecyclerView, a loading indicator, and included empty and reload layouts.
 * The inflate methods build the tree and end in bind, which callers may also use on an existing
 * tree. bind checks each required view by id, wraps the included layouts in their own bindings,
 * and hands everything to the private constructor. main and getRoot return the same root view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

public final class ActivityPurchaseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final LayoutReloadBinding llReload;

  /**
   * bind sets this from the root view itself, so it always equals getRoot.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPurchaseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull LayoutReloadBinding llReload,
      @NonNull CoordinatorLayout main, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvPurchase, @NonNull SwipeRefreshLayout swipe,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.main = main;
    this.progressBar = progressBar;
    this.rvPurchase = rvPurchase;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does it, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still naming that view, so the exception reports the first
    // missing view in this order.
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

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // Only the root of the reload layout is checked before LayoutReloadBinding.bind wraps it.
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      // The root has no lookup of its own; it is cast instead, and the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_purchase;
      RecyclerView rvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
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

      return new ActivityPurchaseListBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          binding_llEmpty, binding_llReload, main, progressBar, rvPurchase, swipe, toolbar);
    }
    // Example: if rv_purchase is missing, the earlier lookups succeed, id is left at
    // R.id.rv_purchase, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
