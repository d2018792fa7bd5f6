/*
 * Binds the item_index_carousel layout, a FrameLayout root holding a single RecyclerView. inflate
 * builds the tree and passes it to bind, which finds rv_content or throws naming that ID.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemIndexCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child checked by bind, so it is never null once a binding exists.
   */
  @NonNull
  public final RecyclerView rvContent;

  private ItemIndexCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the FrameLayout itself; attaching, if
    // asked for, happens through addView next.
    View root = inflater.inflate(R.layout.item_index_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCarouselBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the only way to leave this block without returning is a missing
    // rv_content, so the message always names that ID.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ItemIndexCarouselBinding((FrameLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
