/*
 * Gives typed, final references to the views of sheet_auto_scroll_settings under its
 * CoordinatorLayout root. inflate builds the tree and passes the root to bind. bind checks seven
 * child ids in order and builds the binding only when every one is found; the first absent id ends
 * the search and is named in the error.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class SheetAutoScrollSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so a widget of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar seekSpeed1;

  @NonNull
  public final SeekBar seekSpeed2;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed1Value;

  @NonNull
  public final TextView tvSpeed2Value;

  /**
   * Private: bind is the only caller and passes only views it has checked non-null.
   */
  private SheetAutoScrollSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull ImageView ivClose, @NonNull SeekBar seekSpeed1,
      @NonNull SeekBar seekSpeed2, @NonNull TextView tvReset, @NonNull TextView tvSpeed1Value,
      @NonNull TextView tvSpeed2Value) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.seekSpeed1 = seekSpeed1;
    this.seekSpeed2 = seekSpeed2;
    this.tvReset = tvReset;
    this.tvSpeed1Value = tvSpeed1Value;
    this.tvSpeed2Value = tvSpeed2Value;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAutoScrollSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAutoScrollSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent. Attaching happens in the addView below, which
    // throws NullPointerException when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.sheet_auto_scroll_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAutoScrollSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The result is cast to SeekBar on assignment, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      id = R.id.seek_speed_1;
      SeekBar seekSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed1 == null) {
        break missingId;
      }

      id = R.id.seek_speed_2;
      SeekBar seekSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The value texts are checked after both seek bars and tv_reset, so if seek_speed_2 and
      // tv_speed_1_value are both absent, the message names seek_speed_2.
      id = R.id.tv_speed_1_value;
      TextView tvSpeed1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1Value == null) {
        break missingId;
      }

      id = R.id.tv_speed_2_value;
      TextView tvSpeed2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2Value == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here.
      return new SheetAutoScrollSettingsBinding((CoordinatorLayout) rootView, divider, ivClose,
          seekSpeed1, seekSpeed2, tvReset, tvSpeed1Value, tvSpeed2Value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
