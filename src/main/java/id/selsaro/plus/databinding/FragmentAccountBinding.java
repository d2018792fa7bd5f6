/*
 * Binds the fragment_account layout, rooted at a CoordinatorLayout, to typed fields: an app bar, a
 * divider view and four included sections, each wrapped in its own binding type. bind walks the
 * ids in the order the fields are declared. It converts each included root into its nested binding
 * right after finding it, and builds the instance only when all six lookups succeed. inflate only
 * creates the view tree and delegates to bind.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.selsaro.plus.R;

/** @noinspection all*/
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  /**
   * Held as a nested binding rather than a raw view, so the included layout's children are reached
   * through appBarMainContent's own fields.
   */
  @NonNull
  public final AppBarMainContentBinding appBarMainContent;

  @NonNull
  public final LayoutAccountAuthBinding llAccountAuth;

  @NonNull
  public final LayoutAccountCardBinding llAccountCard;

  @NonNull
  public final LayoutAccountMenuBinding llAccountMenu;

  /**
   * Private; instances come only from bind, after every required view has been found.
   */
  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull AppBarMainContentBinding appBarMainContent,
      @NonNull LayoutAccountAuthBinding llAccountAuth,
      @NonNull LayoutAccountCardBinding llAccountCard,
      @NonNull LayoutAccountMenuBinding llAccountMenu) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.appBarMainContent = appBarMainContent;
    this.llAccountAuth = llAccountAuth;
    this.llAccountCard = llAccountCard;
    this.llAccountMenu = llAccountMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false supplies parent-based layout params and keeps the
    // inflated root as the return value. Attachment is left to the explicit addView, and a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      // Looked up as a plain View, so any view type carrying this id is accepted.
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.app_bar_main_content;
      View appBarMainContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainContent == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws surfaces before the
      // later ids in this layout are checked.
      AppBarMainContentBinding binding_appBarMainContent = AppBarMainContentBinding.bind(appBarMainContent);

      id = R.id.ll_account_auth;
      View llAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAccountAuth == null) {
        break missingId;
      }
      // Each included section is wrapped the moment it is found. ll_account_card is searched for
      // only after this wrapping completes.
      LayoutAccountAuthBinding binding_llAccountAuth = LayoutAccountAuthBinding.bind(llAccountAuth);

      id = R.id.ll_account_card;
      View llAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCard == null) {
        break missingId;
      }
      LayoutAccountCardBinding binding_llAccountCard = LayoutAccountCardBinding.bind(llAccountCard);

      id = R.id.ll_account_menu;
      View llAccountMenu = ViewBindings.findChildViewById(rootView, id);
      if (llAccountMenu == null) {
        break missingId;
      }
      LayoutAccountMenuBinding binding_llAccountMenu = LayoutAccountMenuBinding.bind(llAccountMenu);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here.
      return new FragmentAccountBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          binding_appBarMainContent, binding_llAccountAuth, binding_llAccountCard,
          binding_llAccountMenu);
    }
    // The error names the first absent id in check order. For example, with both app_bar and
    // ll_account_menu missing, only app_bar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
