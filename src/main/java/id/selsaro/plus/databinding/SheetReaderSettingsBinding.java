/*
 * Binds the views of the sheet_reader_settings layout to typed final fields so callers can reach
 * them without their own findViewById calls. A caller can use either inflate overload, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up 36 child
 * views by id in a fixed order and constructs the object only when every one is found, so a
 * binding it returns never holds a null view. getRoot returns the layout's root CoordinatorLayout,
 * and the object keeps no other state.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import id.selsaro.plus.R;

/**
 * Holds references only: nothing here sets a listener, text or value on any view, so all behaviour
 * belongs to whoever owns the binding.
 */
public final class SheetReaderSettingsBinding implements ViewBinding {
  /**
   * Private because ViewBinding exposes the root through getRoot; typing it as CoordinatorLayout
   * lets getRoot return that type with no caller-side cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View because only its presence is required; no narrower type is asked of it in
   * bind.
   */
  @NonNull
  public final View divider;

  /**
   * ImageView fields run from here through ivReadMode; ivClose is the only one with no rl_ or tv_
   * field of the same stem.
   */
  @NonNull
  public final ImageView ivAutoScroll;

  @NonNull
  public final ImageView ivAutoScrollSpeed;

  @NonNull
  public final ImageView ivBrightness;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivKeepScreen;

  @NonNull
  public final ImageView ivMarathon;

  @NonNull
  public final ImageView ivNightShift;

  @NonNull
  public final ImageView ivReadMode;

  /**
   * Eight RelativeLayout fields follow, matching one for one the eight iv_ names other than
   * ivClose.
   */
  @NonNull
  public final RelativeLayout rlAutoScroll;

  @NonNull
  public final RelativeLayout rlAutoScrollSpeed;

  @NonNull
  public final RelativeLayout rlBrightness;

  @NonNull
  public final RelativeLayout rlFullscreen;

  @NonNull
  public final RelativeLayout rlKeepScreen;

  @NonNull
  public final RelativeLayout rlMarathon;

  @NonNull
  public final RelativeLayout rlNightShift;

  @NonNull
  public final RelativeLayout rlReadMode;

  /**
   * The only SeekBar; with switchBrightness and tvBrightnessValue it makes brightness the one
   * entry that has a switch, a slider and a value label.
   */
  @NonNull
  public final SeekBar seekBrightness;

  /**
   * Five MaterialSwitch fields; auto scroll, auto scroll speed and read mode have no switch here
   * and instead pair with a ...Value TextView.
   */
  @NonNull
  public final MaterialSwitch switchBrightness;

  @NonNull
  public final MaterialSwitch switchFullscreen;

  @NonNull
  public final MaterialSwitch switchKeepScreen;

  @NonNull
  public final MaterialSwitch switchMarathon;

  @NonNull
  public final MaterialSwitch switchNightShift;

  /**
   * Twelve TextViews; the four ending in Value pair with a label of the same stem, for example
   * tvReadModeValue with tvReadMode.
   */
  @NonNull
  public final TextView tvAutoScroll;

  @NonNull
  public final TextView tvAutoScrollSpeed;

  @NonNull
  public final TextView tvAutoScrollSpeedValue;

  @NonNull
  public final TextView tvAutoScrollValue;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvFullscreen;

  @NonNull
  public final TextView tvKeepScreen;

  @NonNull
  public final TextView tvMarathon;

  @NonNull
  public final TextView tvNightShift;

  @NonNull
  public final TextView tvReadMode;

  @NonNull
  public final TextView tvReadModeValue;

  private SheetReaderSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAutoScroll, @NonNull ImageView ivAutoScrollSpeed,
      @NonNull ImageView ivBrightness, @NonNull ImageView ivClose, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivKeepScreen, @NonNull ImageView ivMarathon,
      @NonNull ImageView ivNightShift, @NonNull ImageView ivReadMode,
      @NonNull RelativeLayout rlAutoScroll, @NonNull RelativeLayout rlAutoScrollSpeed,
      @NonNull RelativeLayout rlBrightness, @NonNull RelativeLayout rlFullscreen,
      @NonNull RelativeLayout rlKeepScreen, @NonNull RelativeLayout rlMarathon,
      @NonNull RelativeLayout rlNightShift, @NonNull RelativeLayout rlReadMode,
      @NonNull SeekBar seekBrightness, @NonNull MaterialSwitch switchBrightness,
      @NonNull MaterialSwitch switchFullscreen, @NonNull MaterialSwitch switchKeepScreen,
      @NonNull MaterialSwitch switchMarathon, @NonNull MaterialSwitch switchNightShift,
      @NonNull TextView tvAutoScroll, @NonNull TextView tvAutoScrollSpeed,
      @NonNull TextView tvAutoScrollSpeedValue, @NonNull TextView tvAutoScrollValue,
      @NonNull TextView tvBrightness, @NonNull TextView tvBrightnessValue,
      @NonNull TextView tvFullscreen, @NonNull TextView tvKeepScreen, @NonNull TextView tvMarathon,
      @NonNull TextView tvNightShift, @NonNull TextView tvReadMode,
      @NonNull TextView tvReadModeValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAutoScroll = ivAutoScroll;
    this.ivAutoScrollSpeed = ivAutoScrollSpeed;
    this.ivBrightness = ivBrightness;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.ivKeepScreen = ivKeepScreen;
    this.ivMarathon = ivMarathon;
    this.ivNightShift = ivNightShift;
    this.ivReadMode = ivReadMode;
    this.rlAutoScroll = rlAutoScroll;
    this.rlAutoScrollSpeed = rlAutoScrollSpeed;
    this.rlBrightness = rlBrightness;
    this.rlFullscreen = rlFullscreen;
    this.rlKeepScreen = rlKeepScreen;
    this.rlMarathon = rlMarathon;
    this.rlNightShift = rlNightShift;
    this.rlReadMode = rlReadMode;
    this.seekBrightness = seekBrightness;
    this.switchBrightness = switchBrightness;
    this.switchFullscreen = switchFullscreen;
    this.switchKeepScreen = switchKeepScreen;
    this.switchMarathon = switchMarathon;
    this.switchNightShift = switchNightShift;
    this.tvAutoScroll = tvAutoScroll;
    this.tvAutoScrollSpeed = tvAutoScrollSpeed;
    this.tvAutoScrollSpeedValue = tvAutoScrollSpeedValue;
    this.tvAutoScrollValue = tvAutoScrollValue;
    this.tvBrightness = tvBrightness;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvFullscreen = tvFullscreen;
    this.tvKeepScreen = tvKeepScreen;
    this.tvMarathon = tvMarathon;
    this.tvNightShift = tvNightShift;
    this.tvReadMode = tvReadMode;
    this.tvReadModeValue = tvReadModeValue;
  }

  /**
   * Returns the same instance on every call, the view that was handed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent layout params and stays detached; the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static SheetReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the root. parent is still passed so the root's layout
    // params are generated for it.
    View root = inflater.inflate(R.layout.sheet_reader_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout with every required id somewhere below it, or this throws
   * instead of returning.
   */
  @NonNull
  public static SheetReaderSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Labeled block: each failed lookup leaves through break with id still holding that view's id,
    // so the code after the block knows which one failed. The block cannot be left by falling off
    // its end, because it ends in return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // id is reported even when several are absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_auto_scroll;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment, not with the missing-id message.
      ImageView ivAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScroll == null) {
        break missingId;
      }

      id = R.id.iv_auto_scroll_speed;
      ImageView ivAutoScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScrollSpeed == null) {
        break missingId;
      }

      id = R.id.iv_brightness;
      ImageView ivBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_keep_screen;
      ImageView ivKeepScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivKeepScreen == null) {
        break missingId;
      }

      id = R.id.iv_marathon;
      ImageView ivMarathon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarathon == null) {
        break missingId;
      }

      id = R.id.iv_night_shift;
      ImageView ivNightShift = ViewBindings.findChildViewById(rootView, id);
      if (ivNightShift == null) {
        break missingId;
      }

      id = R.id.iv_read_mode;
      ImageView ivReadMode = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMode == null) {
        break missingId;
      }

      id = R.id.rl_auto_scroll;
      RelativeLayout rlAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoScroll == null) {
        break missingId;
      }

      id = R.id.rl_auto_scroll_speed;
      RelativeLayout rlAutoScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoScrollSpeed == null) {
        break missingId;
      }

      id = R.id.rl_brightness;
      RelativeLayout rlBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rlBrightness == null) {
        break missingId;
      }

      id = R.id.rl_fullscreen;
      RelativeLayout rlFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlFullscreen == null) {
        break missingId;
      }

      id = R.id.rl_keep_screen;
      RelativeLayout rlKeepScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlKeepScreen == null) {
        break missingId;
      }

      id = R.id.rl_marathon;
      RelativeLayout rlMarathon = ViewBindings.findChildViewById(rootView, id);
      if (rlMarathon == null) {
        break missingId;
      }

      id = R.id.rl_night_shift;
      RelativeLayout rlNightShift = ViewBindings.findChildViewById(rootView, id);
      if (rlNightShift == null) {
        break missingId;
      }

      id = R.id.rl_read_mode;
      RelativeLayout rlReadMode = ViewBindings.findChildViewById(rootView, id);
      if (rlReadMode == null) {
        break missingId;
      }

      // The same generic lookup applies: a non-SeekBar with this id fails here by cast, before the
      // null check is reached.
      id = R.id.seek_brightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.switch_brightness;
      MaterialSwitch switchBrightness = ViewBindings.findChildViewById(rootView, id);
      if (switchBrightness == null) {
        break missingId;
      }

      id = R.id.switch_fullscreen;
      MaterialSwitch switchFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (switchFullscreen == null) {
        break missingId;
      }

      id = R.id.switch_keep_screen;
      MaterialSwitch switchKeepScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepScreen == null) {
        break missingId;
      }

      id = R.id.switch_marathon;
      MaterialSwitch switchMarathon = ViewBindings.findChildViewById(rootView, id);
      if (switchMarathon == null) {
        break missingId;
      }

      id = R.id.switch_night_shift;
      MaterialSwitch switchNightShift = ViewBindings.findChildViewById(rootView, id);
      if (switchNightShift == null) {
        break missingId;
      }

      id = R.id.tv_auto_scroll;
      TextView tvAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScroll == null) {
        break missingId;
      }

      id = R.id.tv_auto_scroll_speed;
      TextView tvAutoScrollSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScrollSpeed == null) {
        break missingId;
      }

      id = R.id.tv_auto_scroll_speed_value;
      TextView tvAutoScrollSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScrollSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_auto_scroll_value;
      TextView tvAutoScrollValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScrollValue == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_brightness_value;
      TextView tvBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessValue == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_keep_screen;
      TextView tvKeepScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepScreen == null) {
        break missingId;
      }

      id = R.id.tv_marathon;
      TextView tvMarathon = ViewBindings.findChildViewById(rootView, id);
      if (tvMarathon == null) {
        break missingId;
      }

      id = R.id.tv_night_shift;
      TextView tvNightShift = ViewBindings.findChildViewById(rootView, id);
      if (tvNightShift == null) {
        break missingId;
      }

      id = R.id.tv_read_mode;
      TextView tvReadMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMode == null) {
        break missingId;
      }

      id = R.id.tv_read_mode_value;
      TextView tvReadModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadModeValue == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout, a case the null checks above do not cover.
      return new SheetReaderSettingsBinding((CoordinatorLayout) rootView, divider, ivAutoScroll,
          ivAutoScrollSpeed, ivBrightness, ivClose, ivFullscreen, ivKeepScreen, ivMarathon,
          ivNightShift, ivReadMode, rlAutoScroll, rlAutoScrollSpeed, rlBrightness, rlFullscreen,
          rlKeepScreen, rlMarathon, rlNightShift, rlReadMode, seekBrightness, switchBrightness,
          switchFullscreen, switchKeepScreen, switchMarathon, switchNightShift, tvAutoScroll,
          tvAutoScrollSpeed, tvAutoScrollSpeedValue, tvAutoScrollValue, tvBrightness,
          tvBrightnessValue, tvFullscreen, tvKeepScreen, tvMarathon, tvNightShift, tvReadMode,
          tvReadModeValue);
    }
    // Example: if tv_marathon is absent, the 32 earlier lookups pass, id holds R.id.tv_marathon at
    // the break, and the message ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException, with the resource name carried
    // only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
