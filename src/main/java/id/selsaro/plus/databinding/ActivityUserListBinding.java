/*
 * Binds the views of the activity_user_list layout to typed final fields so callers need no
 * repeated lookups. Callers either go through one of the inflate overloads, which always end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required id beneath
 * the root in a fixed order and wraps the ll_empty and ll_reload includes in their own binding
 * classes. It builds the instance only when every lookup succeeds. The first missing id stops the
 * walk and is reported by name in a NullPointerException.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

public final class ActivityUserListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it receives to
   * CoordinatorLayout, but only after all lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarDivider;

  /**
   * First of seven numbered slots. ivReact1 to ivReact7, llReact1 to llReact7 and tvReact1 to
   * tvReact7 are each fetched by the id of the same number, so removing any one of them from the
   * layout makes bind fail for the whole screen.
   */
  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivReact4;

  @NonNull
  public final ImageView ivReact5;

  @NonNull
  public final ImageView ivReact6;

  @NonNull
  public final ImageView ivReact7;

  /**
   * Holds the nested LayoutEmptyBinding built from the view under R.id.ll_empty, not that view
   * itself, so the included layout's views are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  /**
   * Found under R.id.ll_react by a lookup of its own, separate from the numbered llReact1 to
   * llReact7.
   */
  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llReact1;

  @NonNull
  public final LinearLayout llReact2;

  @NonNull
  public final LinearLayout llReact3;

  @NonNull
  public final LinearLayout llReact4;

  @NonNull
  public final LinearLayout llReact5;

  @NonNull
  public final LinearLayout llReact6;

  @NonNull
  public final LinearLayout llReact7;

  /**
   * Nested binding for the included reload layout, built from the view found under
   * R.id.ll_reload.
   */
  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvReact1;

  @NonNull
  public final TextView tvReact2;

  @NonNull
  public final TextView tvReact3;

  @NonNull
  public final TextView tvReact4;

  @NonNull
  public final TextView tvReact5;

  @NonNull
  public final TextView tvReact6;

  @NonNull
  public final TextView tvReact7;

  /**
   * Only bind calls this constructor, and it does so after checking every view for null, so no
   * field of a constructed binding is null.
   */
  private ActivityUserListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull ImageView ivReact1, @NonNull ImageView ivReact2,
      @NonNull ImageView ivReact3, @NonNull ImageView ivReact4, @NonNull ImageView ivReact5,
      @NonNull ImageView ivReact6, @NonNull ImageView ivReact7, @NonNull LayoutEmptyBinding llEmpty,
      @NonNull LinearLayout llReact, @NonNull LinearLayout llReact1, @NonNull LinearLayout llReact2,
      @NonNull LinearLayout llReact3, @NonNull LinearLayout llReact4, @NonNull LinearLayout llReact5,
      @NonNull LinearLayout llReact6, @NonNull LinearLayout llReact7,
      @NonNull LayoutReloadBinding llReload, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipe,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvReact1, @NonNull TextView tvReact2,
      @NonNull TextView tvReact3, @NonNull TextView tvReact4, @NonNull TextView tvReact5,
      @NonNull TextView tvReact6, @NonNull TextView tvReact7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivReact4 = ivReact4;
    this.ivReact5 = ivReact5;
    this.ivReact6 = ivReact6;
    this.ivReact7 = ivReact7;
    this.llEmpty = llEmpty;
    this.llReact = llReact;
    this.llReact1 = llReact1;
    this.llReact2 = llReact2;
    this.llReact3 = llReact3;
    this.llReact4 = llReact4;
    this.llReact5 = llReact5;
    this.llReact6 = llReact6;
    this.llReact7 = llReact7;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvReact1 = tvReact1;
    this.tvReact2 = tvReact2;
    this.tvReact3 = tvReact3;
    this.tvReact4 = tvReact4;
    this.tvReact5 = tvReact5;
    this.tvReact6 = tvReact6;
    this.tvReact7 = tvReact7;
  }

  /**
   * Returns the exact view bind received, already cast to CoordinatorLayout; it is the same object
   * for the life of the binding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and must be added by the caller.
   */
  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the call returns the layout's own root rather
    // than parent, and that root is what bind needs. Passing parent still lets the inflater build
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    // Attaching by hand after inflation keeps root as the layout root. For example, with a
    // FrameLayout parent and attachToParent true, root is added as that FrameLayout's last child
    // and then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fetches every required view below rootView with ViewBindings.findChildViewById and throws if
   * any is absent, so a caller never receives a binding with only some of its views found.
   */
  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was not found.
    int id;
    // Each failed lookup breaks to the error path after this labelled block, so the return inside
    // it is reached only when all thirty lookups found a view.
    missingId: {
      // Setting id before each lookup is what keeps the error message accurate. If iv_react3 is
      // the first missing id, the walk stops there with id equal to R.id.iv_react3, and the later
      // ids are never tried.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_divider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.iv_react1;
      ImageView ivReact1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact1 == null) {
        break missingId;
      }

      id = R.id.iv_react2;
      ImageView ivReact2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact2 == null) {
        break missingId;
      }

      id = R.id.iv_react3;
      ImageView ivReact3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact3 == null) {
        break missingId;
      }

      id = R.id.iv_react4;
      ImageView ivReact4 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact4 == null) {
        break missingId;
      }

      id = R.id.iv_react5;
      ImageView ivReact5 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact5 == null) {
        break missingId;
      }

      id = R.id.iv_react6;
      ImageView ivReact6 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact6 == null) {
        break missingId;
      }

      id = R.id.iv_react7;
      ImageView ivReact7 = ViewBindings.findChildViewById(rootView, id);
      if (ivReact7 == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The found view is handed to LayoutEmptyBinding.bind, and the resulting nested binding is
      // what the constructor stores as llEmpty.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_react;
      LinearLayout llReact = ViewBindings.findChildViewById(rootView, id);
      if (llReact == null) {
        break missingId;
      }

      id = R.id.ll_react1;
      LinearLayout llReact1 = ViewBindings.findChildViewById(rootView, id);
      if (llReact1 == null) {
        break missingId;
      }

      id = R.id.ll_react2;
      LinearLayout llReact2 = ViewBindings.findChildViewById(rootView, id);
      if (llReact2 == null) {
        break missingId;
      }

      id = R.id.ll_react3;
      LinearLayout llReact3 = ViewBindings.findChildViewById(rootView, id);
      if (llReact3 == null) {
        break missingId;
      }

      id = R.id.ll_react4;
      LinearLayout llReact4 = ViewBindings.findChildViewById(rootView, id);
      if (llReact4 == null) {
        break missingId;
      }

      id = R.id.ll_react5;
      LinearLayout llReact5 = ViewBindings.findChildViewById(rootView, id);
      if (llReact5 == null) {
        break missingId;
      }

      id = R.id.ll_react6;
      LinearLayout llReact6 = ViewBindings.findChildViewById(rootView, id);
      if (llReact6 == null) {
        break missingId;
      }

      id = R.id.ll_react7;
      LinearLayout llReact7 = ViewBindings.findChildViewById(rootView, id);
      if (llReact7 == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      // Follows the same pattern as ll_empty: the stored llReload is a LayoutReloadBinding built
      // from this view.
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_react1;
      TextView tvReact1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact1 == null) {
        break missingId;
      }

      id = R.id.tv_react2;
      TextView tvReact2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact2 == null) {
        break missingId;
      }

      id = R.id.tv_react3;
      TextView tvReact3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact3 == null) {
        break missingId;
      }

      id = R.id.tv_react4;
      TextView tvReact4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact4 == null) {
        break missingId;
      }

      id = R.id.tv_react5;
      TextView tvReact5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact5 == null) {
        break missingId;
      }

      id = R.id.tv_react6;
      TextView tvReact6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact6 == null) {
        break missingId;
      }

      id = R.id.tv_react7;
      TextView tvReact7 = ViewBindings.findChildViewById(rootView, id);
      if (tvReact7 == null) {
        break missingId;
      }

      // Reached only after all thirty views were found. If the root is not a CoordinatorLayout, a
      // ClassCastException is thrown here instead of the missing-view error.
      return new ActivityUserListBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          ivReact1, ivReact2, ivReact3, ivReact4, ivReact5, ivReact6, ivReact7, binding_llEmpty,
          llReact, llReact1, llReact2, llReact3, llReact4, llReact5, llReact6, llReact7,
          binding_llReload, progressBar, rvContent, swipe, toolbar, tvReact1, tvReact2, tvReact3,
          tvReact4, tvReact5, tvReact6, tvReact7);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/entry,
    // so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller can never hold a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
