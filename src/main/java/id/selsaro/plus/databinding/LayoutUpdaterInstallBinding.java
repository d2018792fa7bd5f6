/*
 * Gives typed, final references to the views of layout_updater_install, whose root is a
 * MaterialCardView. inflate builds the tree and passes the root to bind, which looks up seven
 * children by id and builds the binding only when all are present. containerCardInstall is not
 * looked up at all but is the root itself, so it and getRoot return the same object.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import id.selsaro.plus.R;

public final class LayoutUpdaterInstallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnInstall;

  /**
   * Always the same object as rootView, so changes made through either reference affect the one
   * card.
   */
  @NonNull
  public final MaterialCardView containerCardInstall;

  /**
   * A second MaterialCardView, but found among the root's children, so it is distinct from the
   * root card.
   */
  @NonNull
  public final MaterialCardView cvAppIcon;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Receives the root twice, once as rootView and once as containerCardInstall, and bind passes
   * the same reference for both.
   */
  private LayoutUpdaterInstallBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnInstall, @NonNull MaterialCardView containerCardInstall,
      @NonNull MaterialCardView cvAppIcon, @NonNull ImageView ivAppIcon,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView tvAppName,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvPercentage,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.containerCardInstall = containerCardInstall;
    this.cvAppIcon = cvAppIcon;
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPercentage = tvPercentage;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdaterInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdaterInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_updater_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdaterInstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      // The root needs no search because it is the view already in hand, and findChildViewById
      // looks only below the root, so it would not match it. This cast runs before the remaining
      // lookups, so a root that is not a MaterialCardView fails with ClassCastException ahead of
      // any missing-child error.
      MaterialCardView containerCardInstall = (MaterialCardView) rootView;

      id = R.id.cv_app_icon;
      MaterialCardView cvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If only tv_app_name were absent, id holds R.id.tv_app_name when the break fires, so the
      // message names tv_app_name even though the four earlier lookups succeeded.
      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new LayoutUpdaterInstallBinding((MaterialCardView) rootView, btnInstall,
          containerCardInstall, cvAppIcon, ivAppIcon, progressBar, tvAppName, tvErrorMessage,
          tvPercentage, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
