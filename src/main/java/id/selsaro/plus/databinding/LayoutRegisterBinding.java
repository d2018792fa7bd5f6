/*
 * Binds the layout_register view tree to typed fields: a register button, a gender dropdown,
 * display-name and date-of-birth text inputs, the TextInputLayout wrapping each of these three
 * fields, and a terms TextView. inflate builds the tree from R.layout.layout_register under a
 * NestedScrollView root and delegates to bind. bind finds each view by id, stopping at the first
 * gap, and only a complete set reaches the private constructor. Each edit field and its
 * TextInputLayout are looked up separately, so the layout must give both their own ids.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.selsaro.plus.R;

public final class LayoutRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownGender;

  @NonNull
  public final TextInputEditText edDateOfBirth;

  @NonNull
  public final TextInputEditText edDisplayName;

  @NonNull
  public final TextInputLayout edLayoutDateOfBirth;

  @NonNull
  public final TextInputLayout edLayoutDisplayName;

  @NonNull
  public final TextInputLayout edLayoutGender;

  @NonNull
  public final TextView tvRegisterTerms;

  /**
   * Keeps each edit field apart from its TextInputLayout so callers can reach both the input view
   * and its wrapper.
   */
  private LayoutRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnRegister,
      @NonNull MaterialAutoCompleteTextView dropdownGender,
      @NonNull TextInputEditText edDateOfBirth, @NonNull TextInputEditText edDisplayName,
      @NonNull TextInputLayout edLayoutDateOfBirth, @NonNull TextInputLayout edLayoutDisplayName,
      @NonNull TextInputLayout edLayoutGender, @NonNull TextView tvRegisterTerms) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.dropdownGender = dropdownGender;
    this.edDateOfBirth = edDateOfBirth;
    this.edDisplayName = edDisplayName;
    this.edLayoutDateOfBirth = edLayoutDateOfBirth;
    this.edLayoutDisplayName = edLayoutDisplayName;
    this.edLayoutGender = edLayoutGender;
    this.tvRegisterTerms = tvRegisterTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller through
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Layout params come from parent when one is given, and any
    // attaching is done by addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The break skips the return and falls through to the throw, with id holding the id that
    // failed. Example: if both ed_display_name and tv_register_terms are missing, only
    // ed_display_name is reported. It is checked fourth and stops the search before
    // tv_register_terms, the eighth id, is tried.
    missingId: {
      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dropdown_gender;
      // The field type must match the layout's view type. findChildViewById returns whatever view
      // carries the id, so a different widget there would fail with ClassCastException rather than
      // this method's NullPointerException.
      MaterialAutoCompleteTextView dropdownGender = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGender == null) {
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

      id = R.id.tv_register_terms;
      TextView tvRegisterTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTerms == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast of rootView is the last point that
      // can fail.
      return new LayoutRegisterBinding((NestedScrollView) rootView, btnRegister, dropdownGender,
          edDateOfBirth, edDisplayName, edLayoutDateOfBirth, edLayoutDisplayName, edLayoutGender,
          tvRegisterTerms);
    }
    // The resource name makes the thrown message readable, instead of showing the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
