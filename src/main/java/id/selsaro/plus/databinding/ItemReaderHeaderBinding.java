/*
 * Gives typed access to the reader header layout: a divider, an information block with title and
 * message text, and the chapter name label. bind finds these five views beneath the root in a
 * fixed order. It throws a NullPointerException naming the first one missing. Both inflate
 * overloads end in bind.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemReaderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * llInformation is checked separately from tvInfoTitle and tvInfoMessage, and bind requires all
   * three.
   */
  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvInfoMessage;

  @NonNull
  public final TextView tvInfoTitle;

  private ItemReaderHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llInformation, @NonNull TextView tvChapterName,
      @NonNull TextView tvInfoMessage, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.llInformation = llInformation;
    this.tvChapterName = tvChapterName;
    this.tvInfoMessage = tvInfoMessage;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching. It needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reader_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderHeaderBinding bind(@NonNull View rootView) {
    // id names the lookup in progress. After a break, the message reports the first missing view
    // in the order divider, ll_information, tv_chapter_name, tv_info_message, tv_info_title.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_info_message;
      TextView tvInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // All five views were found. The root must still be a LinearLayout for the cast to succeed.
      return new ItemReaderHeaderBinding((LinearLayout) rootView, divider, llInformation,
          tvChapterName, tvInfoMessage, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
