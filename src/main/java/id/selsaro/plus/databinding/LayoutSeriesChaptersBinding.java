/*
 * Binds the layout_series_chapters view tree to typed fields: a CardView with its TextView
 * labelled for opening a chapter list, an action ImageView inside a RelativeLayout, a RecyclerView
 * for chapters, and a title TextView. inflate builds the tree from R.layout.layout_series_chapters
 * and delegates to bind. bind locates the six children in a fixed order and builds the binding
 * only when none is missing. Setting up the RecyclerView and filling the text is left to whoever
 * holds the binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class LayoutSeriesChaptersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOpenChapterList;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvOpenChapterList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references. Null checks and type checks all happen in bind before this constructor
   * runs.
   */
  private LayoutSeriesChaptersBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvOpenChapterList, @NonNull ImageView ivAction,
      @NonNull RelativeLayout rlAction, @NonNull RecyclerView rvChapter,
      @NonNull TextView tvOpenChapterList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvOpenChapterList = cvOpenChapterList;
    this.ivAction = ivAction;
    this.rlAction = rlAction;
    this.rvChapter = rvChapter;
    this.tvOpenChapterList = tvOpenChapterList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, so the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView below attaches when requested and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_series_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesChaptersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // On the first null lookup the break jumps past the return to the throw, with id still set to
    // the failed id. If cv_open_chapter_list, iv_action and rl_action resolve but rv_chapter does
    // not, the message names rv_chapter, and tv_open_chapter_list and tv_title are not searched.
    missingId: {
      id = R.id.cv_open_chapter_list;
      CardView cvOpenChapterList = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenChapterList == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      // Any RecyclerView subclass with this id also fits the field type.
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_open_chapter_list;
      TextView tvOpenChapterList = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenChapterList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the NullPointerException below.
      return new LayoutSeriesChaptersBinding((LinearLayout) rootView, cvOpenChapterList, ivAction,
          rlAction, rvChapter, tvOpenChapterList, tvTitle);
    }
    // Converts the int id held in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
