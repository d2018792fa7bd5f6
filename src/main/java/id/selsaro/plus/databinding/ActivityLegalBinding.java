/*
 * Binds the legal screen layout, giving typed access to its app bar, toolbar, divider view and two
 * LinearLayout menu rows. Both inflate overloads hand the inflated root to bind, which looks up
 * the five children by ID and passes them to the private constructor. A missing child makes bind
 * throw a NullPointerException naming that child's resource.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.selsaro.plus.R;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  @NonNull
  public final LinearLayout llMenuPrivacyPolicy;

  @NonNull
  public final LinearLayout llMenuTermsOfUse;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind once all five lookups have succeeded.
   */
  private ActivityLegalBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull LinearLayout llMenuPrivacyPolicy,
      @NonNull LinearLayout llMenuTermsOfUse, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.llMenuPrivacyPolicy = llMenuPrivacyPolicy;
    this.llMenuTermsOfUse = llMenuTermsOfUse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, and a non-null parent
    // supplies only layout params.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    // When the flag is true, parent must be non-null, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout, which the constructor call casts it to.
   */
  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.ll_menu_privacy_policy;
      LinearLayout llMenuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_menu_terms_of_use;
      LinearLayout llMenuTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTermsOfUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLegalBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          llMenuPrivacyPolicy, llMenuTermsOfUse, toolbar);
    }
    // Example: if ll_menu_terms_of_use is missing, the three earlier lookups succeed, id holds
    // R.id.ll_menu_terms_of_use, and the exception names it; the toolbar lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
