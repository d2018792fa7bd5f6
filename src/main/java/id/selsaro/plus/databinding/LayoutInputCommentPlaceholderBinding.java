/*
 * Gives typed access to the views of the comment-input placeholder layout, including a nested
 * avatar binding. Either inflate overload feeds bind, which checks the required children in a
 * fixed order and throws on the first one absent, so a returned instance never holds a null view.
 * The root serves twice, as getRoot() and as containerInput.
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

public final class LayoutInputCommentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarSmallBinding avatarSmall;

  /**
   * The same object getRoot() returns, not a separate child; bind assigns it by casting the root
   * rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvInput;

  private LayoutInputCommentPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarSmallBinding avatarSmall, @NonNull LinearLayout containerInput,
      @NonNull RelativeLayout inputContainer, @NonNull ImageView ivSend,
      @NonNull ImageView ivSticker, @NonNull View line1, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.avatarSmall = avatarSmall;
    this.containerInput = containerInput;
    this.inputContainer = inputContainer;
    this.ivSend = ivSend;
    this.ivSticker = ivSticker;
    this.line1 = line1;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout parameters while attaching stays
    // optional; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_comment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentPlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar_small;
      View avatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (avatarSmall == null) {
        break missingId;
      }
      // The found view is handed to AvatarSmallBinding.bind and only that nested binding is kept,
      // so the field exposes the avatar's own views rather than a raw View.
      AvatarSmallBinding binding_avatarSmall = AvatarSmallBinding.bind(avatarSmall);

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException before input_container and later IDs are checked.
      LinearLayout containerInput = (LinearLayout) rootView;

      id = R.id.input_container;
      // findChildViewById is generic, so the declared type here decides the cast; a view with this
      // ID of another type raises ClassCastException on assignment.
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      return new LayoutInputCommentPlaceholderBinding((LinearLayout) rootView,
          binding_avatarSmall, containerInput, inputContainer, ivSend, ivSticker, line1, tvInput);
    }
    // For example, if every view through iv_send exists but iv_sticker does not, id is
    // R.id.iv_sticker and its full resource name, in package:id/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
