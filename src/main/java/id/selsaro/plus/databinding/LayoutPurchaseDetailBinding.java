/*
 * Gives typed access to the purchase detail layout: seven label text views, each matching a value
 * text view by name, plus one RelativeLayout. Both inflate overloads reach bind, which checks
 * fifteen children in alphabetical ID order and throws on the first one absent. An instance
 * therefore exists only when every one of these views was found under the root. Fields are final
 * and set once in the private constructor.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class LayoutPurchaseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView; it is a required lookup like the rest, so a layout
   * without rl_completed_at cannot be bound.
   */
  @NonNull
  public final RelativeLayout rlCompletedAt;

  @NonNull
  public final TextView tvCompletedAt;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvItemName;

  /**
   * Labels are views separate from their values; bind requires both halves of each pair, e.g.
   * tv_label_price and tv_price, and fails on whichever comes first in its order.
   */
  @NonNull
  public final TextView tvLabelCompletedAt;

  @NonNull
  public final TextView tvLabelCreatedAt;

  @NonNull
  public final TextView tvLabelItemName;

  @NonNull
  public final TextView tvLabelOrderId;

  @NonNull
  public final TextView tvLabelPrice;

  @NonNull
  public final TextView tvLabelProductName;

  @NonNull
  public final TextView tvLabelStatus;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Sixteen positional parameters, most of them TextView; passing two of them in the wrong order
   * would compile and wire text into the wrong view.
   */
  private LayoutPurchaseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCompletedAt, @NonNull TextView tvCompletedAt,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvItemName,
      @NonNull TextView tvLabelCompletedAt, @NonNull TextView tvLabelCreatedAt,
      @NonNull TextView tvLabelItemName, @NonNull TextView tvLabelOrderId,
      @NonNull TextView tvLabelPrice, @NonNull TextView tvLabelProductName,
      @NonNull TextView tvLabelStatus, @NonNull TextView tvOrderId, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rlCompletedAt = rlCompletedAt;
    this.tvCompletedAt = tvCompletedAt;
    this.tvCreatedAt = tvCreatedAt;
    this.tvItemName = tvItemName;
    this.tvLabelCompletedAt = tvLabelCompletedAt;
    this.tvLabelCreatedAt = tvLabelCreatedAt;
    this.tvLabelItemName = tvLabelItemName;
    this.tvLabelOrderId = tvLabelOrderId;
    this.tvLabelPrice = tvLabelPrice;
    this.tvLabelProductName = tvLabelProductName;
    this.tvLabelStatus = tvLabelStatus;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives layout parameters without attaching; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_purchase_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the field order, rl_completed_at first and tv_status last; if tv_price and
    // tv_status are both absent, only tv_price is reported, since the block is left at the first
    // failure.
    missingId: {
      id = R.id.rl_completed_at;
      RelativeLayout rlCompletedAt = ViewBindings.findChildViewById(rootView, id);
      if (rlCompletedAt == null) {
        break missingId;
      }

      id = R.id.tv_completed_at;
      TextView tvCompletedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedAt == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_label_completed_at;
      TextView tvLabelCompletedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCompletedAt == null) {
        break missingId;
      }

      id = R.id.tv_label_created_at;
      TextView tvLabelCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_label_item_name;
      TextView tvLabelItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelItemName == null) {
        break missingId;
      }

      id = R.id.tv_label_order_id;
      TextView tvLabelOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOrderId == null) {
        break missingId;
      }

      id = R.id.tv_label_price;
      TextView tvLabelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrice == null) {
        break missingId;
      }

      id = R.id.tv_label_product_name;
      TextView tvLabelProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProductName == null) {
        break missingId;
      }

      id = R.id.tv_label_status;
      TextView tvLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All fifteen children were found; the root must still be a LinearLayout or this cast throws
      // ClassCastException.
      return new LayoutPurchaseDetailBinding((LinearLayout) rootView, rlCompletedAt, tvCompletedAt,
          tvCreatedAt, tvItemName, tvLabelCompletedAt, tvLabelCreatedAt, tvLabelItemName,
          tvLabelOrderId, tvLabelPrice, tvLabelProductName, tvLabelStatus, tvOrderId, tvPrice,
          tvProductName, tvStatus);
    }
    // id holds the last ID tried, which is the one that failed, and its full resource name follows
    // the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
