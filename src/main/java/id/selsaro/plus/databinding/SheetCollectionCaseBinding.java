/*
 * Binds the sheet_collection_case layout: a CoordinatorLayout root holding an app bar with its
 * divider, a close icon, a TabLayout and a ViewPager2. inflate builds the tree from
 * R.layout.sheet_collection_case and passes the new root to bind. bind can also be called directly
 * on an existing tree. It checks the five children in field order and stops at the first one
 * absent, throwing with that view's resource name. This class only exposes the tabs and the pager
 * as fields and does not connect them.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.selsaro.plus.R;

public final class SheetCollectionCaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final ViewPager2 vpMain;

  private SheetCollectionCaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider, @NonNull ImageView ivClose,
      @NonNull TabLayout tabMain, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.ivClose = ivClose;
    this.tabMain = tabMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCollectionCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCollectionCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the value returned is the sheet root. Attaching, when
    // requested, is done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_collection_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCollectionCaseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run app_bar, app_bar_divider, iv_close, tab_main, vp_main. If tab_main is missing,
    // the break skips vp_main and reaches the throw with id equal to R.id.tab_main.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast also requires the root to be a
      // CoordinatorLayout.
      return new SheetCollectionCaseBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          ivClose, tabMain, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate and
    // bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
