/*
 * Gives typed access to the ten child views of the dialog_confirm layout and to its
 * ConstraintLayout root. Callers either inflate through one of the inflate methods, both ending in
 * bind, or call bind on a root they already have. bind searches for each child by id in the order
 * the fields are declared. The first child not found stops the search and is reported in a
 * NullPointerException; otherwise every field is set and non-null.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView container;

  /**
   * Held as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Required like every other field. A layout without ll_extra_action makes bind throw, whether or
   * not the caller ever uses the extra action row.
   */
  @NonNull
  public final LinearLayout llExtraAction;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final ScrollView svMessage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller and passes only views it has found.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull CardView container,
      @NonNull View divider, @NonNull LinearLayout llExtraAction, @NonNull RelativeLayout rlAction,
      @NonNull ScrollView svMessage, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvExtra, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.llExtraAction = llExtraAction;
    this.rlAction = rlAction;
    this.svMessage = svMessage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExtra = tvExtra;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the dialog's own root. Had the inflater attached
    // it, it would have returned parent instead.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Because each step assigns id before searching, the value left at a break is always the id of
    // the view that was not found.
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

      id = R.id.ll_extra_action;
      LinearLayout llExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (llExtraAction == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.sv_message;
      // The assignment casts to ScrollView; a view with this id of another class throws
      // ClassCastException here rather than reaching the missing-view exception.
      ScrollView svMessage = ViewBindings.findChildViewById(rootView, id);
      if (svMessage == null) {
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

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // all ten children were found.
      return new DialogConfirmBinding((ConstraintLayout) rootView, container, divider,
          llExtraAction, rlAction, svMessage, tvCancel, tvConfirm, tvExtra, tvMessage, tvTitle);
    }
    // For example, if tv_extra is the first view absent, id equals R.id.tv_extra. The message ends
    // with its resource name, and tv_message and tv_title are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
