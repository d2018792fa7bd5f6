/*
 * Binds the item_bookmark layout, rooted in a MaterialCardView, to one ImageView and two
 * TextViews, so callers can set them without their own id lookups. Both inflate overloads end in
 * bind, which resolves the three ids in order. It throws a NullPointerException naming the first
 * id that is absent.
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

/**
 * Fields are final and set only by the private constructor that bind calls, so each instance
 * reflects exactly the tree it was bound to.
 */
public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvUpdateNum;

  private ItemBookmarkBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvSeriesName, @NonNull TextView tvUpdateNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateNum = tvUpdateNum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the card's layout_ attributes have no params to build, and the card is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card itself; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // Third and last lookup. For example, a layout with iv_cover and tv_series_name but no
      // tv_update_num fails here with that id.
      id = R.id.tv_update_num;
      TextView tvUpdateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all three views are found.
      return new ItemBookmarkBinding((MaterialCardView) rootView, ivCover, tvSeriesName,
          tvUpdateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
