/*
 * Binds the layout_reactions view tree to typed fields so callers can reach seven ImageView
 * children without their own findViewById lookups. Either inflate overload builds the tree from
 * R.layout.layout_reactions and passes its root to bind. bind looks up each child by id in a fixed
 * order and, once all seven are found, hands them with the root to the private constructor. The
 * resulting object only holds these references. A missing child makes bind throw a
 * NullPointerException naming that id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class LayoutReactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivReact4;

  @NonNull
  public final ImageView ivReact5;

  @NonNull
  public final ImageView ivReact6;

  @NonNull
  public final ImageView ivReact7;

  private LayoutReactionsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivReact1,
      @NonNull ImageView ivReact2, @NonNull ImageView ivReact3, @NonNull ImageView ivReact4,
      @NonNull ImageView ivReact5, @NonNull ImageView ivReact6, @NonNull ImageView ivReact7) {
    this.rootView = rootView;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivReact4 = ivReact4;
    this.ivReact5 = ivReact5;
    this.ivReact6 = ivReact6;
    this.ivReact7 = ivReact7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent here only supplies layout params.
    // Attaching, when asked, happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReactionsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the failed id. If iv_react1 to iv_react3 are found but iv_react4 is not, the
    // message names iv_react4 and iv_react5 to iv_react7 are never searched.
    missingId: {
      id = R.id.iv_react1;
      ImageView ivReact1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact1 == null) {
        break missingId;
      }

      id = R.id.iv_react2;
      ImageView ivReact2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact2 == null) {
        break missingId;
      }

      id = R.id.iv_react3;
      ImageView ivReact3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact3 == null) {
        break missingId;
      }

      id = R.id.iv_react4;
      ImageView ivReact4 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact4 == null) {
        break missingId;
      }

      id = R.id.iv_react5;
      ImageView ivReact5 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact5 == null) {
        break missingId;
      }

      id = R.id.iv_react6;
      ImageView ivReact6 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact6 == null) {
        break missingId;
      }

      id = R.id.iv_react7;
      ImageView ivReact7 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact7 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutReactionsBinding((FrameLayout) rootView, ivReact1, ivReact2, ivReact3,
          ivReact4, ivReact5, ivReact6, ivReact7);
    }
    // getResourceName turns the numeric id into its full resource name so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
