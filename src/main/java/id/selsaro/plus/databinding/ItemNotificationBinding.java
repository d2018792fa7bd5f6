/*
 * Holds typed references to the views of the item_notification layout, whose root is a
 * RoundedShadowLayout. The inflate overloads build that layout and pass its root to bind. bind
 * finds eight required children in a fixed order, including the nested cl_rectangle and
 * cv_rectangle containers, and builds the holder only when all are found; otherwise it throws with
 * the first missing id. Fields are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;
import id.selsaro.plus.ui.widget.RoundedShadowLayout;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Typed as RoundedShadowLayout because bind casts the root to that class; reached only through
   * getRoot.
   */
  @NonNull
  private final RoundedShadowLayout rootView;

  @NonNull
  public final ConstraintLayout clRectangle;

  @NonNull
  public final CardView cvRectangle;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivRectangle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNotificationBinding(@NonNull RoundedShadowLayout rootView,
      @NonNull ConstraintLayout clRectangle, @NonNull CardView cvRectangle,
      @NonNull ImageView ivOptions, @NonNull ImageView ivRectangle, @NonNull TextView tvCategory,
      @NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRectangle = clRectangle;
    this.cvRectangle = cvRectangle;
    this.ivOptions = ivOptions;
    this.ivRectangle = ivRectangle;
    this.tvCategory = tvCategory;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundedShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the notification root, not parent, so bind always
    // receives the item view; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: with cv_rectangle absent, cl_rectangle passes, id is set to R.id.cv_rectangle, the
    // lookup yields null, and that id is reported while iv_options and the rest are never
    // searched.
    missingId: {
      id = R.id.cl_rectangle;
      ConstraintLayout clRectangle = ViewBindings.findChildViewById(rootView, id);
      if (clRectangle == null) {
        break missingId;
      }

      id = R.id.cv_rectangle;
      CardView cvRectangle = ViewBindings.findChildViewById(rootView, id);
      if (cvRectangle == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_rectangle;
      ImageView ivRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children were found before this cast; a root of another type throws
      // ClassCastException here.
      return new ItemNotificationBinding((RoundedShadowLayout) rootView, clRectangle, cvRectangle,
          ivOptions, ivRectangle, tvCategory, tvMessage, tvTime, tvTitle);
    }
    // getResourceName maps the id left by the break to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
