/*
 * Binds the sheet_require_sign_in layout, whose LinearLayout root must contain a MaterialButton
 * with id btn_sign_in, exposed as btnSignIn.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class SheetRequireSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  private SheetRequireSignInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSignIn) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRequireSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRequireSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_require_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRequireSignInBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the throw sit inline.
    int id = R.id.btn_sign_in;
    MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
    if (btnSignIn == null) {
      // Example: a layout without btn_sign_in makes bind throw NullPointerException naming that
      // id's resource, and the cast below is never reached.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new SheetRequireSignInBinding((LinearLayout) rootView, btnSignIn);
  }
}
