/*
 * Holds typed references to the views of the sheet_chapter layout: a CoordinatorLayout root with a
 * chapter RecyclerView, an info text, two sort texts and two dividers. Callers either call
 * inflate, which creates the layout and hands the new root to bind, or call bind on a view tree
 * they already have. bind resolves every child by id in a fixed order and builds the instance only
 * when all six are present. The constructor is private and bind is its only caller, so an instance
 * holds no null view. The fields are final and set once.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class SheetChapterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSort;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSortBegin;

  @NonNull
  public final TextView tvSortEnding;

  private SheetChapterBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull View dividerSort, @NonNull RecyclerView rvChapter, @NonNull TextView tvInfo,
      @NonNull TextView tvSortBegin, @NonNull TextView tvSortEnding) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerSort = dividerSort;
    this.rvChapter = rvChapter;
    this.tvInfo = tvInfo;
    this.tvSortBegin = tvSortBegin;
    this.tvSortEnding = tvSortEnding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ parameters are not applied, and the root stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the sheet root itself rather than
    // the parent. parent only supplies layout params here; any attach is done by addView below.
    View root = inflater.inflate(R.layout.sheet_chapter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChapterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found. For example, if divider and divider_sort exist but rv_chapter
    // does not, the message names rv_chapter and tv_info is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_sort;
      View dividerSort = ViewBindings.findChildViewById(rootView, id);
      if (dividerSort == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sort_begin;
      TextView tvSortBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBegin == null) {
        break missingId;
      }

      id = R.id.tv_sort_ending;
      TextView tvSortEnding = ViewBindings.findChildViewById(rootView, id);
      if (tvSortEnding == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new SheetChapterBinding((CoordinatorLayout) rootView, divider, dividerSort, rvChapter,
          tvInfo, tvSortBegin, tvSortEnding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
