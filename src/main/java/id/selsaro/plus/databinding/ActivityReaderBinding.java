/*
 * Wraps the views of the activity_reader layout in typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up fourteen children by id in a fixed order. It wraps the included reader menu in its own
 * LayoutReaderMenuBinding and constructs the object only after every lookup has succeeded. The
 * first id that is not found is reported by its resource name in a NullPointerException.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;
import id.selsaro.plus.ui.widget.ReaderColorFilterView;

public final class ActivityReaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * CoordinatorLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ReaderColorFilterView colorOverlay;

  @NonNull
  public final ImageView ivPlayAutoScroll;

  /**
   * Holds a nested binding rather than a View. bind finds the included layout's root by id and
   * hands it to LayoutReaderMenuBinding.bind, so the menu's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutReaderMenuBinding layoutReaderMenu;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llProgressWait;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final MaterialCardView offlineBadge;

  @NonNull
  public final RelativeLayout readerContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final FrameLayout viewerContainer;

  /**
   * Private, so instances come only from bind, which calls this only after every one of the
   * fourteen lookups has returned a view.
   */
  private ActivityReaderBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bottomContainer, @NonNull ReaderColorFilterView colorOverlay,
      @NonNull ImageView ivPlayAutoScroll, @NonNull LayoutReaderMenuBinding layoutReaderMenu,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llProgressWait,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout menuContainer,
      @NonNull MaterialCardView offlineBadge, @NonNull RelativeLayout readerContainer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvWait,
      @NonNull FrameLayout viewerContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.colorOverlay = colorOverlay;
    this.ivPlayAutoScroll = ivPlayAutoScroll;
    this.layoutReaderMenu = layoutReaderMenu;
    this.llOptions = llOptions;
    this.llProgressWait = llProgressWait;
    this.llShare = llShare;
    this.menuContainer = menuContainer;
    this.offlineBadge = offlineBadge;
    this.readerContainer = readerContainer;
    this.toolbar = toolbar;
    this.tvWait = tvWait;
    this.viewerContainer = viewerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build the root's layout params
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, because inflate
    // then returns the layout's own root, which is what bind needs. Passing parent still lets the
    // inflater create matching layout params for that root.
    View root = inflater.inflate(R.layout.activity_reader, parent, false);
    // Attaching by hand afterwards needs a real parent, so calling with attachToParent true and a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after any break it still holds the id of the view that was
    // not found.
    int id;
    // The labelled block serves as an early exit: any failed lookup breaks out to the error path
    // below the block, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.color_overlay;
      ReaderColorFilterView colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.iv_play_auto_scroll;
      ImageView ivPlayAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAutoScroll == null) {
        break missingId;
      }

      id = R.id.layout_reader_menu;
      View layoutReaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutReaderMenu == null) {
        break missingId;
      }
      // Runs only after the include's root has been found. The nested bind does its own lookups
      // and may throw for views that are missing inside the menu layout.
      LayoutReaderMenuBinding binding_layoutReaderMenu = LayoutReaderMenuBinding.bind(layoutReaderMenu);

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_progress_wait;
      LinearLayout llProgressWait = ViewBindings.findChildViewById(rootView, id);
      if (llProgressWait == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.menu_container;
      RelativeLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.offline_badge;
      MaterialCardView offlineBadge = ViewBindings.findChildViewById(rootView, id);
      if (offlineBadge == null) {
        break missingId;
      }

      id = R.id.reader_container;
      RelativeLayout readerContainer = ViewBindings.findChildViewById(rootView, id);
      if (readerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.viewer_container;
      FrameLayout viewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewerContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. For example, if app_bar and
      // bottom_container exist but color_overlay does not, control breaks before ivPlayAutoScroll
      // is looked up, and this line is skipped.
      return new ActivityReaderBinding((CoordinatorLayout) rootView, appBar, bottomContainer,
          colorOverlay, ivPlayAutoScroll, binding_layoutReaderMenu, llOptions, llProgressWait,
          llShare, menuContainer, offlineBadge, readerContainer, toolbar, tvWait, viewerContainer);
    }
    // Turns the failing numeric id into its resource name, which has the form package:id/entry. In
    // the example above it ends in id/color_overlay, so the message names the element rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
