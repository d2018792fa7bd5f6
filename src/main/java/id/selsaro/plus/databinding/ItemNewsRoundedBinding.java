/*
 * Wraps only the root of the item_news_rounded layout, which gives no child fields, so bind checks
 * and casts the root and nothing else; inflate builds the tree detached, adds it to parent on
 * request, then calls bind.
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

public final class ItemNewsRoundedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNewsRoundedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRoundedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time, so null is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemNewsRoundedBinding((ConstraintLayout) rootView);
  }
}
