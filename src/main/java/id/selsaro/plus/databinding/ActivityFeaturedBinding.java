/*
 * Binds the featured-screen layout, exposing its app bar, toolbar, content list, swipe container,
 * loading indicator, two LinearLayouts, two text views and two included sections, the last held as
 * their own binding objects. The inflate overloads create the view tree and then call bind; bind
 * alone resolves the children, wraps the included sections and calls the private constructor. If
 * any required ID is absent, bind throws with that ID's resource name instead of returning an
 * object.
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
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

public final class ActivityFeaturedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final LinearLayout llAlt;

  /**
   * An included section, stored as its LayoutEmptyBinding wrapper so its inner views stay typed.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Stored as a LayoutReloadBinding wrapper for the same reason as llEmpty.
   */
  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAltSubtitle;

  @NonNull
  public final TextView tvAltTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityFeaturedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider, @NonNull LinearLayout llAlt,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull LinearLayout llMenu,
      @NonNull LayoutReloadBinding llReload, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipe,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAltSubtitle,
      @NonNull TextView tvAltTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.llAlt = llAlt;
    this.llEmpty = llEmpty;
    this.llMenu = llMenu;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvAltSubtitle = tvAltSubtitle;
    this.tvAltTitle = tvAltTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is always the
    // layout root. A supplied parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_featured, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twelve child views by ID in declaration order before constructing. rootView must
   * be a CoordinatorLayout for the cast in the return statement to succeed.
   */
  @NonNull
  public static ActivityFeaturedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves the failing ID there for
    // the message below.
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

      id = R.id.ll_alt;
      LinearLayout llAlt = ViewBindings.findChildViewById(rootView, id);
      if (llAlt == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The located view is passed to LayoutEmptyBinding.bind and only the resulting binding is
      // kept.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // The included reload section is handled the same way, through LayoutReloadBinding.bind.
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alt_subtitle;
      TextView tvAltSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_alt_title;
      TextView tvAltTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAltTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null here.
      return new ActivityFeaturedBinding((CoordinatorLayout) rootView, appBar, appBarDivider, llAlt,
          binding_llEmpty, llMenu, binding_llReload, progressBar, rvContent, swipe, toolbar,
          tvAltSubtitle, tvAltTitle);
    }
    // Turns the numeric ID into its resource name, so the message reads as a layout name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
