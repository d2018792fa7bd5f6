/*
 * Inflates or binds fragment_community and keeps typed references to its app bar, divider view,
 * floating action button, frame container and the included app bar content. Both inflate overloads
 * end in bind, which resolves five ids in a fixed order and wraps the app_bar_main_content view in
 * its own AppBarMainContentBinding. The first id it cannot find is reported in a
 * NullPointerException, so an instance exists only when every public field is non-null.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.selsaro.plus.R;

/**
 * View binding for fragment_community: the main app bar, the container of the global comments
 * and the refresh button.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  /**
   * A nested binding rather than a view; the included layout's own children are reached through
   * its fields.
   */
  @NonNull
  public final AppBarMainContentBinding appBarMainContent;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentCommunityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider,
      @NonNull AppBarMainContentBinding appBarMainContent, @NonNull FloatingActionButton fabMain,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.appBarMainContent = appBarMainContent;
    this.fabMain = fabMain;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; parent only supplies layout params, and addView below
    // does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root would count as missing.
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
      // Built right after its lookup, before fab_main and fl_container are checked, so any
      // exception from this nested bind escapes ahead of a later missing id.
      AppBarMainContentBinding binding_appBarMainContent = AppBarMainContentBinding.bind(appBarMainContent);

      id = R.id.fab_main;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          binding_appBarMainContent, fabMain, flContainer);
    }
    // If app_bar and fab_main were both absent, id still holds app_bar, since the first failed
    // check breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
