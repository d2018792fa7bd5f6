/*
 * Maps the shimmer_purchase_detail layout to a FrameLayout root plus a CardView and two further
 * child views. inflate creates the tree from the resource and optionally attaches it to a parent.
 * bind then resolves the three children by ID in a fixed order, failing on the first one absent.
 * The resulting fields are final, so callers get direct references with no later lookups.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ShimmerPurchaseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final View tv1;

  @NonNull
  public final View tvStatusTitle;

  private ShimmerPurchaseDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView cv1,
      @NonNull View tv1, @NonNull View tvStatusTitle) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.tv1 = tv1;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root; attaching
    // happens separately below only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_purchase_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPurchaseDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // The lookups run in field order, and the first null breaks out with that ID. If cv_1 and
    // tv_status_title are both missing, the message names cv_1.
    missingId: {
      CardView cv1 = ViewBindings.findChildViewById(rootView, R.id.cv_1);
      if (cv1 == null) {
        id = R.id.cv_1;
        break missingId;
      }

      // Because tv_1 is looked up as a plain View, any view class with that ID satisfies it.
      View tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }

      View tvStatusTitle = ViewBindings.findChildViewById(rootView, R.id.tv_status_title);
      if (tvStatusTitle == null) {
        id = R.id.tv_status_title;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShimmerPurchaseDetailBinding((FrameLayout) rootView, cv1, tv1, tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
