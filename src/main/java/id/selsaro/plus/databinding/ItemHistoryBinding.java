/*
 * Holds typed references to the views of the item_history layout: a RelativeLayout root with a
 * card, two images and three text views. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by ID and builds the binding only when all six are
 * found. Otherwise it throws, naming the first ID that was not found. The fields are final and set
 * once in the private constructor, so a binding keeps pointing at the same view tree.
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

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so it must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvSeriesName;

  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cvCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivOptions, @NonNull TextView tvChapterName,
      @NonNull TextView tvPage, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ivOptions = ivOptions;
    this.tvChapterName = tvChapterName;
    this.tvPage = tvPage;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below; a non-null parent still
    // lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cv_cover;
      // Checks run in this order and stop at the first miss; if cv_cover and tv_page are both
      // absent, the exception names cv_cover.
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

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemHistoryBinding((RelativeLayout) rootView, cvCover, ivCover, ivOptions,
          tvChapterName, tvPage, tvSeriesName);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/tv_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
