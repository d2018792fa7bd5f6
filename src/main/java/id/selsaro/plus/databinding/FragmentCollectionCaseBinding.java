/*
 * Binds fragment_collection_case, a CoordinatorLayout-rooted layout, to an included empty-state
 * section, a loading indicator and a RecyclerView. bind finds the three views in field order,
 * wrapping the included section in its own binding as soon as it is located. It returns a complete
 * instance or throws naming the first missing id. inflate creates the views and delegates to bind.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.loadingindicator.LoadingIndicator;

import id.selsaro.plus.R;

/** @noinspection all*/
public final class FragmentCollectionCaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private FragmentCollectionCaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull LoadingIndicator progressBar,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields parent-derived layout params and returns the inflated root
    // itself, which bind needs. The explicit addView attaches only on request, and requires a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_collection_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The included root is wrapped before progress_bar is looked up.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.progress_bar;
      // Assigning to LoadingIndicator casts the found view, so a different view class with this id
      // throws ClassCastException.
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type raises ClassCastException.
      return new FragmentCollectionCaseBinding((CoordinatorLayout) rootView, binding_llEmpty,
          progressBar, rvContent);
    }
    // Only the earliest missing id in check order appears, e.g. ll_empty when all three views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
