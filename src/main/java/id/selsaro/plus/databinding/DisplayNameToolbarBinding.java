/*
 * Gives typed access to the premium badge image and the display-name text of the
 * display_name_toolbar layout, rooted at a LinearLayout. bind performs both lookups up front and
 * throws on the first one that fails. The inflate overloads only create the views, optionally add
 * them to a parent, and delegate to bind.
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
public final class DisplayNameToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgePremium;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private, so a binding always holds both children, as verified by bind.
   */
  private DisplayNameToolbarBinding(@NonNull LinearLayout rootView,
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
  public static DisplayNameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayNameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value and still uses parent for layout
    // params. The explicit addView does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.display_name_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayNameToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_badge_premium;
      ImageView ivBadgePremium = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgePremium == null) {
        break missingId;
      }

      // Reached only after the badge was found, so a failure here always reports tv_display_name.
      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type raises ClassCastException.
      return new DisplayNameToolbarBinding((LinearLayout) rootView, ivBadgePremium, tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
