/*
 * Binds the main screen layout, holding an alert container with its two image views and title
 * text, a FrameLayout container, and an included navigation section wrapped in
 * LayoutNavigationMainBinding. The inflate overloads create the tree and call bind, which resolves
 * each child by ID in a fixed order, wraps the included section, and calls the private
 * constructor. Any missing child stops the lookups and makes bind throw, naming the first absent
 * ID.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout alertContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAlertClose;

  @NonNull
  public final ImageView ivAlertInfo;

  /**
   * Holds the included section's own binding, so its children are reached through navigationMain
   * rather than by further lookups here.
   */
  @NonNull
  public final LayoutNavigationMainBinding navigationMain;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Only bind constructs this, after confirming that each view argument was found.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout alertContainer, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivAlertClose, @NonNull ImageView ivAlertInfo,
      @NonNull LayoutNavigationMainBinding navigationMain, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.flContainer = flContainer;
    this.ivAlertClose = ivAlertClose;
    this.ivAlertInfo = ivAlertInfo;
    this.navigationMain = navigationMain;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout for the final cast, and each of the six required IDs must
   * resolve to a view.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still naming the view that was not found.
    missingId: {
      id = R.id.alert_container;
      RelativeLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_alert_close;
      ImageView ivAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertClose == null) {
        break missingId;
      }

      id = R.id.iv_alert_info;
      ImageView ivAlertInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertInfo == null) {
        break missingId;
      }

      id = R.id.navigation_main;
      View navigationMain = ViewBindings.findChildViewById(rootView, id);
      if (navigationMain == null) {
        break missingId;
      }
      // The located root of the included layout is bound by LayoutNavigationMainBinding, and only
      // that binding is kept for the constructor.
      LayoutNavigationMainBinding binding_navigationMain = LayoutNavigationMainBinding.bind(navigationMain);

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null.
      return new ActivityMainBinding((CoordinatorLayout) rootView, alertContainer, flContainer,
          ivAlertClose, ivAlertInfo, binding_navigationMain, tvAlertTitle);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
