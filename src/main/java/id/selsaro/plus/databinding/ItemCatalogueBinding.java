/*
 * Wraps the item_catalogue layout, whose root is a ConstraintLayout, and exposes only that root,
 * since no child ids are bound.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import id.selsaro.plus.R;

public final class ItemCatalogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCatalogueBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the ConstraintLayout itself is returned and bound; attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.item_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no ids to look up, bind only rejects a null view and casts. A view that is not a
   * ConstraintLayout fails with ClassCastException instead of a missing-id error.
   */
  @NonNull
  public static ItemCatalogueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCatalogueBinding((ConstraintLayout) rootView);
  }
}
