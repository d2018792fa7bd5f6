/*
 * Binds the sheet_input layout, whose root is a LinearLayout holding a text input with send and
 * sticker icons, a small avatar, and sticker panels. The sticker panels have two RecyclerViews for
 * tabs and content, a progress indicator, and empty and reload states. Three children come from
 * included layouts and are wrapped in their own bindings: avatarSmall, llEmpty and llReload.
 * inflate builds the tree and hands the root to bind. bind checks fifteen child ids in a fixed
 * order and throws on the first absent one. containerInput is not looked up; it is taken from the
 * root, so it and getRoot() return the same object.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import id.selsaro.plus.R;
import id.selsaro.plus.ui.widget.EditTextWithBackPressEvent;

public final class SheetInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included small-avatar layout, wrapped from the view found under
   * R.id.avatar_small.
   */
  @NonNull
  public final AvatarSmallBinding avatarSmall;

  /**
   * Comes from the same cast as rootView. Changing the root element's type in sheet_input breaks
   * this field and getRoot together.
   */
  @NonNull
  public final LinearLayout containerInput;

  @NonNull
  public final View divider;

  /**
   * The project's own EditText subclass, held by its concrete type. The layout must use this class
   * under ed_input, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final EditTextWithBackPressEvent edInput;

  @NonNull
  public final ImageView ivRemoveSticker;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivStickerItem;

  @NonNull
  public final View line1;

  /**
   * Nested binding for the included empty-state layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  /**
   * Nested binding for the included reload layout, wrapping the view found under R.id.ll_reload.
   */
  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final FrameLayout stickerItemContainer;

  /**
   * Takes sixteen child references plus the root; bind supplies containerInput and rootView as the
   * same LinearLayout.
   */
  private SheetInputBinding(@NonNull LinearLayout rootView, @NonNull AvatarSmallBinding avatarSmall,
      @NonNull LinearLayout containerInput, @NonNull View divider,
      @NonNull EditTextWithBackPressEvent edInput, @NonNull ImageView ivRemoveSticker,
      @NonNull ImageView ivSend, @NonNull ImageView ivSticker, @NonNull ImageView ivStickerItem,
      @NonNull View line1, @NonNull LayoutEmptyBinding llEmpty,
      @NonNull LayoutReloadBinding llReload, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTab,
      @NonNull FrameLayout stickerContainer, @NonNull FrameLayout stickerItemContainer) {
    this.rootView = rootView;
    this.avatarSmall = avatarSmall;
    this.containerInput = containerInput;
    this.divider = divider;
    this.edInput = edInput;
    this.ivRemoveSticker = ivRemoveSticker;
    this.ivSend = ivSend;
    this.ivSticker = ivSticker;
    this.ivStickerItem = ivStickerItem;
    this.line1 = line1;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.rvTab = rvTab;
    this.stickerContainer = stickerContainer;
    this.stickerItemContainer = stickerItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the sheet's LinearLayout. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.sheet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    // Fifteen ids are checked in the order written. If only rv_tab is absent, the twelve lookups
    // before it succeed, and id holds R.id.rv_tab at the throw. sticker_container and
    // sticker_item_container are then never checked.
    missingId: {
      id = R.id.avatar_small;
      View avatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (avatarSmall == null) {
        break missingId;
      }
      // The avatar binding is built before the remaining fourteen lookups. If any of those fails,
      // it is discarded when the exception is thrown.
      AvatarSmallBinding binding_avatarSmall = AvatarSmallBinding.bind(avatarSmall);

      // The input container is the root layout itself.
      LinearLayout containerInput = (LinearLayout) rootView;

      // Taking containerInput from the root leaves id unchanged because that step cannot fail. The
      // next value id takes is R.id.divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditTextWithBackPressEvent edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_remove_sticker;
      ImageView ivRemoveSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveSticker == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.iv_sticker_item;
      ImageView ivStickerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerItem == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutEmptyBinding.bind gets a view that exists.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // Same pattern as ll_empty: the reload root is wrapped before progress_bar and the
      // RecyclerViews are looked up.
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.sticker_container;
      FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.sticker_item_container;
      FrameLayout stickerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerItemContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here again. The constructor gets that same object both as
      // its root and as containerInput.
      return new SheetInputBinding((LinearLayout) rootView, binding_avatarSmall, containerInput,
          divider, edInput, ivRemoveSticker, ivSend, ivSticker, ivStickerItem, line1,
          binding_llEmpty, binding_llReload, progressBar, rvContent, rvTab, stickerContainer,
          stickerItemContainer);
    }
    // The message names the first missing view. For example, if avatar_small and divider were
    // found but ed_input was not, it carries ed_input's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
