/*
 * Binds the sheet_report layout's nine child views to final fields under a CoordinatorLayout root:
 * a submit button, two text inputs each paired with its TextInputLayout, a close icon, a
 * LinearLayout, a RecyclerView and a divider. inflate builds the view tree and passes its root to
 * bind. bind looks up each child in a fixed order and throws naming the first id it cannot find.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.selsaro.plus.R;

/**
 * Only holds references: no listeners, adapters or text are set on the views here.
 */
public final class SheetReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final View divider;

  /**
   * Each input is bound twice, as its TextInputEditText and its TextInputLayout, so either can be
   * reached without walking from one to the other.
   */
  @NonNull
  public final TextInputEditText edEmail;

  @NonNull
  public final TextInputLayout edLayoutEmail;

  @NonNull
  public final TextInputLayout edLayoutMessage;

  @NonNull
  public final TextInputEditText edMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAdvanced;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvReport;

  /**
   * Private, so only bind calls it, after null-checking every argument. The argument order must
   * line up with the call in bind, because edEmail and edMessage, and the two TextInputLayouts,
   * share types and a swap would still compile.
   */
  private SheetReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull View divider,
      @NonNull TextInputEditText edEmail, @NonNull TextInputLayout edLayoutEmail,
      @NonNull TextInputLayout edLayoutMessage, @NonNull TextInputEditText edMessage,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAdvanced,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.edEmail = edEmail;
    this.edLayoutEmail = edLayoutEmail;
    this.edLayoutMessage = edLayoutMessage;
    this.edMessage = edMessage;
    this.ivClose = ivClose;
    this.llAdvanced = llAdvanced;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.sheet_report, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, and
    // only a full set of nine views reaches the return.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ed_email;
      // The generic lookup casts at this assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-id error.
      TextInputEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_layout_email;
      TextInputLayout edLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutEmail == null) {
        break missingId;
      }

      id = R.id.ed_layout_message;
      TextInputLayout edLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (edLayoutMessage == null) {
        break missingId;
      }

      id = R.id.ed_message;
      TextInputEditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_advanced;
      LinearLayout llAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanced == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown even though every child was found.
      return new SheetReportBinding((CoordinatorLayout) rootView, btnSubmit, divider, edEmail,
          edLayoutEmail, edLayoutMessage, edMessage, ivClose, llAdvanced, rvReport);
    }
    // Example: if ed_layout_message is missing, the first four lookups pass, id holds
    // R.id.ed_layout_message, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
