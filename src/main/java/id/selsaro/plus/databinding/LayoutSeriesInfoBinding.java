/*
 * Gives typed, final references to the twenty-two required child views of layout_series_info and
 * its RelativeLayout root. inflate turns the layout into views and hands the root to bind. bind
 * looks up each id among the root's children and calls the private constructor only once every
 * lookup has succeeded, so a binding never holds a null view. Callers reach the root through
 * getRoot and the children through the public fields.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class LayoutSeriesInfoBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three numbered FrameLayouts, like the three numbered ImageViews further down, are separate
   * fields found by separate ids rather than an array, so code that treats them alike must name
   * each one.
   */
  @NonNull
  public final FrameLayout flReact1;

  @NonNull
  public final FrameLayout flReact2;

  @NonNull
  public final FrameLayout flReact3;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivReact;

  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llScore;

  /**
   * Same type as the root but a distinct view: bind finds it by its own id below the root, so it
   * is never the object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlReact;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvReactNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument has been checked non-null.
   */
  private LayoutSeriesInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flReact1,
      @NonNull FrameLayout flReact2, @NonNull FrameLayout flReact3, @NonNull ImageView ivAge,
      @NonNull ImageView ivComment, @NonNull ImageView ivReact, @NonNull ImageView ivReact1,
      @NonNull ImageView ivReact2, @NonNull ImageView ivReact3, @NonNull ImageView ivReport,
      @NonNull ImageView ivScore, @NonNull LinearLayout llAge, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llReact, @NonNull LinearLayout llReport, @NonNull LinearLayout llScore,
      @NonNull RelativeLayout rlReact, @NonNull TextView tvAge, @NonNull TextView tvCommentNum,
      @NonNull TextView tvReactNum, @NonNull TextView tvScore, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flReact1 = flReact1;
    this.flReact2 = flReact2;
    this.flReact3 = flReact3;
    this.ivAge = ivAge;
    this.ivComment = ivComment;
    this.ivReact = ivReact;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivReport = ivReport;
    this.ivScore = ivScore;
    this.llAge = llAge;
    this.llComment = llComment;
    this.llReact = llReact;
    this.llReport = llReport;
    this.llScore = llScore;
    this.rlReact = rlReact;
    this.tvAge = tvAge;
    this.tvCommentNum = tvCommentNum;
    this.tvReactNum = tvReactNum;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no container to
    // turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent serves only to derive layout
    // params. Attaching happens below, which throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.layout_series_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Ids are checked in alphabetical order, which decides the error when several views are
    // absent. With both iv_age and tv_status missing, the break fires at iv_age after the three
    // fl_react lookups succeed, so the message names iv_age and tv_status is never searched.
    missingId: {
      id = R.id.fl_react1;
      // findChildViewById returns a generic view that is cast to the local's type on assignment. A
      // view of the wrong class under this id therefore throws ClassCastException here instead of
      // the NullPointerException below.
      FrameLayout flReact1 = ViewBindings.findChildViewById(rootView, id);
      if (flReact1 == null) {
        break missingId;
      }

      id = R.id.fl_react2;
      FrameLayout flReact2 = ViewBindings.findChildViewById(rootView, id);
      if (flReact2 == null) {
        break missingId;
      }

      id = R.id.fl_react3;
      FrameLayout flReact3 = ViewBindings.findChildViewById(rootView, id);
      if (flReact3 == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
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

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_react;
      LinearLayout llReact = ViewBindings.findChildViewById(rootView, id);
      if (llReact == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rl_react;
      RelativeLayout rlReact = ViewBindings.findChildViewById(rootView, id);
      if (rlReact == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_react_num;
      TextView tvReactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReactNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all twenty-two lookups.
      return new LayoutSeriesInfoBinding((RelativeLayout) rootView, flReact1, flReact2, flReact3,
          ivAge, ivComment, ivReact, ivReact1, ivReact2, ivReact3, ivReport, ivScore, llAge,
          llComment, llReact, llReport, llScore, rlReact, tvAge, tvCommentNum, tvReactNum, tvScore,
          tvStatus);
    }
    // id still holds the value of the failed lookup, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
