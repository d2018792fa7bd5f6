/*
 * Binds the item_trend layout, a MaterialCardView root holding seven required views: a CardView,
 * two ImageViews and four TextViews. Callers obtain it through inflate, which inflates the layout
 * and optionally adds it to a parent, or through bind on an existing tree. bind looks the ids up
 * one after another and returns a fully populated binding, or throws a NullPointerException naming
 * the first id that is absent.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemTrendBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFlags;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvUpdateInfo;

  private ItemTrendBinding(@NonNull MaterialCardView rootView, @NonNull CardView cvCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivFlags, @NonNull TextView tvChapterName,
      @NonNull TextView tvRank, @NonNull TextView tvSeriesName, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ivFlags = ivFlags;
    this.tvChapterName = tvChapterName;
    this.tvRank = tvRank;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutParams for the root are not created from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trend, parent, false);
    // parent must be non-null here; it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if cv_cover and tv_rank were both missing, the break at
      // cv_cover fires first and the message names cv_cover, leaving the other six ids unchecked.
      id = R.id.cv_cover;
      // The declared local type fixes the cast; a view of another class under cv_cover would throw
      // ClassCastException instead of the missing-view error.
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_flags;
      ImageView ivFlags = ViewBindings.findChildViewById(rootView, id);
      if (ivFlags == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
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

      // The root is cast to MaterialCardView only after all seven lookups succeed.
      return new ItemTrendBinding((MaterialCardView) rootView, cvCover, ivCover, ivFlags,
          tvChapterName, tvRank, tvSeriesName, tvUpdateInfo);
    }
    // Reached only through a break, so id is always one of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
