/*
 * Gives typed, final references to the required views of layout_series_comments. Both inflate
 * overloads build the view tree and pass its root to bind. bind searches the root's children for
 * each id in turn and reaches the private constructor only if all five are found. The included
 * empty-state view is not stored raw but wrapped in its own LayoutEmptyBinding, so callers reach
 * its children through that nested binding.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class LayoutSeriesCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOpenComments;

  @NonNull
  public final LayoutEmptyBinding layoutEmptyComment;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvTitle;

  private LayoutSeriesCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOpenComments, @NonNull LayoutEmptyBinding layoutEmptyComment,
      @NonNull LinearLayout llComments, @NonNull RecyclerView rvComment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenComments = btnOpenComments;
    this.layoutEmptyComment = layoutEmptyComment;
    this.llComments = llComments;
    this.rvComment = rvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attaching is always done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_series_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btn_open_comments;
      MaterialButton btnOpenComments = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenComments == null) {
        break missingId;
      }

      id = R.id.layout_empty_comment;
      View layoutEmptyComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyComment == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, as nothing here
      // catches it.
      LayoutEmptyBinding binding_layoutEmptyComment = LayoutEmptyBinding.bind(layoutEmptyComment);

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after every
      // child has been found.
      return new LayoutSeriesCommentsBinding((LinearLayout) rootView, btnOpenComments,
          binding_layoutEmptyComment, llComments, rvComment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
