/*
 * Binds the item_index_news_rounded layout by holding only its ConstraintLayout root, since no
 * child views are looked up. bind checks the root for null and casts it; inflate builds the tree
 * and calls bind.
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

public final class ItemIndexNewsRoundedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemIndexNewsRoundedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNewsRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_index_news_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsRoundedBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block; a null root is rejected here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemIndexNewsRoundedBinding((ConstraintLayout) rootView);
  }
}
