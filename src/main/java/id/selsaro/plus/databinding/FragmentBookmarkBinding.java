/*
 * Binds fragment_bookmark, rooted at a CoordinatorLayout, to an empty-state section, a reload
 * section, a loading indicator and a RecyclerView. The two sections are included layouts wrapped
 * in their own bindings, while the indicator and the list are found directly. bind checks the ids
 * in field order and creates the instance only when all four are present.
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
public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LoadingIndicator progressBar;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private; reached only from bind once all four references exist.
   */
  private FragmentBookmarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull LayoutReloadBinding llReload,
      @NonNull LoadingIndicator progressBar, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llReload = llReload;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but attaching waits for addView so that the
    // inflated root, not parent, is what reaches bind. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The included view is wrapped right away, before ll_reload is searched for.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.progress_bar;
      // Typed as LoadingIndicator, so a view with this id but of another class fails with
      // ClassCastException rather than returning null.
      LoadingIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((CoordinatorLayout) rootView, binding_llEmpty,
          binding_llReload, progressBar, rvContent);
    }
    // Reports only the first missing id in check order, e.g. ll_empty when both ll_empty and
    // rv_content are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
