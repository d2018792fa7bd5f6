/*
 * Wraps the item_genre layout, whose root is itself the only bound view, a single TextView. Unlike
 * the other item bindings, bind performs no child lookups; it only checks and casts the view it is
 * given.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.selsaro.plus.R;

public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGenre;

  /**
   * Both arguments are the same TextView object when called from bind.
   */
  private ItemGenreBinding(@NonNull TextView rootView, @NonNull TextView tvGenre) {
    this.rootView = rootView;
    this.tvGenre = tvGenre;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the TextView itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException named rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvGenre is the root itself, not a child; a root of any other type throws ClassCastException
    // here.
    TextView tvGenre = (TextView) rootView;

    return new ItemGenreBinding((TextView) rootView, tvGenre);
  }
}
