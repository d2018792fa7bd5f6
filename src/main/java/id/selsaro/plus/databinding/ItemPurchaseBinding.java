/*
 * Holds typed references to the views of the purchase item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind finds each required child by
 * id beneath the root, fails fast on the first missing id, and only then builds the instance.
 * getRoot hands back the top-level RoundedShadowLayout for adding to a container.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;
import id.selsaro.plus.ui.widget.RoundedShadowLayout;

public final class ItemPurchaseBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; every public field is a view found
   * beneath it.
   */
  @NonNull
  private final RoundedShadowLayout rootView;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ItemPurchaseBinding(@NonNull RoundedShadowLayout rootView, @NonNull CardView cvStatus,
      @NonNull View divider, @NonNull TextView tvCreatedAt, @NonNull TextView tvItemName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.divider = divider;
    this.tvCreatedAt = tvCreatedAt;
    this.tvItemName = tvItemName;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RoundedShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the addView below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // id holds the resource currently being looked up. The lookups run in this fixed order and
    // stop at the first null, so after a break id still names the first missing view.
    int id;
    missingId: {
      id = R.id.cv_status;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The cast requires the layout's root to be a RoundedShadowLayout. Any other root type
      // throws ClassCastException here, after all children were found.
      return new ItemPurchaseBinding((RoundedShadowLayout) rootView, cvStatus, divider,
          tvCreatedAt, tvItemName, tvOrderId, tvPrice, tvProductName, tvStatus);
    }
    // Reached only through a break. getResourceName turns the number into its full name, in the
    // form package:id/tv_price when the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
