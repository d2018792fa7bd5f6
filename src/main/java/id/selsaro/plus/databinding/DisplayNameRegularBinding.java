/*
 * Wraps the display_name_regular layout, a LinearLayout root holding a premium badge image and a
 * display-name text, in typed fields. inflate builds the view tree and hands it to bind. bind
 * finds both children once and either returns a complete instance or throws, so callers never see
 * a partly filled binding.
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
public final class DisplayNameRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgePremium;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private; bind is the only caller, and it calls only once both views are non-null.
   */
  private DisplayNameRegularBinding(@NonNull LinearLayout rootView,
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
  public static DisplayNameRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayNameRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gets layout params from parent while still returning the
    // inflated root for bind. Attachment happens explicitly below, and only when asked for; this
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.display_name_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayNameRegularBinding bind(@NonNull View rootView) {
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

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new DisplayNameRegularBinding((LinearLayout) rootView, ivBadgePremium, tvDisplayName);
    }
    // getResourceName turns the numeric id into its resource name for the message. With both views
    // absent, iv_badge_premium is the one named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
