/*
 * Gives typed access to the updater screen: an app bar with toolbar, two text views for release
 * notes and update status, and an included install section. inflate builds the tree from
 * R.layout.activity_updater and hands it to bind. bind resolves five ids, wraps the install
 * section in its own binding, and then constructs the instance.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.selsaro.plus.R;

public final class ActivityUpdaterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding made by passing the view found under R.id.layout_updater_install to
   * LayoutUpdaterInstallBinding.bind during bind. Callers reach the install section's views
   * through it.
   */
  @NonNull
  public final LayoutUpdaterInstallBinding layoutUpdaterInstall;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvUpdated;

  private ActivityUpdaterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LayoutUpdaterInstallBinding layoutUpdaterInstall,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvReleaseNotes,
      @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutUpdaterInstall = layoutUpdaterInstall;
    this.toolbar = toolbar;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to the check below so
    // the returned root is identical either way.
    View root = inflater.inflate(R.layout.activity_updater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdaterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Order is app_bar, layout_updater_install, toolbar, tv_release_notes, tv_updated. The install
    // sub-binding is created before toolbar is checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_updater_install;
      View layoutUpdaterInstall = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdaterInstall == null) {
        break missingId;
      }
      LayoutUpdaterInstallBinding binding_layoutUpdaterInstall = LayoutUpdaterInstallBinding.bind(layoutUpdaterInstall);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_release_notes;
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotes == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      return new ActivityUpdaterBinding((CoordinatorLayout) rootView, appBar,
          binding_layoutUpdaterInstall, toolbar, tvReleaseNotes, tvUpdated);
    }
    // Builds the message from the id of the first view not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
