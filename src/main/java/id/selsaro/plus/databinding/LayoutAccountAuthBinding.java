/*
 * Holds typed references to the views of the layout_account_auth layout: its LinearLayout root and
 * the sign-in button. Both inflate methods end in bind. bind looks the button up under the root,
 * reuses the root itself as llUserAuth, and throws a NullPointerException naming the missing
 * resource when the button is absent.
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

public final class LayoutAccountAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  /**
   * Refers to the same LinearLayout as rootView, because the layout's root carries this id and is
   * taken by a cast instead of a child lookup.
   */
  @NonNull
  public final LinearLayout llUserAuth;

  private LayoutAccountAuthBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSignIn, @NonNull LinearLayout llUserAuth) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.llUserAuth = llUserAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_account_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      LinearLayout llUserAuth = (LinearLayout) rootView;

      return new LayoutAccountAuthBinding((LinearLayout) rootView, btnSignIn, llUserAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
