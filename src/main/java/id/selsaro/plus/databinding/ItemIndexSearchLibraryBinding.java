/*
 * Binds the item_index_search_library layout: a LinearLayout root with a search button, a nested
 * action-top binding and six option slots. Each slot is made of a RelativeLayout, an ImageView and
 * a TextView. bind looks up all twenty children in the order the fields are declared, stops at the
 * first that is absent, and throws with its resource name. Otherwise the private constructor
 * receives the found views positionally. Callers reach the option views through their numbered
 * fields only, as no array or list spans the six slots.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class ItemIndexSearchLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * Holds a nested binding created from the item_action_top child, not the view itself.
   */
  @NonNull
  public final ItemActionTopBinding itemActionTop;

  /**
   * Numbered 1 to 6 in step with the rlOption and tvOption fields; each of the eighteen is found
   * by its own separate id in bind.
   */
  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final ImageView ivOption3;

  @NonNull
  public final ImageView ivOption4;

  @NonNull
  public final ImageView ivOption5;

  @NonNull
  public final ImageView ivOption6;

  @NonNull
  public final RelativeLayout rlOption1;

  @NonNull
  public final RelativeLayout rlOption2;

  @NonNull
  public final RelativeLayout rlOption3;

  @NonNull
  public final RelativeLayout rlOption4;

  @NonNull
  public final RelativeLayout rlOption5;

  @NonNull
  public final RelativeLayout rlOption6;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvOption5;

  @NonNull
  public final TextView tvOption6;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so a swapped argument
   * in the call at the end of bind would still compile but would put views in the wrong fields.
   */
  private ItemIndexSearchLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull ItemActionTopBinding itemActionTop,
      @NonNull ImageView ivOption1, @NonNull ImageView ivOption2, @NonNull ImageView ivOption3,
      @NonNull ImageView ivOption4, @NonNull ImageView ivOption5, @NonNull ImageView ivOption6,
      @NonNull RelativeLayout rlOption1, @NonNull RelativeLayout rlOption2,
      @NonNull RelativeLayout rlOption3, @NonNull RelativeLayout rlOption4,
      @NonNull RelativeLayout rlOption5, @NonNull RelativeLayout rlOption6,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
      @NonNull TextView tvOption4, @NonNull TextView tvOption5, @NonNull TextView tvOption6) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.itemActionTop = itemActionTop;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivOption5 = ivOption5;
    this.ivOption6 = ivOption6;
    this.rlOption1 = rlOption1;
    this.rlOption2 = rlOption2;
    this.rlOption3 = rlOption3;
    this.rlOption4 = rlOption4;
    this.rlOption5 = rlOption5;
    this.rlOption6 = rlOption6;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvOption5 = tvOption5;
    this.tvOption6 = tvOption6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_index_search_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest. For example, with iv_option3 and tv_option1 both missing it reports iv_option3,
      // and once that is present it would report tv_option1.
      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The nested binding is built right after its view is found and before the remaining
      // lookups, so anything it throws surfaces ahead of a later missing id.
      id = R.id.item_action_top;
      View itemActionTop = ViewBindings.findChildViewById(rootView, id);
      if (itemActionTop == null) {
        break missingId;
      }
      ItemActionTopBinding binding_itemActionTop = ItemActionTopBinding.bind(itemActionTop);

      // The six ImageViews are checked before any RelativeLayout, and all RelativeLayouts before
      // any TextView, rather than slot by slot.
      id = R.id.iv_option1;
      ImageView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.iv_option2;
      ImageView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.iv_option3;
      ImageView ivOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.iv_option4;
      ImageView ivOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.iv_option5;
      ImageView ivOption5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption5 == null) {
        break missingId;
      }

      id = R.id.iv_option6;
      ImageView ivOption6 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption6 == null) {
        break missingId;
      }

      id = R.id.rl_option1;
      RelativeLayout rlOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption1 == null) {
        break missingId;
      }

      id = R.id.rl_option2;
      RelativeLayout rlOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption2 == null) {
        break missingId;
      }

      id = R.id.rl_option3;
      RelativeLayout rlOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption3 == null) {
        break missingId;
      }

      id = R.id.rl_option4;
      RelativeLayout rlOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption4 == null) {
        break missingId;
      }

      id = R.id.rl_option5;
      RelativeLayout rlOption5 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption5 == null) {
        break missingId;
      }

      id = R.id.rl_option6;
      RelativeLayout rlOption6 = ViewBindings.findChildViewById(rootView, id);
      if (rlOption6 == null) {
        break missingId;
      }

      id = R.id.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_option5;
      TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption5 == null) {
        break missingId;
      }

      id = R.id.tv_option6;
      TextView tvOption6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption6 == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all twenty lookups succeeded; a root of any
      // other type throws ClassCastException here.
      return new ItemIndexSearchLibraryBinding((LinearLayout) rootView, btnSearch,
          binding_itemActionTop, ivOption1, ivOption2, ivOption3, ivOption4, ivOption5, ivOption6,
          rlOption1, rlOption2, rlOption3, rlOption4, rlOption5, rlOption6, tvOption1, tvOption2,
          tvOption3, tvOption4, tvOption5, tvOption6);
    }
    // Reached only through a break, so id holds the failing id; getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
