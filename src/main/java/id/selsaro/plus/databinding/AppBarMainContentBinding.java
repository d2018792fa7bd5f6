/*
 * Binds the app_bar_main_content layout, whose root is a RelativeLayout, to final fields for its
 * icons, the Lottie view under iv_download and the title text. The inflate overloads inflate the
 * layout detached, add it to a parent when asked, and call bind. bind finds each required child by
 * id in order and throws a NullPointerException naming the first one not found. rlAppBarContent is
 * the one field that is not looked up; it is taken from the root itself.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import id.selsaro.plus.R;

public final class AppBarMainContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivCollection;

  /**
   * Typed as LottieAnimationView, so the view under R.id.iv_download must be one. A plain
   * ImageView there would throw a ClassCastException at its lookup in bind.
   */
  @NonNull
  public final LottieAnimationView ivDownload;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTheme;

  /**
   * The same object as rootView, so this field and getRoot() refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlAppBarContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AppBarMainContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivCollection, @NonNull LottieAnimationView ivDownload,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSearch, @NonNull ImageView ivTheme,
      @NonNull RelativeLayout rlAppBarContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivCollection = ivCollection;
    this.ivDownload = ivDownload;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.ivTheme = ivTheme;
    this.rlAppBarContent = rlAppBarContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it. The inflater is
   * told attachToRoot false so the returned view stays the layout root.
   */
  @NonNull
  public static AppBarMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_download;
      LottieAnimationView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as rlAppBarContent, so this step cannot
      // break out, and id keeps R.id.iv_theme. Only the cast can throw, if the root is not a
      // RelativeLayout, and that happens before tv_title is checked.
      RelativeLayout rlAppBarContent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarMainContentBinding((RelativeLayout) rootView, ivBell, ivCollection,
          ivDownload, ivLogo, ivSearch, ivTheme, rlAppBarContent, tvTitle);
    }
    // id still holds the last id tried, so a missing tv_title is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
