/*
 * Holds typed references to the views of the layout_account_profile layout under a LinearLayout
 * root: a profile card and image, a nested display-name binding, bio and info text, and stats,
 * followers, following and visitors containers with matching text views. Instances come only from
 * bind, called directly or through inflate. bind checks twelve children in declaration order,
 * wraps display_name in DisplayNameMediumBinding, and throws a NullPointerException with the
 * resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.selsaro.plus.R;

public final class LayoutAccountProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvProfile;

  /**
   * Wraps the display_name view found during bind; that view must exist before the wrapper is
   * created.
   */
  @NonNull
  public final DisplayNameMediumBinding displayName;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llVisitors;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvVisitors;

  /**
   * Parameter order matches the fields and the call in bind; swapping two TextViews or two
   * LinearLayouts there would still compile but would wire the wrong views.
   */
  private LayoutAccountProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvProfile, @NonNull DisplayNameMediumBinding displayName,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llFollowing, @NonNull LinearLayout llStats,
      @NonNull LinearLayout llVisitors, @NonNull TextView tvBio, @NonNull TextView tvFollowers,
      @NonNull TextView tvFollowing, @NonNull TextView tvInfo, @NonNull TextView tvVisitors) {
    this.rootView = rootView;
    this.cvProfile = cvProfile;
    this.displayName = displayName;
    this.ivProfile = ivProfile;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.llStats = llStats;
    this.llVisitors = llVisitors;
    this.tvBio = tvBio;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvInfo = tvInfo;
    this.tvVisitors = tvVisitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off because with it on the inflater returns the parent, and bind would then
    // receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and id then holds the id that was being searched
    // for.
    missingId: {
      id = R.id.cv_profile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      // Runs only after the null check above, so DisplayNameMediumBinding.bind is never handed
      // null.
      DisplayNameMediumBinding binding_displayName = DisplayNameMediumBinding.bind(displayName);

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_followers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      id = R.id.ll_following;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.ll_visitors;
      LinearLayout llVisitors = ViewBindings.findChildViewById(rootView, id);
      if (llVisitors == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_visitors;
      TextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitors == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutAccountProfileBinding((LinearLayout) rootView, cvProfile, binding_displayName,
          ivProfile, llFollowers, llFollowing, llStats, llVisitors, tvBio, tvFollowers,
          tvFollowing, tvInfo, tvVisitors);
    }
    // With tv_bio missing, for example, the thrown message ends in id.selsaro.plus:id/tv_bio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
