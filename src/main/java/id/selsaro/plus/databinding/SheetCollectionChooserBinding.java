/*
 * Binds the sheet_collection_chooser layout: a CoordinatorLayout root with a title, an add text, a
 * close icon, a divider, a RecyclerView of choices and an included empty-state layout. inflate
 * builds the view tree and delegates to bind, which looks up each child by id in order and throws
 * on the first one missing. The included empty-state view is not exposed as a raw View. It is
 * wrapped in its own LayoutEmptyBinding, so its inner views are reached through llEmpty.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class SheetCollectionChooserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  /**
   * Binding of the included empty-state layout rather than a View; it wraps the view found under
   * R.id.ll_empty.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView rvCollectionChooser;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private SheetCollectionChooserBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull LayoutEmptyBinding llEmpty,
      @NonNull RecyclerView rvCollectionChooser, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.rvCollectionChooser = rvCollectionChooser;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCollectionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCollectionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the result stays the sheet root; addView below attaches it
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.sheet_collection_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCollectionChooserBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so the throw after the block reports exactly the lookup
    // that returned null.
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

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The included root is wrapped only after its null check, so LayoutEmptyBinding.bind is
      // never handed a missing view. The lookups for rv_collection_chooser, tv_add and tv_title
      // still follow.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.rv_collection_chooser;
      RecyclerView rvCollectionChooser = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionChooser == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw ll_empty view, goes to the constructor, and the root must
      // be a CoordinatorLayout for the cast.
      return new SheetCollectionChooserBinding((CoordinatorLayout) rootView, divider, ivClose,
          binding_llEmpty, rvCollectionChooser, tvAdd, tvTitle);
    }
    // id still holds the first id that failed; for example, R.id.tv_add when divider, iv_close,
    // ll_empty and rv_collection_chooser were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
