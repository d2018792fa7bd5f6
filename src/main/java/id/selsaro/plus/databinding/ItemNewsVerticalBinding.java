/*
 * Holds typed references to the views of the item_news_vertical layout, whose root is a
 * MaterialCardView. The inflate overloads build that layout and pass its root to bind. bind finds
 * eleven required children in a fixed order and reuses the root itself as the item card. It then
 * either builds the holder or throws, naming the first absent id. Every field is final and set
 * once by the private constructor, so no binding exists with a missing view.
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

public final class ItemNewsVerticalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvFeatured;

  /**
   * The same object as rootView: bind takes it from the root by cast, not by a child lookup, so
   * the item card and the root cannot differ.
   */
  @NonNull
  public final MaterialCardView cvItem;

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

  private ItemNewsVerticalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvFeatured, @NonNull MaterialCardView cvItem,
      @NonNull ImageView ivBackdrop, @NonNull ImageView ivFeatured, @NonNull ImageView ivFlags,
      @NonNull ImageView ivScore, @NonNull LinearLayout llContent, @NonNull TextView tvDescribe,
      @NonNull TextView tvFeatured, @NonNull TextView tvScore, @NonNull TextView tvSeriesName,
      @NonNull TextView tvTypeGenre, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.cvFeatured = cvFeatured;
    this.cvItem = cvItem;
    this.ivBackdrop = ivBackdrop;
    this.ivFeatured = ivFeatured;
    this.ivFlags = ivFlags;
    this.ivScore = ivScore;
    this.llContent = llContent;
    this.tvDescribe = tvDescribe;
    this.tvFeatured = tvFeatured;
    this.tvScore = tvScore;
    this.tvSeriesName = tvSeriesName;
    this.tvTypeGenre = tvTypeGenre;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the card itself, not parent, so bind always receives
    // the item root; a true attachToParent with a null parent throws on the addView call.
    View root = inflater.inflate(R.layout.item_news_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsVerticalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if iv_score is the only absent child, the checks for cv_featured through iv_flags
    // pass, id is set to R.id.iv_score, the lookup returns null, and the thrown message names
    // iv_score.
    missingId: {
      id = R.id.cv_featured;
      MaterialCardView cvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (cvFeatured == null) {
        break missingId;
      }

      // No lookup and no null check here, and id keeps the value R.id.cv_featured; a root that is
      // not a MaterialCardView throws ClassCastException at this point, before the remaining
      // children are searched.
      MaterialCardView cvItem = (MaterialCardView) rootView;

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

      // Casts the root a second time for rootView, so rootView and cvItem end up referring to the
      // same card.
      return new ItemNewsVerticalBinding((MaterialCardView) rootView, cvFeatured, cvItem,
          ivBackdrop, ivFeatured, ivFlags, ivScore, llContent, tvDescribe, tvFeatured, tvScore,
          tvSeriesName, tvTypeGenre, tvUpdateInfo);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
