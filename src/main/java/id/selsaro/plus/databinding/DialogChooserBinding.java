/*
 * Binds the views of the dialog_chooser layout, whose root is a ConstraintLayout, to typed public
 * fields. The inflate methods build that layout and pass its root to bind. bind is the only place
 * instances are made: it finds eight children by id in a fixed order, and it throws with the
 * resource name of the first one missing. A caller that already holds an inflated root can call
 * bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class DialogChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView container;

  /**
   * Typed as plain View, so whatever class of view carries this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * Also plain View, found by its own id, independently of divider.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind constructs this, after every lookup has returned non-null.
   */
  private DialogChooserBinding(@NonNull ConstraintLayout rootView, @NonNull CardView container,
      @NonNull View divider, @NonNull View dividerTop, @NonNull RelativeLayout rlAction,
      @NonNull RecyclerView rvContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.rlAction = rlAction;
    this.rvContent = rvContent;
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
  public static DialogChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the ConstraintLayout root and not the
    // parent. parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_chooser, parent, false);
    // This requires a non-null parent; passing true with null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break exits straight to the exception code below, so no later lookup runs once one view is
    // missing.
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

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      // Assumes the root is a ConstraintLayout; getRoot then returns it with that type.
      return new DialogChooserBinding((ConstraintLayout) rootView, container, divider, dividerTop,
          rlAction, rvContent, tvCancel, tvConfirm, tvTitle);
    }
    // For example, if container and divider are found but divider_top is missing, id equals
    // R.id.divider_top here. The thrown message names it, and rl_action onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
