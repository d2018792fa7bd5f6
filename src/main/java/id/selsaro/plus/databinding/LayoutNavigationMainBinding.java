/*
 * Gives typed access to the main navigation layout, which holds five numbered sets of an icon
 * view, a LinearLayout and a text view. Both inflate overloads reach bind, the only way to an
 * instance, which requires all fifteen children. It checks icons first, then layouts, then labels,
 * and throws on the first one absent. Fields are final and set once, so a binding stays tied to
 * the one inflated tree it was built from.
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

public final class LayoutNavigationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivMenu1 to ivMenu5 come from iv_menu_1 to iv_menu_5; code handling one slot should take the
   * field with the same number from each of the three groups.
   */
  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivMenu4;

  @NonNull
  public final ImageView ivMenu5;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final LinearLayout llMenu5;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  @NonNull
  public final TextView tvMenu5;

  /**
   * Takes sixteen views, the root and then icons, layouts and labels, in the order bind passes
   * them; because many parameters share a type, swapping two of one type would still compile.
   */
  private LayoutNavigationMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu1,
      @NonNull ImageView ivMenu2, @NonNull ImageView ivMenu3, @NonNull ImageView ivMenu4,
      @NonNull ImageView ivMenu5, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4, @NonNull LinearLayout llMenu5,
      @NonNull TextView tvMenu1, @NonNull TextView tvMenu2, @NonNull TextView tvMenu3,
      @NonNull TextView tvMenu4, @NonNull TextView tvMenu5) {
    this.rootView = rootView;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
    this.ivMenu5 = ivMenu5;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMenu5 = llMenu5;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
    this.tvMenu5 = tvMenu5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed and none
    // after it are checked.
    missingId: {
      id = R.id.iv_menu_1;
      ImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.iv_menu_2;
      ImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.iv_menu_3;
      ImageView ivMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.iv_menu_4;
      ImageView ivMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu4 == null) {
        break missingId;
      }

      id = R.id.iv_menu_5;
      ImageView ivMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu5 == null) {
        break missingId;
      }

      // Layouts are checked only after all five icons are found, so a layout lacking both
      // iv_menu_5 and ll_menu_1 reports iv_menu_5.
      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_menu_2;
      LinearLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_menu_3;
      LinearLayout llMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_menu_4;
      LinearLayout llMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu4 == null) {
        break missingId;
      }

      id = R.id.ll_menu_5;
      LinearLayout llMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu5 == null) {
        break missingId;
      }

      id = R.id.tv_menu_1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_4;
      TextView tvMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu4 == null) {
        break missingId;
      }

      id = R.id.tv_menu_5;
      TextView tvMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast comes last, so a layout
      // with every child but a root of another type throws ClassCastException here rather than the
      // absent-view error.
      return new LayoutNavigationMainBinding((LinearLayout) rootView, ivMenu1, ivMenu2, ivMenu3,
          ivMenu4, ivMenu5, llMenu1, llMenu2, llMenu3, llMenu4, llMenu5, tvMenu1, tvMenu2, tvMenu3,
          tvMenu4, tvMenu5);
    }
    // getResourceName gives the full name, e.g. one ending in id/tv_menu_3 when only that label is
    // absent. The unchecked NullPointerException means callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
