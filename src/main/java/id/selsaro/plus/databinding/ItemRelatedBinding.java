/*
 * Wraps the related-series item layout, a LinearLayout with a cover image and a series name, in
 * typed fields. inflate builds the view, optionally attaching it. bind finds both children beneath
 * the root and throws a NullPointerException with the name of the first missing one.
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

public final class ItemRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSeriesName;

  private ItemRelatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching happens only through addView,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedBinding bind(@NonNull View rootView) {
    // The cover is looked up before the name, so when both are missing the error names iv_cover.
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

      return new ItemRelatedBinding((LinearLayout) rootView, ivCover, tvSeriesName);
    }
    // Reached only after a break; the full resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
