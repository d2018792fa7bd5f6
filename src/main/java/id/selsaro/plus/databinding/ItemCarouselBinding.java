/*
 * Binds the item_carousel layout to an ImageView and an ImageButton. Unlike the other bindings
 * here, its root is the parent passed in, not a view from the layout. inflate adds the layout's
 * views straight into parent and then binds parent itself.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton sendButton;

  private ItemCarouselBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only inflate overload. A parent is required because the layout is inflated into it, and the
   * explicit check fails with a message naming parent before inflation starts.
   */
  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, so bind can
    // find them under it.
    inflater.inflate(R.layout.item_carousel, parent);
    // Binding parent rather than the inflate result makes getRoot return parent, so any other
    // views already in parent are reachable from it too.
    return bind(parent);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // No cast here; the root stays a plain View, so any view type can serve as parent.
      return new ItemCarouselBinding(rootView, imageView, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
