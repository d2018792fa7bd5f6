/*
 * Binds the item_index_news_vertical layout: a LinearLayout root holding a nested action-top view
 * and a RecyclerView. inflate builds the tree and hands it to bind. bind finds each required child
 * by id in a fixed order and constructs the binding only once both are present; otherwise it
 * throws naming the first missing id.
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

public final class ItemIndexNewsVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the child with id item_action_top, not the raw view.
   */
  @NonNull
  public final ItemActionTopBinding itemActionTop;

  @NonNull
  public final RecyclerView rvContent;

  private ItemIndexNewsVerticalBinding(@NonNull LinearLayout rootView,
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
  public static ItemIndexNewsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view cannot be added twice. The add below happens only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_index_news_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.item_action_top;
      View itemActionTop = ViewBindings.findChildViewById(rootView, id);
      if (itemActionTop == null) {
        break missingId;
      }
      ItemActionTopBinding binding_itemActionTop = ItemActionTopBinding.bind(itemActionTop);

      // Reached only after item_action_top was found and bound, so if both children are absent the
      // error names item_action_top.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ItemIndexNewsVerticalBinding((LinearLayout) rootView, binding_itemActionTop,
          rvContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
