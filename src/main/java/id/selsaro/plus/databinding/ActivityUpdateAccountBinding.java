/*
 * Binds the account editing form: an app bar with toolbar and divider, a profile image card with
 * its caption, four TextInputLayout containers, three TextInputEditText fields, a
 * MaterialAutoCompleteTextView and a save button. inflate builds the tree from
 * R.layout.activity_update_account and hands it to bind. bind resolves fifteen ids under the root
 * before the constructor copies them into final fields. Containers and the fields inside them are
 * looked up separately, so each one must carry its own id in the layout.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.selsaro.plus.R;

public final class ActivityUpdateAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This is the view a caller attaches or sets as content, and the
   * fifteen public fields all sit beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so any view class placed under app_bar_divider satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View appBarDivider;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cvProfile;

  /**
   * findChildViewById is generic, so the assignment casts to MaterialAutoCompleteTextView. A
   * different widget class under dropdown_gender throws ClassCastException here instead of
   * returning null.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownGender;

  @NonNull
  public final TextInputEditText edBio;

  @NonNull
  public final TextInputEditText edDateOfBirth;

  @NonNull
  public final TextInputEditText edDisplayName;

  /**
   * The TextInputLayout containers are held apart from their edit fields, so callers can set
   * errors or hints on the container while reading text from the field.
   */
  @NonNull
  public final TextInputLayout edLayoutBio;

  @NonNull
  public final TextInputLayout edLayoutDateOfBirth;

  @NonNull
  public final TextInputLayout edLayoutDisplayName;

  @NonNull
  public final TextInputLayout edLayoutGender;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEditProfileImage;

  private ActivityUpdateAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider, @NonNull MaterialButton btnSave,
      @NonNull MaterialCardView cvProfile, @NonNull MaterialAutoCompleteTextView dropdownGender,
      @NonNull TextInputEditText edBio, @NonNull TextInputEditText edDateOfBirth,
      @NonNull TextInputEditText edDisplayName, @NonNull TextInputLayout edLayoutBio,
      @NonNull TextInputLayout edLayoutDateOfBirth, @NonNull TextInputLayout edLayoutDisplayName,
      @NonNull TextInputLayout edLayoutGender, @NonNull ImageView ivProfile,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEditProfileImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.btnSave = btnSave;
    this.cvProfile = cvProfile;
    this.dropdownGender = dropdownGender;
    this.edBio = edBio;
    this.edDateOfBirth = edDateOfBirth;
    this.edDisplayName = edDisplayName;
    this.edLayoutBio = edLayoutBio;
    this.edLayoutDateOfBirth = edLayoutDateOfBirth;
    this.edLayoutDisplayName = edLayoutDisplayName;
    this.edLayoutGender = edLayoutGender;
    this.ivProfile = ivProfile;
    this.toolbar = toolbar;
    this.tvEditProfileImage = tvEditProfileImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment waits for the check below, so the
    // same root is returned whether or not it was added.
    View root = inflater.inflate(R.layout.activity_update_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow the field order from app_bar to tv_edit_profile_image, one id per step. With
    // fifteen required views, the error always names the earliest one missing in this sequence,
    // not every absent id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.dropdown_gender;
      MaterialAutoCompleteTextView dropdownGender = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGender == null) {
        break missingId;
      }

      id = R.id.ed_bio;
      TextInputEditText edBio = ViewBindings.findChildViewById(rootView, id);
      if (edBio == null) {
        break missingId;
      }

      id = R.id.ed_date_of_birth;
      TextInputEditText edDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edDateOfBirth == null) {
        break missingId;
      }

      id = R.id.ed_display_name;
      TextInputEditText edDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (edDisplayName == null) {
        break missingId;
      }

      id = R.id.ed_layout_bio;
      TextInputLayout edLayoutBio = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutBio == null) {
        break missingId;
      }

      id = R.id.ed_layout_date_of_birth;
      TextInputLayout edLayoutDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutDateOfBirth == null) {
        break missingId;
      }

      id = R.id.ed_layout_display_name;
      TextInputLayout edLayoutDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutDisplayName == null) {
        break missingId;
      }

      id = R.id.ed_layout_gender;
      TextInputLayout edLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutGender == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile_image;
      TextView tvEditProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileImage == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all fifteen lookups succeed, so a
      // mismatched root type surfaces as ClassCastException rather than the missing-view message.
      return new ActivityUpdateAccountBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          btnSave, cvProfile, dropdownGender, edBio, edDateOfBirth, edDisplayName, edLayoutBio,
          edLayoutDateOfBirth, edLayoutDisplayName, edLayoutGender, ivProfile, toolbar,
          tvEditProfileImage);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its package:type/entry
    // name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
