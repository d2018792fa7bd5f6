/*
 * Binds the avatar_regular layout, a FrameLayout root with a MaterialCardView under cv_profile and
 * an ImageView under iv_profile, to final fields. inflate inflates the layout detached, adds it to
 * parent when asked, and passes the root to bind. bind finds cv_profile and then iv_profile, and
 * throws a NullPointerException naming whichever is missing first.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class AvatarRegularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final ImageView ivProfile;

  private AvatarRegularBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvProfile, @NonNull ImageView ivProfile) {
    this.rootView = rootView;
    this.cvProfile = cvProfile;
    this.ivProfile = ivProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * Inflation uses attachToRoot false, so root is the layout root.
   */
  @NonNull
  public static AvatarRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRegularBinding bind(@NonNull View rootView) {
    int id;
    // If cv_profile is absent, the block is left at once with id set to R.id.cv_profile, and
    // iv_profile is never looked up.
    missingId: {
      id = R.id.cv_profile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new AvatarRegularBinding((FrameLayout) rootView, cvProfile, ivProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
