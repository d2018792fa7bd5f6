/*
 * Exposes the reader footer layout as typed fields: its buttons, reaction icons and containers,
 * share and bookmark rows, chapter and series labels, and two nested comment preview bindings.
 * inflate resolves layout params against the optional parent, attaches only on request and calls
 * bind. bind walks twenty-four ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. For the two comment previews it wraps the found view with
 * ItemCommentPreviewBinding.bind, so callers reach their inner views through itemComment1 and
 * itemComment2.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class ItemReaderFooterBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNextChapter;

  @NonNull
  public final MaterialButton btnOpenComments;

  /**
   * These three containers are looked up separately from their matching ivReact1 to ivReact3
   * icons, and bind requires all six.
   */
  @NonNull
  public final FrameLayout flReact1;

  @NonNull
  public final FrameLayout flReact2;

  @NonNull
  public final FrameLayout flReact3;

  /**
   * These are bindings, not views: each wraps a subtree found by id. Its own views are reached
   * through the wrapper rather than through this class.
   */
  @NonNull
  public final ItemCommentPreviewBinding itemComment1;

  @NonNull
  public final ItemCommentPreviewBinding itemComment2;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivReact;

  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBookmark;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llReaction;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvReact;

  @NonNull
  public final TextView tvReactNum;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvShare;

  /**
   * Private; bind is the only caller, and it passes the wrapped preview bindings rather than the
   * raw views.
   */
  private ItemReaderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNextChapter, @NonNull MaterialButton btnOpenComments,
      @NonNull FrameLayout flReact1, @NonNull FrameLayout flReact2, @NonNull FrameLayout flReact3,
      @NonNull ItemCommentPreviewBinding itemComment1,
      @NonNull ItemCommentPreviewBinding itemComment2, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivReact, @NonNull ImageView ivReact1, @NonNull ImageView ivReact2,
      @NonNull ImageView ivReact3, @NonNull ImageView ivShare, @NonNull LinearLayout llBookmark,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llReact,
      @NonNull LinearLayout llReaction, @NonNull LinearLayout llShare,
      @NonNull TextView tvBookmark, @NonNull TextView tvChapterName, @NonNull TextView tvReact,
      @NonNull TextView tvReactNum, @NonNull TextView tvSeriesName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnNextChapter = btnNextChapter;
    this.btnOpenComments = btnOpenComments;
    this.flReact1 = flReact1;
    this.flReact2 = flReact2;
    this.flReact3 = flReact3;
    this.itemComment1 = itemComment1;
    this.itemComment2 = itemComment2;
    this.ivBookmark = ivBookmark;
    this.ivReact = ivReact;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivShare = ivShare;
    this.llBookmark = llBookmark;
    this.llComments = llComments;
    this.llReact = llReact;
    this.llReaction = llReaction;
    this.llShare = llShare;
    this.tvBookmark = tvBookmark;
    this.tvChapterName = tvChapterName;
    this.tvReact = tvReact;
    this.tvReactNum = tvReactNum;
    this.tvSeriesName = tvSeriesName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the footer detached, with no parent, leaving the caller to add getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for it. The view is
    // attached by addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reader_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderFooterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Each break leaves it on the first missing view, so the
    // message below names that view and not a later id.
    int id;
    missingId: {
      id = R.id.btn_next_chapter;
      MaterialButton btnNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnNextChapter == null) {
        break missingId;
      }

      id = R.id.btn_open_comments;
      MaterialButton btnOpenComments = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenComments == null) {
        break missingId;
      }

      id = R.id.fl_react1;
      FrameLayout flReact1 = ViewBindings.findChildViewById(rootView, id);
      if (flReact1 == null) {
        break missingId;
      }

      id = R.id.fl_react2;
      FrameLayout flReact2 = ViewBindings.findChildViewById(rootView, id);
      if (flReact2 == null) {
        break missingId;
      }

      id = R.id.fl_react3;
      FrameLayout flReact3 = ViewBindings.findChildViewById(rootView, id);
      if (flReact3 == null) {
        break missingId;
      }

      // Only the presence of this view is checked here. The whole view is then handed to
      // ItemCommentPreviewBinding.bind.
      id = R.id.item_comment1;
      View itemComment1 = ViewBindings.findChildViewById(rootView, id);
      if (itemComment1 == null) {
        break missingId;
      }
      // The preview is bound at once, so whatever that bind does with the subtree runs before the
      // lookups that follow.
      ItemCommentPreviewBinding binditemComment1 = ItemCommentPreviewBinding.bind(itemComment1);

      id = R.id.item_comment2;
      View itemComment2 = ViewBindings.findChildViewById(rootView, id);
      if (itemComment2 == null) {
        break missingId;
      }
      // The second preview is handled like the first. The two wrappers are separate objects over
      // views found by different ids.
      ItemCommentPreviewBinding binditemComment2 = ItemCommentPreviewBinding.bind(itemComment2);

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

      // Each of the three numbered reaction icons is required on its own; removing one from the
      // layout makes bind throw for its id.
      id = R.id.iv_react1;
      ImageView ivReact1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact1 == null) {
        break missingId;
      }

      id = R.id.iv_react2;
      ImageView ivReact2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact2 == null) {
        break missingId;
      }

      id = R.id.iv_react3;
      ImageView ivReact3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact3 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The row containers come after every icon. A layout missing both an icon and a row
      // therefore reports the icon.
      id = R.id.ll_bookmark;
      LinearLayout llBookmark = ViewBindings.findChildViewById(rootView, id);
      if (llBookmark == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_react;
      LinearLayout llReact = ViewBindings.findChildViewById(rootView, id);
      if (llReact == null) {
        break missingId;
      }

      id = R.id.ll_reaction;
      LinearLayout llReaction = ViewBindings.findChildViewById(rootView, id);
      if (llReaction == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The labels are checked last. tv_chapter_name and tv_series_name are searched only beneath
      // this footer's root, so the same ids in other layouts do not clash.
      id = R.id.tv_bookmark;
      TextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_react;
      TextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tv_react_num;
      TextView tvReactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReactNum == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ItemReaderFooterBinding((LinearLayout) rootView, btnNextChapter, btnOpenComments,
          flReact1, flReact2, flReact3, binditemComment1, binditemComment2, ivBookmark, ivReact,
          ivReact1, ivReact2, ivReact3, ivShare, llBookmark, llComments, llReact, llReaction,
          llShare, tvBookmark, tvChapterName, tvReact, tvReactNum, tvSeriesName, tvShare);
    }
    // Converts the numeric id to its full resource name for the exception text, in the form
    // package:id/ll_share when the share row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
