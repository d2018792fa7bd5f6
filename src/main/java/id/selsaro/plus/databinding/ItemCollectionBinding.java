/*
 * Holds typed references to a collection row: name and info texts, edit and delete actions, a
 * container and a divider, all under a LinearLayout root. inflate builds the layout and passes it
 * to bind. bind looks up all six children and throws NullPointerException naming the first one it
 * cannot find, so a built binding never holds a null view. The fields are public and final, so
 * callers reach each view directly and cannot replace it.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

/**
 * View binding for item_collection: one collection row with edit and delete actions.
 */
public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * findChildViewById is generic, so a view with this id that is not a LinearLayout throws
   * ClassCastException at the assignment in bind, not a missing-view error.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.rlContainer = rlContainer;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; the root is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // Order matters only for the message: with both ll_edit and tv_name absent, ll_edit is
    // reported because it is checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; bind on any other root throws ClassCastException even
      // when all six children are present.
      return new ItemCollectionBinding((LinearLayout) rootView, divider, llDelete, llEdit,
          rlContainer, tvInfo, tvName);
    }
    // The stored id is turned into its resource name so the exception names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
