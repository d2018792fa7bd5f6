/*
 * Holds typed references to the views of the fragment_premium layout, so callers need no repeated
 * id lookups. A caller either inflates the layout through an inflate overload or passes an already
 * inflated root to bind. Both paths end in bind, which looks up 35 required children by id in a
 * fixed order and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding has every field set. No
 * other state is kept.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.selsaro.plus.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding stays tied to one
 * view tree; a new inflation needs a new call to bind.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to CoordinatorLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First id checked by bind; a layout without btn_subscribe fails before any other lookup runs.
   */
  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * The CardView, title and message fields come in matching sets with the suffixes 0 to 6, 8 and
   * 9, nine of each. Adding a suffix means adding a field, a constructor parameter, an assignment
   * and a lookup in bind.
   */
  @NonNull
  public final CardView cvIcon0;

  @NonNull
  public final CardView cvIcon1;

  @NonNull
  public final CardView cvIcon2;

  @NonNull
  public final CardView cvIcon3;

  @NonNull
  public final CardView cvIcon4;

  @NonNull
  public final CardView cvIcon5;

  @NonNull
  public final CardView cvIcon6;

  @NonNull
  public final CardView cvIcon8;

  @NonNull
  public final CardView cvIcon9;

  /**
   * findChildViewById returns whatever type the caller assigns it to. A view of another type under
   * ll_subscription_notes therefore surfaces as ClassCastException in bind, not as the missing-id
   * error.
   */
  @NonNull
  public final LinearLayout llSubscriptionNotes;

  @NonNull
  public final NestedScrollView nsMain;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMessage0;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvMessage4;

  @NonNull
  public final TextView tvMessage5;

  @NonNull
  public final TextView tvMessage6;

  @NonNull
  public final TextView tvMessage8;

  @NonNull
  public final TextView tvMessage9;

  @NonNull
  public final TextView tvSubscriptionLifespan;

  @NonNull
  public final TextView tvSubscriptionNotes;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle8;

  @NonNull
  public final TextView tvTitle9;

  /**
   * Private, so bind is the only place an instance is made. The 36 parameters follow the order of
   * the lookups in bind. Many neighbours share a type, so a swapped argument would still compile
   * while pointing a field at the wrong view.
   */
  private FragmentPremiumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull CardView cvIcon0, @NonNull CardView cvIcon1,
      @NonNull CardView cvIcon2, @NonNull CardView cvIcon3, @NonNull CardView cvIcon4,
      @NonNull CardView cvIcon5, @NonNull CardView cvIcon6, @NonNull CardView cvIcon8,
      @NonNull CardView cvIcon9, @NonNull LinearLayout llSubscriptionNotes,
      @NonNull NestedScrollView nsMain, @NonNull TextView tvDescribe, @NonNull TextView tvMessage0,
      @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull TextView tvMessage3,
      @NonNull TextView tvMessage4, @NonNull TextView tvMessage5, @NonNull TextView tvMessage6,
      @NonNull TextView tvMessage8, @NonNull TextView tvMessage9,
      @NonNull TextView tvSubscriptionLifespan, @NonNull TextView tvSubscriptionNotes,
      @NonNull TextView tvTerms, @NonNull TextView tvTitle, @NonNull TextView tvTitle0,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull TextView tvTitle8, @NonNull TextView tvTitle9) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.cvIcon0 = cvIcon0;
    this.cvIcon1 = cvIcon1;
    this.cvIcon2 = cvIcon2;
    this.cvIcon3 = cvIcon3;
    this.cvIcon4 = cvIcon4;
    this.cvIcon5 = cvIcon5;
    this.cvIcon6 = cvIcon6;
    this.cvIcon8 = cvIcon8;
    this.cvIcon9 = cvIcon9;
    this.llSubscriptionNotes = llSubscriptionNotes;
    this.nsMain = nsMain;
    this.tvDescribe = tvDescribe;
    this.tvMessage0 = tvMessage0;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvMessage4 = tvMessage4;
    this.tvMessage5 = tvMessage5;
    this.tvMessage6 = tvMessage6;
    this.tvMessage8 = tvMessage8;
    this.tvMessage9 = tvMessage9;
    this.tvSubscriptionLifespan = tvSubscriptionLifespan;
    this.tvSubscriptionNotes = tvSubscriptionNotes;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle8 = tvTitle8;
    this.tvTitle9 = tvTitle9;
  }

  /**
   * Returns the same CoordinatorLayout passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent params to build, and the view is
   * left unattached.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly. When it is false, parent only supplies layout params.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, whether just inflated or obtained
   * elsewhere. Lookups stop at the first absent id, so a layout missing several views reports only
   * the earliest one in the order below.
   */
  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path with break, while id keeps
    // the last id tried. The block ends in a return, so the error path is reached only through
    // such a break.
    missingId: {
      // Order decides which id is reported: with btn_subscribe and tv_terms both absent, the
      // message names btn_subscribe.
      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cv_icon0;
      CardView cvIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon0 == null) {
        break missingId;
      }

      id = R.id.cv_icon1;
      CardView cvIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon1 == null) {
        break missingId;
      }

      id = R.id.cv_icon2;
      CardView cvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon2 == null) {
        break missingId;
      }

      id = R.id.cv_icon3;
      CardView cvIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon3 == null) {
        break missingId;
      }

      id = R.id.cv_icon4;
      CardView cvIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon4 == null) {
        break missingId;
      }

      id = R.id.cv_icon5;
      CardView cvIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon5 == null) {
        break missingId;
      }

      id = R.id.cv_icon6;
      CardView cvIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon6 == null) {
        break missingId;
      }

      id = R.id.cv_icon8;
      CardView cvIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon8 == null) {
        break missingId;
      }

      id = R.id.cv_icon9;
      CardView cvIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon9 == null) {
        break missingId;
      }

      id = R.id.ll_subscription_notes;
      LinearLayout llSubscriptionNotes = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionNotes == null) {
        break missingId;
      }

      id = R.id.ns_main;
      NestedScrollView nsMain = ViewBindings.findChildViewById(rootView, id);
      if (nsMain == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_message0;
      TextView tvMessage0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage0 == null) {
        break missingId;
      }

      id = R.id.tv_message1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_message2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message3;
      TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.tv_message4;
      TextView tvMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage4 == null) {
        break missingId;
      }

      id = R.id.tv_message5;
      TextView tvMessage5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage5 == null) {
        break missingId;
      }

      id = R.id.tv_message6;
      TextView tvMessage6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage6 == null) {
        break missingId;
      }

      id = R.id.tv_message8;
      TextView tvMessage8 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage8 == null) {
        break missingId;
      }

      id = R.id.tv_message9;
      TextView tvMessage9 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage9 == null) {
        break missingId;
      }

      id = R.id.tv_subscription_lifespan;
      TextView tvSubscriptionLifespan = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionLifespan == null) {
        break missingId;
      }

      id = R.id.tv_subscription_notes;
      TextView tvSubscriptionNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionNotes == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title8;
      TextView tvTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle8 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 35 ids resolved to non-null views.
      id = R.id.tv_title9;
      TextView tvTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle9 == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A root of the wrong type with all
      // children present therefore throws ClassCastException, not the missing-view error.
      return new FragmentPremiumBinding((CoordinatorLayout) rootView, btnSubscribe, cvIcon0,
          cvIcon1, cvIcon2, cvIcon3, cvIcon4, cvIcon5, cvIcon6, cvIcon8, cvIcon9,
          llSubscriptionNotes, nsMain, tvDescribe, tvMessage0, tvMessage1, tvMessage2, tvMessage3,
          tvMessage4, tvMessage5, tvMessage6, tvMessage8, tvMessage9, tvSubscriptionLifespan,
          tvSubscriptionNotes, tvTerms, tvTitle, tvTitle0, tvTitle1, tvTitle2, tvTitle3, tvTitle4,
          tvTitle5, tvTitle6, tvTitle8, tvTitle9);
    }
    // id still holds the failed lookup's value. getResourceName turns it into a package:type/entry
    // name and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent tv_terms gives a message ending in id/tv_terms after the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
