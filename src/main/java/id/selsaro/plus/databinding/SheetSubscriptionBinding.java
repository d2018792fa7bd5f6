/*
 * Maps the sheet_subscription layout to typed fields: a LinearLayout root, a divider view and a
 * FrameLayout container. Both inflate overloads build the view tree from the layout resource and
 * then hand its root to bind. bind looks up each required child by ID and builds the binding only
 * when all are found. A layout that lacks a required view therefore fails when the binding is
 * created, not when a field is first used.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class SheetSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flContainer;

  private SheetSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, so bind receives the view it expects. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.sheet_subscription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSubscriptionBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Each failed lookup stores its ID and breaks to the throw below, so reaching the return means
    // every view was found. If both divider and fl_container are absent, only divider is reported.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container);
      if (flContainer == null) {
        id = R.id.fl_container;
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new SheetSubscriptionBinding((LinearLayout) rootView, divider, flContainer);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
