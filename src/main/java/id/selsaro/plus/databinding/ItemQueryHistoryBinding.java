/*
 * Wraps the query history row layout, a LinearLayout holding a checkbox, an icon and the query
 * text, in typed fields. inflate resolves layout params against the optional parent, attaches only
 * on request, and hands the root to bind. bind must find all three children or it throws.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class ItemQueryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSearchName;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView tvQuery;

  private ItemQueryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSearchName, @NonNull ImageView ivHistory, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.checkboxSearchName = checkboxSearchName;
    this.ivHistory = ivHistory;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. A true attachToParent with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_query_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryHistoryBinding bind(@NonNull View rootView) {
    // The lookups run checkbox, icon, then text. id is left at the first one not found, so the
    // error names that view.
    int id;
    missingId: {
      id = R.id.checkbox_search_name;
      CheckBox checkboxSearchName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSearchName == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ItemQueryHistoryBinding((LinearLayout) rootView, checkboxSearchName, ivHistory,
          tvQuery);
    }
    // Builds the exception message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
