/*
 * Binds the item_index_menu_top layout, whose LinearLayout root holds five numbered slots, each
 * with a LinearLayout, an ImageView and a TextView sharing the suffix 1 to 5. The fields are
 * grouped by view type rather than by slot, so slot 3 is llMenuTop3, ivMenuTop3 and tvMenuTop3.
 * inflate builds the tree and passes it to bind. bind performs fifteen lookups, images first, then
 * layouts, then texts, and constructs the binding only when every one succeeds. A missing view
 * stops the search at once and raises a NullPointerException naming that ID.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemIndexMenuTopBinding implements ViewBinding {
  /**
   * The view given to bind is cast and stored here; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image of slot 1; slots 2 to 5 follow the same pattern with their own suffix.
   */
  @NonNull
  public final ImageView ivMenuTop1;

  @NonNull
  public final ImageView ivMenuTop2;

  @NonNull
  public final ImageView ivMenuTop3;

  @NonNull
  public final ImageView ivMenuTop4;

  @NonNull
  public final ImageView ivMenuTop5;

  /**
   * LinearLayout of slot 1. The ll fields are looked up after all five images, so a layout missing
   * both iv_menu_top_5 and ll_menu_top_1 reports iv_menu_top_5.
   */
  @NonNull
  public final LinearLayout llMenuTop1;

  @NonNull
  public final LinearLayout llMenuTop2;

  @NonNull
  public final LinearLayout llMenuTop3;

  @NonNull
  public final LinearLayout llMenuTop4;

  @NonNull
  public final LinearLayout llMenuTop5;

  /**
   * Text of slot 1. The tv group is checked last, so its IDs appear in an error only when all
   * images and layouts were found.
   */
  @NonNull
  public final TextView tvMenuTop1;

  @NonNull
  public final TextView tvMenuTop2;

  @NonNull
  public final TextView tvMenuTop3;

  @NonNull
  public final TextView tvMenuTop4;

  @NonNull
  public final TextView tvMenuTop5;

  /**
   * Parameter order is root, five images, five layouts, five texts, and bind passes its locals in
   * that same order. Swapping two same-typed arguments would still compile but wire the wrong
   * views.
   */
  private ItemIndexMenuTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuTop1,
      @NonNull ImageView ivMenuTop2, @NonNull ImageView ivMenuTop3, @NonNull ImageView ivMenuTop4,
      @NonNull ImageView ivMenuTop5, @NonNull LinearLayout llMenuTop1,
      @NonNull LinearLayout llMenuTop2, @NonNull LinearLayout llMenuTop3,
      @NonNull LinearLayout llMenuTop4, @NonNull LinearLayout llMenuTop5,
      @NonNull TextView tvMenuTop1, @NonNull TextView tvMenuTop2, @NonNull TextView tvMenuTop3,
      @NonNull TextView tvMenuTop4, @NonNull TextView tvMenuTop5) {
    this.rootView = rootView;
    this.ivMenuTop1 = ivMenuTop1;
    this.ivMenuTop2 = ivMenuTop2;
    this.ivMenuTop3 = ivMenuTop3;
    this.ivMenuTop4 = ivMenuTop4;
    this.ivMenuTop5 = ivMenuTop5;
    this.llMenuTop1 = llMenuTop1;
    this.llMenuTop2 = llMenuTop2;
    this.llMenuTop3 = llMenuTop3;
    this.llMenuTop4 = llMenuTop4;
    this.llMenuTop5 = llMenuTop5;
    this.tvMenuTop1 = tvMenuTop1;
    this.tvMenuTop2 = tvMenuTop2;
    this.tvMenuTop3 = tvMenuTop3;
    this.tvMenuTop4 = tvMenuTop4;
    this.tvMenuTop5 = tvMenuTop5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.item_index_menu_top, parent, false);
    // A true flag needs a non-null parent; the root is appended through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMenuTopBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; on a break it identifies the first absent view of
    // the fifteen.
    int id;
    missingId: {
      // Lookup order is iv 1 to 5, ll 1 to 5, tv 1 to 5. When several views are absent, each run
      // reports only the earliest one in that order.
      id = R.id.iv_menu_top_1;
      ImageView ivMenuTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTop1 == null) {
        break missingId;
      }

      id = R.id.iv_menu_top_2;
      ImageView ivMenuTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTop2 == null) {
        break missingId;
      }

      id = R.id.iv_menu_top_3;
      ImageView ivMenuTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTop3 == null) {
        break missingId;
      }

      id = R.id.iv_menu_top_4;
      ImageView ivMenuTop4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTop4 == null) {
        break missingId;
      }

      id = R.id.iv_menu_top_5;
      ImageView ivMenuTop5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTop5 == null) {
        break missingId;
      }

      id = R.id.ll_menu_top_1;
      LinearLayout llMenuTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTop1 == null) {
        break missingId;
      }

      id = R.id.ll_menu_top_2;
      LinearLayout llMenuTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTop2 == null) {
        break missingId;
      }

      id = R.id.ll_menu_top_3;
      LinearLayout llMenuTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTop3 == null) {
        break missingId;
      }

      id = R.id.ll_menu_top_4;
      LinearLayout llMenuTop4 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTop4 == null) {
        break missingId;
      }

      id = R.id.ll_menu_top_5;
      LinearLayout llMenuTop5 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTop5 == null) {
        break missingId;
      }

      id = R.id.tv_menu_top_1;
      TextView tvMenuTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTop1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_top_2;
      TextView tvMenuTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTop2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_top_3;
      TextView tvMenuTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTop3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_top_4;
      TextView tvMenuTop4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTop4 == null) {
        break missingId;
      }

      id = R.id.tv_menu_top_5;
      TextView tvMenuTop5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTop5 == null) {
        break missingId;
      }

      // Every local here is non-null because each lookup above breaks out on null; the cast needs
      // a LinearLayout root.
      return new ItemIndexMenuTopBinding((LinearLayout) rootView, ivMenuTop1, ivMenuTop2,
          ivMenuTop3, ivMenuTop4, ivMenuTop5, llMenuTop1, llMenuTop2, llMenuTop3, llMenuTop4,
          llMenuTop5, tvMenuTop1, tvMenuTop2, tvMenuTop3, tvMenuTop4, tvMenuTop5);
    }
    // Turns the recorded int ID into its entry name, for example one ending in id/ll_menu_top_4,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
