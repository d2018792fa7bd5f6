/*
 * Holds typed references to the views of the account profile layout: a top bar with two toolbars
 * and dividers, two action buttons, an options row, tabs and a view pager, plus bindings for two
 * included layouts. inflate builds the view tree from the layout and hands it to bind. bind looks
 * up every required child by id and either constructs the binding or throws, naming the first id
 * it could not find. Callers keep the binding and reach the views through its final fields and
 * getRoot.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import id.selsaro.plus.R;

/**
 * View binding for activity_account: a user profile with its action buttons and the posts /
 * bookmarks pager.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, typed as the layout's CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final MaterialButton btnAction1;

  @NonNull
  public final MaterialButton btnAction2;

  /**
   * Included layouts are held as their own bindings rather than as raw views, so their children
   * are reached through them.
   */
  @NonNull
  public final DisplayNameToolbarBinding displayNameToolbar;

  @NonNull
  public final LayoutAccountProfileBinding layoutAccountProfile;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * The constructor is private, so instances come only from bind after every view has been found;
   * this is why each field can be marked NonNull.
   */
  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull MaterialButton btnAction1,
      @NonNull MaterialButton btnAction2, @NonNull DisplayNameToolbarBinding displayNameToolbar,
      @NonNull LayoutAccountProfileBinding layoutAccountProfile, @NonNull LinearLayout llOptions,
      @NonNull TabLayout tabMain, @NonNull MaterialToolbar toolbar, @NonNull View toolbarDivider,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.displayNameToolbar = displayNameToolbar;
    this.layoutAccountProfile = layoutAccountProfile;
    this.llOptions = llOptions;
    this.tabMain = tabMain;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the root is attached afterwards with addView, so passing
    // attachToParent as true needs a non-null parent. The inflated root is then passed to bind
    // like any other view.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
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

      id = R.id.btn_action_1;
      MaterialButton btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btn_action_2;
      MaterialButton btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.display_name_toolbar;
      View displayNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (displayNameToolbar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to its own binding's bind, which
      // gives it a typed binding of its own.
      DisplayNameToolbarBinding binding_displayNameToolbar = DisplayNameToolbarBinding.bind(displayNameToolbar);

      id = R.id.layout_account_profile;
      View layoutAccountProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountProfile == null) {
        break missingId;
      }
      LayoutAccountProfileBinding binding_layoutAccountProfile = LayoutAccountProfileBinding.bind(layoutAccountProfile);

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          btnAction1, btnAction2, binding_displayNameToolbar, binding_layoutAccountProfile,
          llOptions, tabMain, toolbar, toolbarDivider, vpMain);
    }
    // getResourceName turns the int id into its resource name, in the form package:id/name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
