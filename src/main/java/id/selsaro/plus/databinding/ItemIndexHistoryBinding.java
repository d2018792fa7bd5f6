/*
 * Binds the item_index_history layout: a LinearLayout root with an included section, wrapped as
 * its own ItemActionTopBinding, and a RecyclerView. bind first locates the included root by
 * item_action_top and builds the nested binding from it. It then finds rv_content, throwing with
 * the resource name of whichever ID is missing first.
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

public final class ItemIndexHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included section rather than a raw view; the section's views are
   * reached through this object.
   */
  @NonNull
  public final ItemActionTopBinding itemActionTop;

  @NonNull
  public final RecyclerView rvContent;

  private ItemIndexHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemIndexHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_action_top;
      // Located as a plain View and handed as-is to ItemActionTopBinding.bind to wrap.
      View itemActionTop = ViewBindings.findChildViewById(rootView, id);
      if (itemActionTop == null) {
        break missingId;
      }
      // Runs before rv_content is looked up, so any exception thrown while binding the included
      // section propagates before that check.
      ItemActionTopBinding binding_itemActionTop = ItemActionTopBinding.bind(itemActionTop);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type raises ClassCastException.
      return new ItemIndexHistoryBinding((LinearLayout) rootView, binding_itemActionTop, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
