/*
 * Binds the item_user_meta layout, a RelativeLayout root with two nested layouts bound through
 * AvatarRegularBinding and DisplayNameRegularBinding, plus two FrameLayouts and an ImageView.
 * inflate inflates and optionally attaches the tree, then calls bind; bind checks five ids in
 * order, builds the nested bindings from the views it finds, and either returns the whole binding
 * or throws naming the first missing id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemUserMetaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built by passing the view found under avatar_regular to
   * AvatarRegularBinding.bind, not that view itself.
   */
  @NonNull
  public final AvatarRegularBinding avatarRegular;

  @NonNull
  public final DisplayNameRegularBinding displayName;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flReact;

  @NonNull
  public final ImageView ivReact;

  private ItemUserMetaBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarRegularBinding avatarRegular, @NonNull DisplayNameRegularBinding displayName,
      @NonNull FrameLayout flAvatar, @NonNull FrameLayout flReact, @NonNull ImageView ivReact) {
    this.rootView = rootView;
    this.avatarRegular = avatarRegular;
    this.displayName = displayName;
    this.flAvatar = flAvatar;
    this.flReact = flReact;
    this.ivReact = ivReact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_meta, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMetaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_regular;
      // Looked up as a plain View, since only the nested binding's own bind needs its children.
      View avatarRegular = ViewBindings.findChildViewById(rootView, id);
      if (avatarRegular == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any error it raises surfaces before
      // display_name or the later ids are checked.
      AvatarRegularBinding binding_avatarRegular = AvatarRegularBinding.bind(avatarRegular);

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      DisplayNameRegularBinding binding_displayName = DisplayNameRegularBinding.bind(displayName);

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_react;
      FrameLayout flReact = ViewBindings.findChildViewById(rootView, id);
      if (flReact == null) {
        break missingId;
      }

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

      // Only the nested bindings are passed on; the raw avatar_regular and display_name views are
      // not kept as fields of this class.
      return new ItemUserMetaBinding((RelativeLayout) rootView, binding_avatarRegular,
          binding_displayName, flAvatar, flReact, ivReact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
