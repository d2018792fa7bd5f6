/*
 * Gives typed access to the purchase-return layout, holding a title text view, a value text view,
 * an image view and the ll_copy and tv_copy views. Both inflate overloads reach bind, which
 * requires all five children before the private constructor runs. A returned binding therefore
 * holds only non-null views under a LinearLayout root.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class LayoutPurchaseReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivValue;

  /**
   * llCopy and tvCopy are each found from the root by their own ID, so the binding does not record
   * whether one sits inside the other.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutPurchaseReturnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivValue,
      @NonNull LinearLayout llCopy, @NonNull TextView tvCopy, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivValue = ivValue;
    this.llCopy = llCopy;
    this.tvCopy = tvCopy;
    this.tvLabelTitle = tvLabelTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseReturnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // iv_value is checked first and tv_value last, so a layout lacking both reports iv_value; id
    // always holds the ID being tried.
    missingId: {
      id = R.id.iv_value;
      ImageView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutPurchaseReturnBinding((LinearLayout) rootView, ivValue, llCopy, tvCopy,
          tvLabelTitle, tvValue);
    }
    // The message carries the full resource name of the view that failed; the root cast above is
    // never reached in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
