/*
 * Binds the item_index_backdrop layout: a ConstraintLayout root with a card, two images and three
 * text views, held in final fields. Both inflate overloads create the tree from that layout and
 * pass it to bind. bind checks the six children one by one in field order. It either builds the
 * binding or throws a NullPointerException carrying the resource name of the first missing ID.
 * Callers then reach the views directly through the public fields and the root through getRoot.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemIndexBackdropBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the incoming view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBackdrop;

  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final ImageView ivFlags;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvUpdateInfo;

  private ItemIndexBackdropBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBackdrop, @NonNull ImageView ivBackdrop,
      @NonNull ImageView ivFlags, @NonNull TextView tvRank, @NonNull TextView tvSeriesName,
      @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.cvBackdrop = cvBackdrop;
    this.ivBackdrop = ivBackdrop;
    this.ivFlags = ivFlags;
    this.tvRank = tvRank;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind expects to receive.
    View root = inflater.inflate(R.layout.item_index_backdrop, parent, false);
    // Requires a non-null parent when true; addView appends the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBackdropBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, giving all
    // six checks one shared failure path.
    missingId: {
      id = R.id.cv_backdrop;
      MaterialCardView cvBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (cvBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_backdrop;
      ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_flags;
      ImageView ivFlags = ViewBindings.findChildViewById(rootView, id);
      if (ivFlags == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Only reached when none of the six lookups broke out of the block.
      return new ItemIndexBackdropBinding((ConstraintLayout) rootView, cvBackdrop, ivBackdrop,
          ivFlags, tvRank, tvSeriesName, tvUpdateInfo);
    }
    // Resolves the ID recorded before the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
