/*
 * Binds the layout_require_premium view tree to typed fields: five MaterialButtons (apply trial,
 * copy id, refresh account, sign out, upgrade) and three TextViews for display name, email and
 * user id. inflate builds the tree from R.layout.layout_require_premium and hands its root to
 * bind. bind finds the eight children in a fixed order and calls the private constructor only when
 * all are present. The binding holds references and sets no text or listeners. Filling the
 * TextViews and wiring the buttons is left to the caller through the public fields.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class LayoutRequirePremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's root has to be a LinearLayout, because bind casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApplyTrial;

  @NonNull
  public final MaterialButton btnCopyId;

  @NonNull
  public final MaterialButton btnRefreshAccount;

  @NonNull
  public final MaterialButton btnSignOut;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserId;

  /**
   * Assigns fields only. bind has already proven each argument non-null before calling this.
   */
  private LayoutRequirePremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApplyTrial, @NonNull MaterialButton btnCopyId,
      @NonNull MaterialButton btnRefreshAccount, @NonNull MaterialButton btnSignOut,
      @NonNull MaterialButton btnUpgrade, @NonNull TextView tvDisplayName,
      @NonNull TextView tvEmail, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnApplyTrial = btnApplyTrial;
    this.btnCopyId = btnCopyId;
    this.btnRefreshAccount = btnRefreshAccount;
    this.btnSignOut = btnSignOut;
    this.btnUpgrade = btnUpgrade;
    this.tvDisplayName = tvDisplayName;
    this.tvEmail = tvEmail;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequirePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequirePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater only takes layout params from parent.
    // Attaching happens through addView and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_require_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequirePremiumBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The five buttons are checked before the three TextViews. If btn_sign_out and tv_email are
    // both missing, id is R.id.btn_sign_out at the break: it is the fourth id tried, and the
    // search ends before tv_email, the seventh.
    missingId: {
      id = R.id.btn_apply_trial;
      // findChildViewById looks only below rootView, so rootView itself is never returned as a
      // match.
      MaterialButton btnApplyTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTrial == null) {
        break missingId;
      }

      id = R.id.btn_copy_id;
      MaterialButton btnCopyId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyId == null) {
        break missingId;
      }

      id = R.id.btn_refresh_account;
      MaterialButton btnRefreshAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAccount == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only after all eight lookups are non-null, so no public field of the result can be
      // null.
      return new LayoutRequirePremiumBinding((LinearLayout) rootView, btnApplyTrial, btnCopyId,
          btnRefreshAccount, btnSignOut, btnUpgrade, tvDisplayName, tvEmail, tvUserId);
    }
    // Only the first missing view is reported, so fixing one id can expose the next missing one on
    // the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
