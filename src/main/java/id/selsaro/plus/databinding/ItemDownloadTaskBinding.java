/*
 * Binds the item_download_task layout, whose root is a FrameLayout, to eight typed children.
 * Callers inflate it through either inflate overload, or pass an existing tree to bind; both paths
 * reach the private constructor only through bind. bind searches for each id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. Every field of a
 * built instance is therefore non-null.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvState;

  /**
   * Stores the references without checks; bind has already ensured none of them is null.
   */
  private ItemDownloadTaskBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ImageView ivMarker, @NonNull ImageView ivOptions, @NonNull LinearLayout llOptions,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvChapterName,
      @NonNull TextView tvInfo, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMarker = ivMarker;
    this.ivOptions = ivOptions;
    this.llOptions = llOptions;
    this.rlContainer = rlContainer;
    this.tvChapterName = tvChapterName;
    this.tvInfo = tvInfo;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root rather than parent; any
    // attaching is done by the explicit addView below. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id still holding the id just searched. Example:
    // if rl_container is absent, divider through ll_options pass, and the thrown message names
    // rl_container.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a FrameLayout.
      return new ItemDownloadTaskBinding((FrameLayout) rootView, divider, ivMarker, ivOptions,
          llOptions, rlContainer, tvChapterName, tvInfo, tvState);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
