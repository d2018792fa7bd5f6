/*
 * Gives typed access to the download screen's layout: an app bar with its toolbar, a RecyclerView
 * for content and an included empty-state layout. inflate builds the tree and hands the root to
 * bind. bind finds each child by id in a fixed order and either constructs the binding or throws,
 * naming the first id not found.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.selsaro.plus.R;

/**
 * View binding for activity_download: the downloaded chapters of one series.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The empty-state block is held as its own LayoutEmptyBinding, so its children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LayoutEmptyBinding llEmpty, @NonNull RecyclerView rvContent,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to the parent afterwards only when attachToParent
    // is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // ll_empty is located as a plain View and bound through LayoutEmptyBinding.bind, so the
      // included layout gets its own typed binding.
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded; the cast requires a
      // CoordinatorLayout root.
      return new ActivityDownloadBinding((CoordinatorLayout) rootView, appBar, binding_llEmpty,
          rvContent, toolbar);
    }
    // getResourceName turns the int id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
