/*
 * Binds the avatar_small layout to a FrameLayout root plus the cv_profile card and iv_profile
 * image. It uses the same ids as AvatarRegularBinding but inflates its own layout resource.
 * Callers go through an inflate overload or pass an existing root to bind. bind finds both ids in
 * order and throws a NullPointerException naming the first one missing.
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

public final class AvatarSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final ImageView ivProfile;

  private AvatarSmallBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvProfile,
      @NonNull ImageView ivProfile) {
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
  public static AvatarSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after a
   * detached inflation.
   */
  @NonNull
  public static AvatarSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarSmallBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path with id still naming the view that was not found. The
    // return runs only when both lookups succeed.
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

      return new AvatarSmallBinding((FrameLayout) rootView, cvProfile, ivProfile);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
