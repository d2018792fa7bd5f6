/*
 * Gives typed access to the splash screen's views: three images, the logo row, the version text
 * and an included agreement section. inflate builds the tree from R.layout.activity_splash and
 * hands it to bind. bind looks up each id in a fixed order and constructs an instance only once
 * all six are found. The root must be a CoordinatorLayout because bind casts it before
 * constructing.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivSpaceLogo;

  @NonNull
  public final ImageView ivSplash;

  /**
   * Nested binding for the included agreement section. It is made by passing the view found under
   * R.id.layout_agreement to LayoutAgreementBinding.bind, so it exists only if that call returns.
   */
  @NonNull
  public final LayoutAgreementBinding layoutAgreement;

  @NonNull
  public final LinearLayout llAppLogo;

  @NonNull
  public final TextView tvAppVersion;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivSpaceLogo, @NonNull ImageView ivSplash,
      @NonNull LayoutAgreementBinding layoutAgreement, @NonNull LinearLayout llAppLogo,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivSpaceLogo = ivSpaceLogo;
    this.ivSplash = ivSplash;
    this.layoutAgreement = layoutAgreement;
    this.llAppLogo = llAppLogo;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order iv_app_logo, iv_space_logo, iv_splash, layout_agreement,
    // ll_app_logo, tv_app_version. If both iv_splash and tv_app_version are absent, the error
    // names iv_splash, because the block exits at the first null.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_space_logo;
      ImageView ivSpaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      View layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }
      LayoutAgreementBinding binding_layoutAgreement = LayoutAgreementBinding.bind(layoutAgreement);

      id = R.id.ll_app_logo;
      LinearLayout llAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (llAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new ActivitySplashBinding((CoordinatorLayout) rootView, ivAppLogo, ivSpaceLogo,
          ivSplash, binding_layoutAgreement, llAppLogo, tvAppVersion);
    }
    // The name comes from the id that caused the break, so the message points at the one view to
    // add back first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
