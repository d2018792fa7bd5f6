/*
 * Gives typed access to a purchase status card: a MaterialCardView root with a nested
 * MaterialCardView, an image view and two text views found beneath it. Both inflate overloads run
 * through bind, which requires all four children and throws on the first one absent. getRoot
 * returns the card type itself, so callers can use card methods without casting.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class LayoutPurchaseStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A different object from rootView though the type is the same; the root is only cast, while
   * this one must be a descendant found by cv_status_icon.
   */
  @NonNull
  public final MaterialCardView cvStatusIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final TextView tvStatusTitle;

  private LayoutPurchaseStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvStatusIcon, @NonNull ImageView ivStatusIcon,
      @NonNull TextView tvStatusMessage, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.cvStatusIcon = cvStatusIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusMessage = tvStatusMessage;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives layout parameters without attaching; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run cv_status_icon, iv_status_icon, tv_status_message, tv_status_title; id tracks
    // the current one so a break reports exactly that ID.
    missingId: {
      id = R.id.cv_status_icon;
      MaterialCardView cvStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_status_message;
      TextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException even though
      // all four children were found.
      return new LayoutPurchaseStatusBinding((MaterialCardView) rootView, cvStatusIcon, ivStatusIcon,
          tvStatusMessage, tvStatusTitle);
    }
    // For example, if only tv_status_title is absent, the message ends with its full resource
    // name, such as package:id/tv_status_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
