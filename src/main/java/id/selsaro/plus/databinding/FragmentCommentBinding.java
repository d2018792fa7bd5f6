/*
 * Binds fragment_comment, rooted at a CoordinatorLayout, to typed fields. It holds an
 * empty-comment section and a reload section, each wrapped in its own binding, plus a circular
 * progress indicator, a RecyclerView and a SwipeRefreshLayout. bind looks the five ids up in field
 * order and wraps each included section as soon as it is found. It builds the instance only when
 * every lookup succeeds, otherwise it throws naming the first missing id.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import id.selsaro.plus.R;

/** @noinspection all*/
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutEmptyCommentBinding llEmpty;

  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private, so every instance comes from bind with all five children present.
   */
  private FragmentCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmptyCommentBinding llEmpty, @NonNull LayoutReloadBinding llReload,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the inflated root as the return value
    // handed to bind. Attachment happens in addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The empty section is bound with its own binding type, distinct from the reload section's
      // type below.
      LayoutEmptyCommentBinding binding_llEmpty = LayoutEmptyCommentBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      // Assigning to CircularProgressIndicator casts the found view, so another view class with
      // this id throws ClassCastException rather than breaking out.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipe;
      // Checked last, so it is reported only when all four earlier views were found.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type raises
      // ClassCastException.
      return new FragmentCommentBinding((CoordinatorLayout) rootView, binding_llEmpty, binding_llReload,
          progressBar, rvContent, swipe);
    }
    // With several views missing, only the earliest in check order is named; for example,
    // ll_reload wins over swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
