/*
 * Holds typed references to the premium badge image and the display-name text inside the
 * display_name_medium layout, whose root is a LinearLayout. Instances come only from inflate or
 * bind. These look up both children once and fail fast if either is absent, so the public fields
 * can be used later without further lookups or null checks.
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

/** @noinspection all*/
public final class DisplayNameMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgePremium;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private, so every instance comes from bind after both child views have been found.
   */
  private DisplayNameMediumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadgePremium, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.ivBadgePremium = ivBadgePremium;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayNameMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayNameMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false keeps inflate
    // returning the layout's own root rather than parent, and the addView below does the
    // attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.display_name_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayNameMediumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_badge_premium;
      ImageView ivBadgePremium = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgePremium == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DisplayNameMediumBinding((LinearLayout) rootView, ivBadgePremium, tvDisplayName);
    }
    // Only the first missing id is reported. If both children are absent, the message names
    // iv_badge_premium because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
