/*
 * Binds the item_download layout, which has a RelativeLayout root, to six typed child fields.
 * inflate builds the view tree and hands it to bind. bind checks the six ids in a fixed order and
 * throws on the first one it cannot find, so every field of a built instance is non-null. The
 * instance holds only these references and no other state.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSeriesName;

  /**
   * Private, so only bind, after its checks, can create an instance.
   */
  private ItemDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvCover, @NonNull ImageView ivCover, @NonNull ImageView ivOptions,
      @NonNull TextView tvAmount, @NonNull TextView tvInfo, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ivOptions = ivOptions;
    this.tvAmount = tvAmount;
    this.tvInfo = tvInfo;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than parent, while
    // parent still supplies the layout params. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of the block with id still set to that child's id. Example: if
    // tv_info is absent, cv_cover through tv_amount pass, and the message ends with the resource
    // name of tv_info.
    missingId: {
      id = R.id.cv_cover;
      MaterialCardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemDownloadBinding((RelativeLayout) rootView, cvCover, ivCover, ivOptions,
          tvAmount, tvInfo, tvSeriesName);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
