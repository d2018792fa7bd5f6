/*
 * Binds the item_index_news_vertical_grid layout, a LinearLayout root with a nested action-top
 * binding and a RecyclerView. inflate creates the tree and calls bind. bind requires both
 * children, looking up item_action_top first and then rv_content, and throws with the resource
 * name of the first one it cannot find.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemIndexNewsVerticalGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the item_action_top child during bind.
   */
  @NonNull
  public final ItemActionTopBinding itemActionTop;

  @NonNull
  public final RecyclerView rvContent;

  private ItemIndexNewsVerticalGridBinding(@NonNull LinearLayout rootView,
      @NonNull ItemActionTopBinding itemActionTop, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.itemActionTop = itemActionTop;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNewsVerticalGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsVerticalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_news_vertical_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsVerticalGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.item_action_top;
      View itemActionTop = ViewBindings.findChildViewById(rootView, id);
      if (itemActionTop == null) {
        break missingId;
      }
      ItemActionTopBinding binding_itemActionTop = ItemActionTopBinding.bind(itemActionTop);

      // Looked up only after the nested binding exists, so a layout missing both children reports
      // item_action_top.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // after both lookups succeeded.
      return new ItemIndexNewsVerticalGridBinding((LinearLayout) rootView, binding_itemActionTop,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
