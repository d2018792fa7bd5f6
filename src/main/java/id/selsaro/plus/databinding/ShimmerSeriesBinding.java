/*
 * Maps the shimmer_series layout to a FrameLayout root holding a ConstraintLayout, an ImageView
 * and one more child view. Inflation and binding follow one path: inflate builds the views from
 * the layout resource, then bind finds each required child by ID. bind returns the binding only
 * when all three are present and throws naming the first absent ID otherwise. bind can also wrap a
 * view tree that was inflated elsewhere, as long as its root is a FrameLayout.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ShimmerSeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRectangle;

  @NonNull
  public final ImageView ivRectangle;

  @NonNull
  public final View tvStatusTitle;

  private ShimmerSeriesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRectangle, @NonNull ImageView ivRectangle,
      @NonNull View tvStatusTitle) {
    this.rootView = rootView;
    this.clRectangle = clRectangle;
    this.ivRectangle = ivRectangle;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, not the parent, which bind
    // relies on. Adding to a non-null parent is done afterward when requested.
    View root = inflater.inflate(R.layout.shimmer_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSeriesBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Control leaves this block either by returning a complete binding or by breaking with the ID
    // of the first missing view, which the throw below reports.
    missingId: {
      ConstraintLayout clRectangle = ViewBindings.findChildViewById(rootView, R.id.cl_rectangle);
      if (clRectangle == null) {
        id = R.id.cl_rectangle;
        break missingId;
      }

      // The result is assigned to an ImageView, so a view with this ID of an unrelated class fails
      // with ClassCastException rather than the missing-view error.
      ImageView ivRectangle = ViewBindings.findChildViewById(rootView, R.id.iv_rectangle);
      if (ivRectangle == null) {
        id = R.id.iv_rectangle;
        break missingId;
      }

      View tvStatusTitle = ViewBindings.findChildViewById(rootView, R.id.tv_status_title);
      if (tvStatusTitle == null) {
        id = R.id.tv_status_title;
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ShimmerSeriesBinding((FrameLayout) rootView, clRectangle, ivRectangle,
          tvStatusTitle);
    }
    // The resource name makes the failure readable, for example naming iv_rectangle instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
