/*
 * Wraps the empty-comment layout so its caption and message text views are reached through typed
 * fields. Both inflate overloads end in bind, which checks each required child and either builds
 * the binding or throws, so an instance never holds a null view.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class LayoutEmptyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvMessage;

  private LayoutEmptyCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaption,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters, but attaching is left to the step
    // below; attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_empty_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // absent-view error.
      return new LayoutEmptyCommentBinding((LinearLayout) rootView, tvCaption, tvMessage);
    }
    // If tv_caption exists but tv_message does not, id still holds R.id.tv_message here, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
