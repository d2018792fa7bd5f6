/*
 * Holds typed references to a row that lists one collection with a saved check box, name and info
 * texts, a container and a divider, under a LinearLayout root. inflate builds the layout and
 * passes it to bind. bind looks up all five children in order and throws NullPointerException
 * naming the first it cannot find. A returned binding therefore holds no null views.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

/**
 * View binding for item_collection_chooser: one collection with its saved check box.
 */
public final class ItemCollectionChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so a view with this id of another class throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox checkboxSaved;

  /**
   * Only the id is checked here; as a plain View, any widget class with that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemCollectionChooserBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSaved, @NonNull View divider, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkboxSaved = checkboxSaved;
    this.divider = divider;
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
  public static ItemCollectionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params. The
    // manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionChooserBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so on break the id names exactly the view that
    // failed. With checkbox_saved missing, the later four are never searched.
    missingId: {
      id = R.id.checkbox_saved;
      CheckBox checkboxSaved = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSaved == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The root must itself be a LinearLayout for this cast to succeed. Lookups search only its
      // descendants, never the root.
      return new ItemCollectionChooserBinding((LinearLayout) rootView, checkboxSaved, divider,
          rlContainer, tvInfo, tvName);
    }
    // getResourceName is resolved through the root's Resources, so the message shows the readable
    // name, such as "id.selsaro.plus:id/checkbox_saved".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
