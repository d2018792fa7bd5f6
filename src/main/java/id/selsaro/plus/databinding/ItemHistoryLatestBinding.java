/*
 * Binds the item_history_latest layout, whose LinearLayout root holds two image views and three
 * text views, to typed final fields. Inflating builds the tree and delegates to bind. bind finds
 * all five children in a fixed order and throws on the first one absent, so a returned binding
 * never holds a null view.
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

public final class ItemHistoryLatestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFlags;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSeriesName;

  private ItemHistoryLatestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFlags, @NonNull TextView tvGenre, @NonNull TextView tvInfo,
      @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFlags = ivFlags;
    this.tvGenre = tvGenre;
    this.tvInfo = tvInfo;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added by
    // addView instead, which places it last among the parent's children.
    View root = inflater.inflate(R.layout.item_history_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLatestBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the labeled block knows which ID failed.
    int id;
    missingId: {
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

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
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

      // Reached only when all five lookups succeed; the cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new ItemHistoryLatestBinding((LinearLayout) rootView, ivCover, ivFlags, tvGenre,
          tvInfo, tvSeriesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, for
    // example ending in id/tv_genre when only tv_genre is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
