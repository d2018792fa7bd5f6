/*
 * Holds typed references to the twelve views of the layout_account_menu layout under a
 * LinearLayout root: an upgrade card with two images and ten LinearLayout rows. inflate creates
 * the layout and hands the root to bind, while bind alone serves a root that already exists. bind
 * finds each view beneath the root in a fixed order and stores them through the private
 * constructor, so every public field is non-null once an instance exists. A single missing id
 * aborts the whole binding.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

/**
 * Instances cannot change: every field is final and set only in the constructor, so a freshly
 * inflated layout needs a new binding.
 */
public final class LayoutAccountMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMenuUpgrade;

  @NonNull
  public final ImageView ivMenuUpgrade;

  @NonNull
  public final ImageView ivMenuUpgradeArrow;

  @NonNull
  public final LinearLayout llMenuAbout;

  @NonNull
  public final LinearLayout llMenuFeedback;

  @NonNull
  public final LinearLayout llMenuHelp;

  @NonNull
  public final LinearLayout llMenuLegal;

  @NonNull
  public final LinearLayout llMenuPurchase;

  @NonNull
  public final LinearLayout llMenuRating;

  @NonNull
  public final LinearLayout llMenuSettings;

  @NonNull
  public final LinearLayout llMenuSignOut;

  @NonNull
  public final LinearLayout llUpdater;

  /**
   * Private, so bind is the only path to an instance and its null checks always run first.
   */
  private LayoutAccountMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMenuUpgrade,
      @NonNull ImageView ivMenuUpgrade, @NonNull ImageView ivMenuUpgradeArrow,
      @NonNull LinearLayout llMenuAbout, @NonNull LinearLayout llMenuFeedback,
      @NonNull LinearLayout llMenuHelp, @NonNull LinearLayout llMenuLegal,
      @NonNull LinearLayout llMenuPurchase, @NonNull LinearLayout llMenuRating,
      @NonNull LinearLayout llMenuSettings, @NonNull LinearLayout llMenuSignOut,
      @NonNull LinearLayout llUpdater) {
    this.rootView = rootView;
    this.cvMenuUpgrade = cvMenuUpgrade;
    this.ivMenuUpgrade = ivMenuUpgrade;
    this.ivMenuUpgradeArrow = ivMenuUpgradeArrow;
    this.llMenuAbout = llMenuAbout;
    this.llMenuFeedback = llMenuFeedback;
    this.llMenuHelp = llMenuHelp;
    this.llMenuLegal = llMenuLegal;
    this.llMenuPurchase = llMenuPurchase;
    this.llMenuRating = llMenuRating;
    this.llMenuSettings = llMenuSettings;
    this.llMenuSignOut = llMenuSignOut;
    this.llUpdater = llUpdater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build the root's layout parameters from;
    // use the three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; attaching happens on the next lines, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup jumps past the return to the error path below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.cv_menu_upgrade;
      CardView cvMenuUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_menu_upgrade;
      ImageView ivMenuUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_menu_upgrade_arrow;
      ImageView ivMenuUpgradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUpgradeArrow == null) {
        break missingId;
      }

      id = R.id.ll_menu_about;
      LinearLayout llMenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuAbout == null) {
        break missingId;
      }

      id = R.id.ll_menu_feedback;
      LinearLayout llMenuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llMenuFeedback == null) {
        break missingId;
      }

      id = R.id.ll_menu_help;
      LinearLayout llMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (llMenuHelp == null) {
        break missingId;
      }

      id = R.id.ll_menu_legal;
      LinearLayout llMenuLegal = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLegal == null) {
        break missingId;
      }

      id = R.id.ll_menu_purchase;
      LinearLayout llMenuPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPurchase == null) {
        break missingId;
      }

      id = R.id.ll_menu_rating;
      LinearLayout llMenuRating = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRating == null) {
        break missingId;
      }

      id = R.id.ll_menu_settings;
      LinearLayout llMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSettings == null) {
        break missingId;
      }

      id = R.id.ll_menu_sign_out;
      LinearLayout llMenuSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSignOut == null) {
        break missingId;
      }

      // Last check; reaching the return means all twelve lookups succeeded.
      id = R.id.ll_updater;
      LinearLayout llUpdater = ViewBindings.findChildViewById(rootView, id);
      if (llUpdater == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException here even though every child was found.
      return new LayoutAccountMenuBinding((LinearLayout) rootView, cvMenuUpgrade, ivMenuUpgrade,
          ivMenuUpgradeArrow, llMenuAbout, llMenuFeedback, llMenuHelp, llMenuLegal, llMenuPurchase,
          llMenuRating, llMenuSettings, llMenuSignOut, llUpdater);
    }
    // getResourceName turns the int id into a readable name, for example
    // id.selsaro.plus:id/ll_updater when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
