/*
 * Looks up every required view in the inflated activity_series layout by resource id and keeps
 * direct references to them, so callers do not repeat findViewById calls. Either inflate method
 * builds the tree from R.layout.activity_series and hands its root to bind, and bind can also be
 * called alone on a tree inflated elsewhere. bind checks each id in a fixed order and wraps the
 * six included sub-layouts in their own binding types. It then either returns a fully filled
 * instance or throws, naming the first id it could not find. The instance keeps no other state:
 * its fields are final and set once by the private constructor.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root view through
 * getRoot without knowing this concrete type.
 */
public final class ActivitySeriesBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; it is the very view passed to bind, narrowed by
   * the cast there, and is handed out only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View appBarDivider;

  @NonNull
  public final MaterialButton btnOpenChapter;

  @NonNull
  public final RelativeLayout deskSeries;

  @NonNull
  public final ImageView ivBackdrop;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFlags;

  @NonNull
  public final ImageView ivNotified;

  /**
   * Holds the binding of an included layout rather than a View; reach the included views through
   * this object's own fields, since the raw view found for this id is not kept here.
   */
  @NonNull
  public final LayoutSeriesChaptersBinding layoutSeriesChapters;

  @NonNull
  public final LayoutSeriesCommentsBinding layoutSeriesComments;

  @NonNull
  public final LayoutSeriesInfoBinding layoutSeriesInfo;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * Holds a LayoutEmptyBinding, not a LinearLayout like the neighbouring ll fields; llReload below
   * is built the same way.
   */
  @NonNull
  public final LayoutEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llNotified;

  @NonNull
  public final LayoutReloadBinding llReload;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final NestedScrollView nsMain;

  @NonNull
  public final RecyclerView rvGenres;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final RecyclerView rvSpoiler;

  @NonNull
  public final ShimmerSeriesBinding shimmerSeries;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvNotified;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvTypeGenre;

  /**
   * Private, so instances come only from bind, after every view lookup there has returned
   * non-null. Nine parameters are TextViews and several other types repeat, so reordering
   * parameters here or arguments at the call in bind still compiles but silently stores one view
   * in another's field; keep both lists in the same order.
   */
  private ActivitySeriesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarDivider, @NonNull MaterialButton btnOpenChapter,
      @NonNull RelativeLayout deskSeries, @NonNull ImageView ivBackdrop,
      @NonNull ImageView ivCollection, @NonNull ImageView ivFavorite, @NonNull ImageView ivFlags,
      @NonNull ImageView ivNotified, @NonNull LayoutSeriesChaptersBinding layoutSeriesChapters,
      @NonNull LayoutSeriesCommentsBinding layoutSeriesComments,
      @NonNull LayoutSeriesInfoBinding layoutSeriesInfo, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llDownload, @NonNull LayoutEmptyBinding llEmpty,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llNotified,
      @NonNull LayoutReloadBinding llReload, @NonNull LinearLayout llShare,
      @NonNull NestedScrollView nsMain, @NonNull RecyclerView rvGenres,
      @NonNull RecyclerView rvRelated, @NonNull RecyclerView rvSpoiler,
      @NonNull ShimmerSeriesBinding shimmerSeries, @NonNull SwipeRefreshLayout swipe,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCollection, @NonNull TextView tvDescription,
      @NonNull TextView tvFavorite, @NonNull TextView tvNotified, @NonNull TextView tvPoster,
      @NonNull TextView tvRelated, @NonNull TextView tvSeriesName, @NonNull TextView tvTypeGenre) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.btnOpenChapter = btnOpenChapter;
    this.deskSeries = deskSeries;
    this.ivBackdrop = ivBackdrop;
    this.ivCollection = ivCollection;
    this.ivFavorite = ivFavorite;
    this.ivFlags = ivFlags;
    this.ivNotified = ivNotified;
    this.layoutSeriesChapters = layoutSeriesChapters;
    this.layoutSeriesComments = layoutSeriesComments;
    this.layoutSeriesInfo = layoutSeriesInfo;
    this.llCollection = llCollection;
    this.llDownload = llDownload;
    this.llEmpty = llEmpty;
    this.llFavorite = llFavorite;
    this.llNotified = llNotified;
    this.llReload = llReload;
    this.llShare = llShare;
    this.nsMain = nsMain;
    this.rvGenres = rvGenres;
    this.rvRelated = rvRelated;
    this.rvSpoiler = rvSpoiler;
    this.shimmerSeries = shimmerSeries;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCollection = tvCollection;
    this.tvDescription = tvDescription;
    this.tvFavorite = tvFavorite;
    this.tvNotified = tvNotified;
    this.tvPoster = tvPoster;
    this.tvRelated = tvRelated;
    this.tvSeriesName = tvSeriesName;
    this.tvTypeGenre = tvTypeGenre;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root itself each time, so changes made through it affect the live view
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup from which to build LayoutParams for the
    // root, and nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns the parent rather than the inflated root, and bind needs the root; a non-null parent
    // is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails with
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view in the freshly inflated tree makes bind throw, so inflate never
    // returns a partly filled binding.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id and returns a binding only when all are
   * found; rootView should be the root of a tree inflated from activity_series, such as the one
   * inflate passes in.
   */
  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the return at the
    // end of the block and lands on the throw below, so reaching the code after the block always
    // means a lookup returned null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only that id is reported;
      // if both iv_flags and tv_poster were absent, the message would name iv_flags, and tv_poster
      // would surface only after iv_flags is restored.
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

      id = R.id.btn_open_chapter;
      MaterialButton btnOpenChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChapter == null) {
        break missingId;
      }

      id = R.id.desk_series;
      RelativeLayout deskSeries = ViewBindings.findChildViewById(rootView, id);
      if (deskSeries == null) {
        break missingId;
      }

      id = R.id.iv_backdrop;
      ImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_flags;
      ImageView ivFlags = ViewBindings.findChildViewById(rootView, id);
      if (ivFlags == null) {
        break missingId;
      }

      id = R.id.iv_notified;
      ImageView ivNotified = ViewBindings.findChildViewById(rootView, id);
      if (ivNotified == null) {
        break missingId;
      }

      id = R.id.layout_series_chapters;
      // Included layouts are found as plain Views under the include's id and only then wrapped by
      // their own binding class, as in the next line.
      View layoutSeriesChapters = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeriesChapters == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; nothing here catches what it throws, so
      // a problem inside the included layout propagates as is, without this method's missing-id
      // message.
      LayoutSeriesChaptersBinding binding_layoutSeriesChapters = LayoutSeriesChaptersBinding.bind(layoutSeriesChapters);

      id = R.id.layout_series_comments;
      View layoutSeriesComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeriesComments == null) {
        break missingId;
      }
      LayoutSeriesCommentsBinding binding_layoutSeriesComments = LayoutSeriesCommentsBinding.bind(layoutSeriesComments);

      id = R.id.layout_series_info;
      View layoutSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeriesInfo == null) {
        break missingId;
      }
      LayoutSeriesInfoBinding binding_layoutSeriesInfo = LayoutSeriesInfoBinding.bind(layoutSeriesInfo);

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_notified;
      LinearLayout llNotified = ViewBindings.findChildViewById(rootView, id);
      if (llNotified == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      View llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_llReload = LayoutReloadBinding.bind(llReload);

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ns_main;
      NestedScrollView nsMain = ViewBindings.findChildViewById(rootView, id);
      if (nsMain == null) {
        break missingId;
      }

      id = R.id.rv_genres;
      RecyclerView rvGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvGenres == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.rv_spoiler;
      RecyclerView rvSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (rvSpoiler == null) {
        break missingId;
      }

      id = R.id.shimmer_series;
      View shimmerSeries = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSeries == null) {
        break missingId;
      }
      ShimmerSeriesBinding binding_shimmerSeries = ShimmerSeriesBinding.bind(shimmerSeries);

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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_notified;
      TextView tvNotified = ViewBindings.findChildViewById(rootView, id);
      if (tvNotified == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_type_genre;
      TextView tvTypeGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGenre == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast is checked at run time: a root that is
      // not a CoordinatorLayout throws ClassCastException here, after all lookups have passed.
      return new ActivitySeriesBinding((CoordinatorLayout) rootView, appBar, appBarDivider,
          btnOpenChapter, deskSeries, ivBackdrop, ivCollection, ivFavorite, ivFlags, ivNotified,
          binding_layoutSeriesChapters, binding_layoutSeriesComments, binding_layoutSeriesInfo,
          llCollection, llDownload, binding_llEmpty, llFavorite, llNotified, binding_llReload,
          llShare, nsMain, rvGenres, rvRelated, rvSpoiler, binding_shimmerSeries, swipe, toolbar,
          toolbarTitle, tvCollection, tvDescription, tvFavorite, tvNotified, tvPoster, tvRelated,
          tvSeriesName, tvTypeGenre);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form, for example ending in id/iv_flags, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it passes through inflate and bind without
    // appearing in their signatures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
