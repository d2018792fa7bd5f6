/*
 * Gives typed access to the views of R.layout.activity_purchase. bind is reached from both inflate
 * methods or called directly on an inflated tree. It resolves each required view by id, turns five
 * included layouts (detail, return, status, reload and shimmer) into their own binding objects,
 * and passes them all to the private constructor. The root is exposed twice, through getRoot and
 * through main, and both refer to the same CoordinatorLayout. Any absent view stops binding with a
 * NullPointerException that names it.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.selsaro.plus.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final View dividerPurchaseReturn;

  @NonNull
  public final FrameLayout flError;

  /**
   * This field and the next three hold nested bindings for included layouts, not the views
   * themselves.
   */
  @NonNull
  public final LayoutPurchaseDetailBinding layoutPurchaseDetail;

  @NonNull
  public final LayoutPurchaseReturnBinding layoutPurchaseReturn;

  @NonNull
  public final LayoutPurchaseStatusBinding layoutPurchaseStatus;

  @NonNull
  public final LayoutReloadBinding layoutReload;

  /**
   * This is the same object as the root; bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsMain;

  @NonNull
  public final ShimmerPurchaseDetailBinding shimmerPurchase;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPurchaseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull View dividerPurchaseReturn, @NonNull FrameLayout flError,
      @NonNull LayoutPurchaseDetailBinding layoutPurchaseDetail,
      @NonNull LayoutPurchaseReturnBinding layoutPurchaseReturn,
      @NonNull LayoutPurchaseStatusBinding layoutPurchaseStatus,
      @NonNull LayoutReloadBinding layoutReload, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsMain, @NonNull ShimmerPurchaseDetailBinding shimmerPurchase,
      @NonNull SwipeRefreshLayout swipe, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.dividerPurchaseReturn = dividerPurchaseReturn;
    this.flError = flError;
    this.layoutPurchaseDetail = layoutPurchaseDetail;
    this.layoutPurchaseReturn = layoutPurchaseReturn;
    this.layoutPurchaseStatus = layoutPurchaseStatus;
    this.layoutReload = layoutReload;
    this.main = main;
    this.nsMain = nsMain;
    this.shimmerPurchase = shimmerPurchase;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent returns an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. Attaching is left to addView below, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id on the first view not found in this
    // order; later views are never searched.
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

      id = R.id.divider_purchase_return;
      View dividerPurchaseReturn = ViewBindings.findChildViewById(rootView, id);
      if (dividerPurchaseReturn == null) {
        break missingId;
      }

      id = R.id.fl_error;
      FrameLayout flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.layout_purchase_detail;
      View layoutPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseDetail == null) {
        break missingId;
      }
      // Only the root of the included layout is checked for null here, before the nested bind call
      // wraps it.
      LayoutPurchaseDetailBinding binding_layoutPurchaseDetail = LayoutPurchaseDetailBinding.bind(layoutPurchaseDetail);

      id = R.id.layout_purchase_return;
      View layoutPurchaseReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseReturn == null) {
        break missingId;
      }
      LayoutPurchaseReturnBinding binding_layoutPurchaseReturn = LayoutPurchaseReturnBinding.bind(layoutPurchaseReturn);

      id = R.id.layout_purchase_status;
      View layoutPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseStatus == null) {
        break missingId;
      }
      LayoutPurchaseStatusBinding binding_layoutPurchaseStatus = LayoutPurchaseStatusBinding.bind(layoutPurchaseStatus);

      id = R.id.layout_reload;
      View layoutReload = ViewBindings.findChildViewById(rootView, id);
      if (layoutReload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_layoutReload = LayoutReloadBinding.bind(layoutReload);

      // main is the root itself, not a child, so it is taken by cast rather than looked up.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.ns_main;
      NestedScrollView nsMain = ViewBindings.findChildViewById(rootView, id);
      if (nsMain == null) {
        break missingId;
      }

      id = R.id.shimmer_purchase;
      View shimmerPurchase = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPurchase == null) {
        break missingId;
      }
      // The shimmer placeholder is an included layout too, so it gets its own binding object.
      ShimmerPurchaseDetailBinding binding_shimmerPurchase = ShimmerPurchaseDetailBinding.bind(shimmerPurchase);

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

      // rootView is cast twice, here and earlier for main, so both fields hold one object. A root
      // that is not a CoordinatorLayout throws ClassCastException at the earlier cast.
      return new ActivityPurchaseBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          dividerPurchaseReturn, flError, binding_layoutPurchaseDetail, binding_layoutPurchaseReturn,
          binding_layoutPurchaseStatus, binding_layoutReload, main, nsMain, binding_shimmerPurchase,
          swipe, toolbar);
    }
    // Example: with every view present but ns_main, id is R.id.ns_main and the thrown message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
