package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import id.selsaro.plus.R;

/**
 * View binding for activity_catalogue, whose layout has no view with an id.
 */
public final class ActivityCatalogueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only bind calls this, after checking that the root is present.
   */
  private ActivityCatalogueBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogueBinding bind(@NonNull View rootView) {
    // With no child to look up, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a CoordinatorLayout, or this cast throws a ClassCastException.
    return new ActivityCatalogueBinding((CoordinatorLayout) rootView);
  }
}
