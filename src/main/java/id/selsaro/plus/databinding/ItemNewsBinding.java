/*
 * Binds item_news, a card layout whose root CardView also serves as the cvItem field, plus
 * fourteen children found by id. These are a featured MaterialCardView, four ImageViews, a
 * LinearLayout and eight TextViews. bind looks them up in field order, skipping cvItem, and throws
 * naming the first absent id. Once all are found, the private constructor receives them
 * positionally together with the root twice.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemNewsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object stored in cvItem.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cvFeatured;

  /**
   * Not a separate child: bind assigns the root itself here, so cvItem and getRoot() return one
   * CardView.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final ImageView ivFeatured;

  @NonNull
  public final ImageView ivFlags;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvTypeGenre;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateNum;

  /**
   * Private, so only bind creates instances. Eight TextView parameters sit side by side, so a
   * misordered argument in bind would compile yet swap which view each field refers to.
   */
  private ItemNewsBinding(@NonNull CardView rootView, @NonNull MaterialCardView cvFeatured,
      @NonNull CardView cvItem, @NonNull ImageView ivBackdrop, @NonNull ImageView ivFeatured,
      @NonNull ImageView ivFlags, @NonNull ImageView ivScore, @NonNull LinearLayout llContent,
      @NonNull TextView tvChapterName, @NonNull TextView tvDescribe, @NonNull TextView tvFeatured,
      @NonNull TextView tvScore, @NonNull TextView tvSeriesName, @NonNull TextView tvTypeGenre,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateNum) {
    this.rootView = rootView;
    this.cvFeatured = cvFeatured;
    this.cvItem = cvItem;
    this.ivBackdrop = ivBackdrop;
    this.ivFeatured = ivFeatured;
    this.ivFlags = ivFlags;
    this.ivScore = ivScore;
    this.llContent = llContent;
    this.tvChapterName = tvChapterName;
    this.tvDescribe = tvDescribe;
    this.tvFeatured = tvFeatured;
    this.tvScore = tvScore;
    this.tvSeriesName = tvSeriesName;
    this.tvTypeGenre = tvTypeGenre;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateNum = tvUpdateNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is added below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookup order follows the fields, so with tv_describe and tv_update_num both missing the
      // message names tv_describe.
      id = R.id.cv_featured;
      MaterialCardView cvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cvFeatured == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. This cast runs after cv_featured is found and
      // before any other lookup, so a non-CardView root throws ClassCastException here even if
      // later children are also missing.
      CardView cvItem = (CardView) rootView;

      id = R.id.iv_backdrop;
      ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdrop == null) {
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

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_featured;
      TextView tvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      // tv_score and iv_score are separate ids, each required on its own.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_type_genre;
      TextView tvTypeGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGenre == null) {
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

      // The root was already cast successfully for cvItem, so this second cast cannot fail.
      return new ItemNewsBinding((CardView) rootView, cvFeatured, cvItem, ivBackdrop, ivFeatured,
          ivFlags, ivScore, llContent, tvChapterName, tvDescribe, tvFeatured, tvScore, tvSeriesName,
          tvTypeGenre, tvUpdateInfo, tvUpdateNum);
    }
    // Only the break path reaches this; id names the first lookup that came back null, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
