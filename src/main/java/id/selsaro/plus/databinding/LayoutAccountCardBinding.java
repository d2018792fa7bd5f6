/*
 * Holds typed references to the views of the layout_account_card layout under a FrameLayout root:
 * a card, profile and edit images, a details container, two text views and a nested binding for
 * display_name. inflate inflates the layout and delegates to bind, which can also be called on an
 * existing root. bind resolves each child in a fixed order and aborts with a NullPointerException
 * naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class LayoutAccountCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final DisplayNameMediumBinding displayName;

  /**
   * Same object as rootView; the root carries this id, so bind takes it by a cast.
   */
  @NonNull
  public final FrameLayout flAccountDetails;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RelativeLayout rlAccountDetails;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvUserId;

  private LayoutAccountCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvProfile, @NonNull DisplayNameMediumBinding displayName,
      @NonNull FrameLayout flAccountDetails, @NonNull ImageView ivEditProfile,
      @NonNull ImageView ivProfile, @NonNull RelativeLayout rlAccountDetails,
      @NonNull TextView tvAdditionalInfo, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.cvProfile = cvProfile;
    this.displayName = displayName;
    this.flAccountDetails = flAccountDetails;
    this.ivEditProfile = ivEditProfile;
    this.ivProfile = ivProfile;
    this.rlAccountDetails = rlAccountDetails;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so the inflater returns the layout root rather than the parent; the
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so leaving this block leaves it naming the missing view;
    // when several are missing, the first in this order is reported.
    missingId: {
      id = R.id.cv_profile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      // Reached only after display_name was found, so DisplayNameMediumBinding.bind never receives
      // null.
      DisplayNameMediumBinding binding_displayName = DisplayNameMediumBinding.bind(displayName);

      // A root that is not a FrameLayout fails here with a ClassCastException, before the
      // remaining lookups run.
      FrameLayout flAccountDetails = (FrameLayout) rootView;

      id = R.id.iv_edit_profile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rl_account_details;
      RelativeLayout rlAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new LayoutAccountCardBinding((FrameLayout) rootView, cvProfile, binding_displayName,
          flAccountDetails, ivEditProfile, ivProfile, rlAccountDetails, tvAdditionalInfo, tvUserId);
    }
    // If iv_profile is absent, for example, the message reads Missing required view with ID:
    // id.selsaro.plus:id/iv_profile, because getResourceName returns package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
