/*
 * Binds the item_download_selection layout, whose root is a MaterialCardView, to three typed
 * children. inflate creates the tree and passes its root to bind. bind looks up the three ids in
 * order, so a built instance has no null fields. It fails on the first missing id with a
 * NullPointerException that names that id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class ItemDownloadSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Private, so only bind can create an instance, after all three lookups have succeeded.
   */
  private ItemDownloadSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCompleted,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCompleted = ivCompleted;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself, while parent still
    // supplies its layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_download_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id gets reported: with fl_container present and iv_completed
    // absent, id holds R.id.iv_completed when the break leaves the block.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemDownloadSelectionBinding((MaterialCardView) rootView, flContainer,
          ivCompleted, tvChapterName);
    }
    // Resolves the failing id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
