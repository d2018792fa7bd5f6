/*
 * Holds typed references to the views of the layout_agreement layout: a FrameLayout root with a
 * CoordinatorLayout, an app bar, a toolbar, title and message text, and accept and deny buttons.
 * bind locates all seven children beneath the root in a fixed order and builds the instance, and
 * inflate inflates the layout and delegates to bind. If any child is absent, bind throws a
 * NullPointerException carrying that view's resource name, so the layout file and this class must
 * keep the same ids.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class LayoutAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnDeny;

  /**
   * Looked up beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final CoordinatorLayout layoutMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutAgreementBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnDeny,
      @NonNull CoordinatorLayout layoutMain, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search the parent's tree instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup so the error path can report which view was
    // not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      MaterialButton btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.layout_main;
      CoordinatorLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is no longer a FrameLayout.
      return new LayoutAgreementBinding((FrameLayout) rootView, appBar, btnAccept, btnDeny,
          layoutMain, toolbar, tvMessage, tvTitle);
    }
    // Example: without btn_deny the message is Missing required view with ID:
    // id.selsaro.plus:id/btn_deny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
