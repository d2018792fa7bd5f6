/*
 * Gives typed access to the views of the dialog_input layout beneath a ConstraintLayout root,
 * including a Material TextInputLayout and a TextInputEditText. Each inflate method builds the
 * layout and defers to bind. bind searches for eight children by id in a set order and returns a
 * binding only when all are present. Otherwise it throws with the resource name of the first id
 * missing.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.selsaro.plus.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final View divider;

  /**
   * Found by its own id, separately from edLayoutInput; bind does not check that this field sits
   * inside that layout.
   */
  @NonNull
  public final TextInputEditText edInput;

  /**
   * The outer Material text field layout, looked up right after the edit text and equally
   * required.
   */
  @NonNull
  public final TextInputLayout edLayoutInput;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: created only by bind once all eight lookups have returned non-null views.
   */
  private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull CardView container,
      @NonNull View divider, @NonNull TextInputEditText edInput,
      @NonNull TextInputLayout edLayoutInput, @NonNull RelativeLayout rlAction,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.edInput = edInput;
    this.edLayoutInput = edLayoutInput;
    this.rlAction = rlAction;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root, not parent. parent, when
    // non-null, only lets the inflater build fitting layout params for it.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // Attaching goes through addView on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break jumps past the return to the exception code below, and no later lookup runs once one
    // view is missing.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ed_input;
      // The view is cast to TextInputEditText on assignment. An ordinary EditText with this id
      // fails with ClassCastException here, not with the missing-view message.
      TextInputEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ed_layout_input;
      TextInputLayout edLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutInput == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which getRoot then returns without a further cast.
      return new DialogInputBinding((ConstraintLayout) rootView, container, divider, edInput,
          edLayoutInput, rlAction, tvCancel, tvConfirm, tvTitle);
    }
    // For example, a root with container and divider but no ed_input breaks with id equal to
    // R.id.ed_input. The message names it, and ed_layout_input onward are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
