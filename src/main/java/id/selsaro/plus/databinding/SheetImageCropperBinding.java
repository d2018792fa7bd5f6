/*
 * Binds the sheet_image_cropper layout: a CoordinatorLayout root with a CropImageView from the
 * canhub cropper library, a MaterialButton inside a RelativeLayout action area, close, flip and
 * rotate icons, and a divider. inflate creates the layout and passes it to bind. bind looks up all
 * seven children by id, in the same alphabetical order as the fields, before building the
 * instance. The class only stores view references and sets no listeners or cropping options.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

public final class SheetImageCropperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Held as the library's own CropImageView type, so callers can use its cropping methods without
   * a cast.
   */
  @NonNull
  public final CropImageView cropper;

  @NonNull
  public final View divider;

  /**
   * Typed as RelativeLayout. The generic lookup is checked by this type when assigned in bind, so
   * the layout must declare fl_action as a RelativeLayout, or a ClassCastException follows.
   */
  @NonNull
  public final RelativeLayout flAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivRotate;

  private SheetImageCropperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull CropImageView cropper, @NonNull View divider,
      @NonNull RelativeLayout flAction, @NonNull ImageView ivClose, @NonNull ImageView ivFlip,
      @NonNull ImageView ivRotate) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cropper = cropper;
    this.divider = divider;
    this.flAction = flAction;
    this.ivClose = ivClose;
    this.ivFlip = ivFlip;
    this.ivRotate = ivRotate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false for the inflater so root is the sheet itself. addView below performs the
    // attach and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sheet_image_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetImageCropperBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    // If cropper is missing, id is R.id.cropper when the break runs. The throw reports that name
    // even though btn_action was found, and the remaining five views are not looked up.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cropper;
      CropImageView cropper = ViewBindings.findChildViewById(rootView, id);
      if (cropper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_action;
      RelativeLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      // Reached only with all seven views non-null. The constructor is private, so this is the
      // only way an instance is created.
      return new SheetImageCropperBinding((CoordinatorLayout) rootView, btnAction, cropper, divider,
          flAction, ivClose, ivFlip, ivRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name resolved above is appended to the fixed prefix and thrown unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
