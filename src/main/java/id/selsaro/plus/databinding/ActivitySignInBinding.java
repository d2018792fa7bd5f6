/*
 * Gives typed access to the sign-in screen's views: the app bar, toolbar, main coordinator layout,
 * and three included sections for sign-in, register and premium. The inflate overloads build the
 * tree from R.layout.activity_sign_in and pass it to bind. bind looks up each id under the root,
 * turns each included section into its own binding object, and calls the private constructor only
 * when every lookup succeeds. All fields are final and set once, so an instance always reflects
 * one fixed view tree.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.selsaro.plus.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout only after all lookups
   * pass, so a tree with another root type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout layoutMain;

  @NonNull
  public final LayoutRegisterBinding layoutRegister;

  @NonNull
  public final LayoutRequirePremiumBinding layoutRequirePremium;

  @NonNull
  public final LayoutSignInBinding layoutSignIn;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout layoutMain, @NonNull LayoutRegisterBinding layoutRegister,
      @NonNull LayoutRequirePremiumBinding layoutRequirePremium,
      @NonNull LayoutSignInBinding layoutSignIn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutMain = layoutMain;
    this.layoutRegister = layoutRegister;
    this.layoutRequirePremium = layoutRequirePremium;
    this.layoutSignIn = layoutSignIn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater derive layout params from the parent
    // without attaching. Attaching happens below only when requested, so the returned root is the
    // same view in both cases.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_main;
      CoordinatorLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_register;
      View layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }
      LayoutRegisterBinding binding_layoutRegister = LayoutRegisterBinding.bind(layoutRegister);

      id = R.id.layout_require_premium;
      View layoutRequirePremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequirePremium == null) {
        break missingId;
      }
      LayoutRequirePremiumBinding binding_layoutRequirePremium = LayoutRequirePremiumBinding.bind(layoutRequirePremium);

      id = R.id.layout_sign_in;
      View layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }
      LayoutSignInBinding binding_layoutSignIn = LayoutSignInBinding.bind(layoutSignIn);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySignInBinding((FrameLayout) rootView, appBar, layoutMain,
          binding_layoutRegister, binding_layoutRequirePremium, binding_layoutSignIn, toolbar);
    }
    // Reached only through a break. id still holds the last id tried, which is the first missing
    // one in lookup order. getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
