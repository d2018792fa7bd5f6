/*
 * Gives typed, final references to the two buttons and the terms text of layout_sign_in, which
 * bind finds among the root's children before the private constructor runs.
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

public final class LayoutSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChromeSignIn;

  @NonNull
  public final MaterialButton btnGoogleSignIn;

  @NonNull
  public final TextView tvTerms;

  private LayoutSignInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChromeSignIn, @NonNull MaterialButton btnGoogleSignIn,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnChromeSignIn = btnChromeSignIn;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root is detached and its XML
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The two buttons are checked before tv_terms, so if a button and the text are both absent,
      // the message names the button.
      id = R.id.btn_chrome_sign_in;
      MaterialButton btnChromeSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnChromeSignIn == null) {
        break missingId;
      }

      id = R.id.btn_google_sign_in;
      MaterialButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutSignInBinding((LinearLayout) rootView, btnChromeSignIn, btnGoogleSignIn,
          tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
