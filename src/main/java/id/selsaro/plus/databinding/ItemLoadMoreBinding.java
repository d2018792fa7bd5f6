/*
 * Binds item_load_more: a LinearLayout root with a circular progress indicator, a text view and a
 * plain View. inflate creates the tree and passes it to bind. bind requires all three children,
 * checking progress_bar, then tv_load_more, then v_space_navigation, and throws with the resource
 * name of the first one absent.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import id.selsaro.plus.R;

public final class ItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * Typed as plain View, so a view of any class with id v_space_navigation satisfies the lookup.
   */
  @NonNull
  public final View vSpaceNavigation;

  private ItemLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView tvLoadMore,
      @NonNull View vSpaceNavigation) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadMore = tvLoadMore;
    this.vSpaceNavigation = vSpaceNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // findChildViewById is generic, so the result is assigned without an explicit cast. A view
      // of another type with this id would fail with ClassCastException at this assignment rather
      // than produce the missing-id message.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked only after progress_bar was found, so a layout lacking both reports progress_bar.
      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.v_space_navigation;
      View vSpaceNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceNavigation == null) {
        break missingId;
      }

      return new ItemLoadMoreBinding((LinearLayout) rootView, progressBar, tvLoadMore,
          vSpaceNavigation);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
