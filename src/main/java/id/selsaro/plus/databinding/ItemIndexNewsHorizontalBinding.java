/*
 * Binds the item_index_news_horizontal layout, a LinearLayout root that contains an included
 * section wrapped as ItemActionTopBinding and a RecyclerView. bind works in two steps: the include
 * is found and wrapped first, then rv_content is found. The first missing ID is reported in a
 * NullPointerException.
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

public final class ItemIndexNewsHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the included section through its own binding, so its inner views are reached as
   * itemActionTop's fields.
   */
  @NonNull
  public final ItemActionTopBinding itemActionTop;

  @NonNull
  public final RecyclerView rvContent;

  private ItemIndexNewsHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static ItemIndexNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true the root is appended to parent next, which then
    // must not be null.
    View root = inflater.inflate(R.layout.item_index_news_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the value of the lookup that failed.
    missingId: {
      id = R.id.item_action_top;
      View itemActionTop = ViewBindings.findChildViewById(rootView, id);
      if (itemActionTop == null) {
        break missingId;
      }
      // Called only after the include was found; any exception from it stops bind before
      // rv_content is examined.
      ItemActionTopBinding binding_itemActionTop = ItemActionTopBinding.bind(itemActionTop);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached once both lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemIndexNewsHorizontalBinding((LinearLayout) rootView, binding_itemActionTop,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
