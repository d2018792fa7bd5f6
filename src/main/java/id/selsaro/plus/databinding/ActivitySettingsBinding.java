/*
 * Holds direct references to the required views of the activity_settings layout, found by resource
 * id. Either inflate method builds the tree from R.layout.activity_settings and hands its root to
 * bind, which can also be used alone on an already inflated tree. bind checks each id in turn and
 * either returns a fully filled instance or throws, naming the first id it could not find. Every
 * field here is a plain view, with no nested bindings.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import id.selsaro.plus.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to CoordinatorLayout by the cast there; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivClearCache;

  @NonNull
  public final ImageView ivDeepLink;

  @NonNull
  public final ImageView ivNotificationPush;

  @NonNull
  public final ImageView ivPixelSet;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDeepLink;

  @NonNull
  public final RelativeLayout rlNotificationPush;

  @NonNull
  public final RelativeLayout rlPixelSet;

  /**
   * Nothing in this class sets or listens to the switch's checked state; that is left to whoever
   * holds the binding.
   */
  @NonNull
  public final MaterialSwitch switchNotificationPush;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvClearCacheValue;

  @NonNull
  public final TextView tvDeepLink;

  @NonNull
  public final TextView tvNotificationPush;

  @NonNull
  public final TextView tvPixelSet;

  @NonNull
  public final TextView tvPixelSetValue;

  /**
   * Private, so only bind creates instances, after all lookups succeeded. Four ImageView, four
   * RelativeLayout and six TextView parameters share types, so a reordering here or at the call in
   * bind still compiles but stores views in the wrong fields; both lists must stay in the same
   * order.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivClearCache, @NonNull ImageView ivDeepLink,
      @NonNull ImageView ivNotificationPush, @NonNull ImageView ivPixelSet,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlDeepLink,
      @NonNull RelativeLayout rlNotificationPush, @NonNull RelativeLayout rlPixelSet,
      @NonNull MaterialSwitch switchNotificationPush, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvClearCache, @NonNull TextView tvClearCacheValue,
      @NonNull TextView tvDeepLink, @NonNull TextView tvNotificationPush,
      @NonNull TextView tvPixelSet, @NonNull TextView tvPixelSetValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivClearCache = ivClearCache;
    this.ivDeepLink = ivDeepLink;
    this.ivNotificationPush = ivNotificationPush;
    this.ivPixelSet = ivPixelSet;
    this.rlClearCache = rlClearCache;
    this.rlDeepLink = rlDeepLink;
    this.rlNotificationPush = rlNotificationPush;
    this.rlPixelSet = rlPixelSet;
    this.switchNotificationPush = switchNotificationPush;
    this.toolbar = toolbar;
    this.tvClearCache = tvClearCache;
    this.tvClearCacheValue = tvClearCacheValue;
    this.tvDeepLink = tvDeepLink;
    this.tvNotificationPush = tvNotificationPush;
    this.tvPixelSet = tvPixelSet;
    this.tvPixelSetValue = tvPixelSetValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no LayoutParams are built for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the call returns the layout's own root, which
    // bind needs; a supplied parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the normal path leaves only
    // through the return inside it.
    missingId: {
      // Ids are checked in this fixed order and the first missing one ends the search: with both
      // rl_deep_link and tv_pixel_set_value absent, only rl_deep_link is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_clear_cache;
      ImageView ivClearCache = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCache == null) {
        break missingId;
      }

      id = R.id.iv_deep_link;
      ImageView ivDeepLink = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepLink == null) {
        break missingId;
      }

      id = R.id.iv_notification_push;
      ImageView ivNotificationPush = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPush == null) {
        break missingId;
      }

      id = R.id.iv_pixel_set;
      ImageView ivPixelSet = ViewBindings.findChildViewById(rootView, id);
      if (ivPixelSet == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_deep_link;
      RelativeLayout rlDeepLink = ViewBindings.findChildViewById(rootView, id);
      if (rlDeepLink == null) {
        break missingId;
      }

      id = R.id.rl_notification_push;
      RelativeLayout rlNotificationPush = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationPush == null) {
        break missingId;
      }

      id = R.id.rl_pixel_set;
      RelativeLayout rlPixelSet = ViewBindings.findChildViewById(rootView, id);
      if (rlPixelSet == null) {
        break missingId;
      }

      id = R.id.switch_notification_push;
      MaterialSwitch switchNotificationPush = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationPush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache_value;
      TextView tvClearCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheValue == null) {
        break missingId;
      }

      id = R.id.tv_deep_link;
      TextView tvDeepLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepLink == null) {
        break missingId;
      }

      id = R.id.tv_notification_push;
      TextView tvNotificationPush = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPush == null) {
        break missingId;
      }

      id = R.id.tv_pixel_set;
      TextView tvPixelSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPixelSet == null) {
        break missingId;
      }

      id = R.id.tv_pixel_set_value;
      TextView tvPixelSetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPixelSetValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout, and it
      // runs only after every lookup has passed.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, appBar, ivClearCache,
          ivDeepLink, ivNotificationPush, ivPixelSet, rlClearCache, rlDeepLink,
          rlNotificationPush, rlPixelSet, switchNotificationPush, toolbar, tvClearCache,
          tvClearCacheValue, tvDeepLink, tvNotificationPush, tvPixelSet, tvPixelSetValue);
    }
    // Converts the id recorded before the failed lookup into its package:type/entry name, such as
    // one ending in id/rl_deep_link, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches callers of inflate and bind without any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
