/*
 * Inflates or binds fragment_home and keeps typed references to its app bar, divider, floating
 * action button, NestedScrollView, LoadingIndicator, RecyclerView, SwipeRefreshLayout and two
 * included layouts. Both inflate overloads end in bind, which resolves nine ids in a fixed order,
 * wrapping app_bar_main_content in AppBarMainContentBinding and ll_reload in LayoutReloadBinding
 * as soon as each is found. Any missing id stops the lookup and throws NullPointerException naming
 * it, so an instance exists only with all fields non-null. getRoot returns the CoordinatorLayout
 * that bind was given.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

/**
 * View binding for fragment_home: the main app bar over the home feed.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  /**
   * Nested bindings, this one and llReload, hold the included layouts' inner views rather than
   * being views themselves.
   */
  @NonNull
  public final AppBarMainContentBinding appBarMainContent;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final NestedScrollView nsMain;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private and called only from bind after all nine lookups succeed; each field is assigned once
   * here.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull AppBarMainContentBinding appBarMainContent,
      @NonNull FloatingActionButton fabMain, @NonNull LayoutReloadBinding llReload,
      @NonNull NestedScrollView nsMain, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvHome, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.appBarMainContent = appBarMainContent;
    this.fabMain = fabMain;
    this.llReload = llReload;
    this.nsMain = nsMain;
    this.progressBar = progressBar;
    this.rvHome = rvHome;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only lends layout params, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById walks the root's descendants but skips the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.app_bar_main_content;
      View appBarMainContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainContent == null) {
        break missingId;
      }
      // Built before the remaining six lookups, so an exception from this nested bind escapes
      // ahead of any of those ids being checked.
      AppBarMainContentBinding binding_appBarMainContent = AppBarMainContentBinding.bind(appBarMainContent);

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // Same pattern: the reload layout is wrapped at once, before ns_main, progress_bar, rv_home
      // and swipe are looked up.
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.ns_main;
      NestedScrollView nsMain = ViewBindings.findChildViewById(rootView, id);
      if (nsMain == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last, so a root of another type throws ClassCastException
      // only when every child was found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          binding_appBarMainContent, fabMain, binding_llReload, nsMain, progressBar, rvHome, swipe);
    }
    // If fab_main and rv_home were both missing, id holds fab_main here, since the earlier failed
    // check breaks out first; the message gives its package:id/fab_main name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
