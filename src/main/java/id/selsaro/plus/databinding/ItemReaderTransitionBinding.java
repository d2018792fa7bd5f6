/*
 * Binds the reader transition layout, which has no child views to look up; the binding just holds
 * and returns its ConstraintLayout root. Both inflate overloads feed the inflated view to bind.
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

public final class ItemReaderTransitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemReaderTransitionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the binding gets the root either way. addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reader_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderTransitionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ItemReaderTransitionBinding((ConstraintLayout) rootView);
  }
}
