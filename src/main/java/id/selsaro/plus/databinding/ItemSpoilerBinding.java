/*
 * Binds the item_spoiler layout: a MaterialCardView root whose only required child is the
 * ImageView iv_spoiler. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then call bind, which returns the binding or throws naming iv_spoiler when it is missing.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemSpoilerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSpoiler;

  private ItemSpoilerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivSpoiler) {
    this.rootView = rootView;
    this.ivSpoiler = ivSpoiler;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's LayoutParams type for the root
    // while the adding itself happens in the next step.
    View root = inflater.inflate(R.layout.item_spoiler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpoilerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_spoiler;
      ImageView ivSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (ivSpoiler == null) {
        break missingId;
      }

      // MaterialCardView is the required root type; a layout with a different root throws
      // ClassCastException here.
      return new ItemSpoilerBinding((MaterialCardView) rootView, ivSpoiler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
