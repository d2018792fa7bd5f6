/*
 * Holds typed references to the views of the item_news_horizontal layout so a caller can fill a
 * list item without searching the view tree each time. Both inflate overloads build the tree from
 * that layout and pass its root to bind, which looks up ten required children in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. All fields are final
 * and set once by the private constructor, so a binding can only exist when every child was found.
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

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemNewsHorizontalBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvFeatured;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFeatured;

  @NonNull
  public final ImageView ivFlags;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateNum;

  private ItemNewsHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvFeatured, @NonNull ImageView ivCover,
      @NonNull ImageView ivFeatured, @NonNull ImageView ivFlags, @NonNull TextView tvChapterName,
      @NonNull TextView tvFeatured, @NonNull TextView tvGenre, @NonNull TextView tvSeriesName,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateNum) {
    this.rootView = rootView;
    this.cvFeatured = cvFeatured;
    this.ivCover = ivCover;
    this.ivFeatured = ivFeatured;
    this.ivFlags = ivFlags;
    this.tvChapterName = tvChapterName;
    this.tvFeatured = tvFeatured;
    this.tvGenre = tvGenre;
    this.tvSeriesName = tvSeriesName;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateNum = tvUpdateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor sized by parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, so bind always gets the item view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_news_horizontal, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHorizontalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if cv_featured exists but iv_cover does not, id has just been set to R.id.iv_cover
    // when the lookup returns null, so the message names iv_cover and no later child is checked.
    missingId: {
      id = R.id.cv_featured;
      MaterialCardView cvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cvFeatured == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_featured;
      ImageView ivFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatured == null) {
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

      id = R.id.tv_featured;
      TextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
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

      id = R.id.tv_update_num;
      TextView tvUpdateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemNewsHorizontalBinding((LinearLayout) rootView, cvFeatured, ivCover, ivFeatured,
          ivFlags, tvChapterName, tvFeatured, tvGenre, tvSeriesName, tvUpdateInfo, tvUpdateNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
