/*
 * Inflates or binds fragment_news and keeps typed references to its app bar, divider, floating
 * action button, TabLayout, ViewPager2 and the included app bar content. Both inflate overloads
 * end in bind, which resolves six ids in a fixed order and wraps app_bar_main_content in
 * AppBarMainContentBinding as soon as it is found. The first missing id stops the lookup and is
 * reported in a NullPointerException, so an instance exists only when every field is non-null.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import id.selsaro.plus.R;

/**
 * View binding for fragment_news: the main app bar over the news tabs.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  /**
   * A nested binding, not a view; the included layout's children are reached through it.
   */
  @NonNull
  public final AppBarMainContentBinding appBarMainContent;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull AppBarMainContentBinding appBarMainContent,
      @NonNull FloatingActionButton fabMain, @NonNull TabLayout tabMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.appBarMainContent = appBarMainContent;
    this.fabMain = fabMain;
    this.tabMain = tabMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Only the root's descendants are searched, so an id on the root view itself reads as
      // missing.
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
      // Bound before fab_main, tab_main and vp_main are looked up, so an exception from this
      // nested bind comes first.
      AppBarMainContentBinding binding_appBarMainContent = AppBarMainContentBinding.bind(appBarMainContent);

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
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

      return new FragmentNewsBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          binding_appBarMainContent, fabMain, tabMain, vpMain);
    }
    // If app_bar_divider and vp_main were both missing, id still holds the divider's id, because
    // the sequence breaks out at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
