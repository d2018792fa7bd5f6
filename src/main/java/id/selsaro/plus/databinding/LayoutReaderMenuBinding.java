/*
 * Binds the layout_reader_menu view tree to typed fields covering three containers, a bookmark
 * icon, a react icon, five ImageView and LinearLayout pairs numbered 1 to 5, and a loading
 * TextView. inflate builds the tree from R.layout.layout_reader_menu and delegates to bind. bind
 * finds all sixteen children by id, one after another, before calling the private constructor. The
 * object holds those references for as long as the caller keeps it, so it should not outlive the
 * inflated views. If any child is missing, no binding is made and a NullPointerException names the
 * first id that failed.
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

import id.selsaro.plus.R;

public final class LayoutReaderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final ImageView ivBookmark;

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
  public final ImageView ivReact;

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
  public final RelativeLayout socialContainer;

  @NonNull
  public final TextView tvLoading;

  private LayoutReaderMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull RelativeLayout inputContainer,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2,
      @NonNull ImageView ivMenu3, @NonNull ImageView ivMenu4, @NonNull ImageView ivMenu5,
      @NonNull ImageView ivReact, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4, @NonNull LinearLayout llMenu5,
      @NonNull RelativeLayout socialContainer, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.inputContainer = inputContainer;
    this.ivBookmark = ivBookmark;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
    this.ivMenu5 = ivMenu5;
    this.ivReact = ivReact;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMenu5 = llMenu5;
    this.socialContainer = socialContainer;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither gives a parent nor attaches. The caller must add getRoot() to a
    // container itself if the menu is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // container without adding the view. The optional addView below then does the attaching, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_reader_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Checks run in constructor-argument order, so the first gap decides the error. If
    // action_container and input_container resolve but iv_bookmark does not, id equals
    // R.id.iv_bookmark when the break leaves this block. None of the later thirteen ids is looked
    // up.
    missingId: {
      id = R.id.action_container;
      // findChildViewById searches below rootView, so a match can sit at any depth of nesting
      // under the root.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.input_container;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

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

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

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

      id = R.id.social_container;
      RelativeLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every field of the new binding
      // is set.
      return new LayoutReaderMenuBinding((LinearLayout) rootView, actionContainer, inputContainer,
          ivBookmark, ivMenu1, ivMenu2, ivMenu3, ivMenu4, ivMenu5, ivReact, llMenu1, llMenu2,
          llMenu3, llMenu4, llMenu5, socialContainer, tvLoading);
    }
    // id still holds the last id tried, and that id is the one that failed, so the message names
    // it as a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
