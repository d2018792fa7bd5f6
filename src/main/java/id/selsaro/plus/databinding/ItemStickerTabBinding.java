/*
 * Binds the item_sticker_tab layout, a RelativeLayout root with an ImageView iv_icon and a plain
 * View tab_indicator. inflate creates the tree and delegates to bind, which checks both ids in
 * order and either builds the binding or throws naming the first one absent.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemStickerTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed only as View, so any view class under tab_indicator is accepted.
   */
  @NonNull
  public final View tabIndicator;

  private ItemStickerTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_tab, parent, false);
    // Requires a non-null parent when true; the attach happens after inflation so LayoutParams
    // already come from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after iv_icon was found; if both ids are missing, the error names iv_icon,
      // not tab_indicator.
      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast happens last, so a missing id is reported before a wrong root type.
      return new ItemStickerTabBinding((RelativeLayout) rootView, ivIcon, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
