/*
 * Wraps the item_sticker layout, whose root is itself the only view: an ImageView with no children
 * to look up. bind just checks and casts the root, and inflate feeds it a freshly inflated tree.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.selsaro.plus.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemStickerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path besides the cast below; with no child ids there
    // is no missing-view lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStickerBinding((ImageView) rootView);
  }
}
