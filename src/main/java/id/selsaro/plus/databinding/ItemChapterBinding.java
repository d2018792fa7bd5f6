/*
 * Inflates or binds item_chapter and keeps typed references to its divider, two ImageViews, three
 * LinearLayout action areas, a RelativeLayout container and two TextViews. Both inflate overloads
 * end in bind, which resolves nine ids in a fixed order and throws NullPointerException naming the
 * first one it cannot find. With no nested bindings here, every field is a plain view taken
 * straight from the root's descendants, and an instance exists only when all nine were found.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

/**
 * View binding for item_chapter: one chapter row with its comment, download and report actions.
 */
public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvDate;

  /**
   * Private; bind calls it only after every lookup returned a view, so no field is ever null.
   */
  private ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivDownload, @NonNull ImageView ivMarker, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llReport,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvChapterName,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDownload = ivDownload;
    this.ivMarker = ivMarker;
    this.llComment = llComment;
    this.llDownload = llDownload;
    this.llReport = llReport;
    this.rlContainer = rlContainer;
    this.tvChapterName = tvChapterName;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's layout_ attributes produce no layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it; with true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById looks only below rootView, so the root LinearLayout itself cannot
      // satisfy any of these ids.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step and throws ClassCastException if the layout's top
      // view has another type.
      return new ItemChapterBinding((LinearLayout) rootView, divider, ivDownload, ivMarker,
          llComment, llDownload, llReport, rlContainer, tvChapterName, tvDate);
    }
    // Lookups run in the order shown, so if both iv_marker and tv_date were absent the message
    // would name iv_marker, ending in id/iv_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
