/*
 * Binds the views of the item_reply layout to typed fields so callers reach them without repeated
 * id lookups. Instances come only from bind, either directly on an existing view tree or through
 * the inflate overloads, which inflate item_reply and then call bind. bind looks up 26 child ids
 * in a fixed order, wraps three of them (avatar_regular, avatar_small, display_name) in their own
 * binding types, and either builds the binding with every field set or throws naming the first id
 * it could not find.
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

/**
 * Holds one reference per id in item_reply; all fields are final and set once in the constructor.
 */
public final class ItemReplyBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot hands it out, and bind casts its argument to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a raw view: bind passes the view found under avatar_regular to AvatarRegularBinding.bind
   * and stores that result, so its children are reached through this object.
   */
  @NonNull
  public final AvatarRegularBinding avatarRegular;

  @NonNull
  public final AvatarSmallBinding avatarSmall;

  @NonNull
  public final DisplayNameRegularBinding displayName;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final FrameLayout flReact1;

  @NonNull
  public final FrameLayout flReact2;

  @NonNull
  public final FrameLayout flReact3;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivReact1;

  @NonNull
  public final ImageView ivReact2;

  @NonNull
  public final ImageView ivReact3;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Plain View fields; bind only checks that they exist and does not require any subclass.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llReact;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlCorner;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvPostInfo;

  @NonNull
  public final TextView tvReact;

  @NonNull
  public final TextView tvReactNum;

  @NonNull
  public final TextView tvReply;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * view argument has been checked as non-null.
   */
  private ItemReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarRegularBinding avatarRegular, @NonNull AvatarSmallBinding avatarSmall,
      @NonNull DisplayNameRegularBinding displayName, @NonNull FrameLayout flLine,
      @NonNull FrameLayout flReact1, @NonNull FrameLayout flReact2, @NonNull FrameLayout flReact3,
      @NonNull ImageView ivOptions, @NonNull ImageView ivReact1, @NonNull ImageView ivReact2,
      @NonNull ImageView ivReact3, @NonNull ImageView ivSticker, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llReact, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlCorner, @NonNull TextView tvBody, @NonNull TextView tvPostInfo,
      @NonNull TextView tvReact, @NonNull TextView tvReactNum, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.avatarRegular = avatarRegular;
    this.avatarSmall = avatarSmall;
    this.displayName = displayName;
    this.flLine = flLine;
    this.flReact1 = flReact1;
    this.flReact2 = flReact2;
    this.flReact3 = flReact3;
    this.ivOptions = ivOptions;
    this.ivReact1 = ivReact1;
    this.ivReact2 = ivReact2;
    this.ivReact3 = ivReact3;
    this.ivSticker = ivSticker;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llAction = llAction;
    this.llContent = llContent;
    this.llReact = llReact;
    this.llUser = llUser;
    this.rlCorner = rlCorner;
    this.tvBody = tvBody;
    this.tvPostInfo = tvPostInfo;
    this.tvReact = tvReact;
    this.tvReactNum = tvReactNum;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are dropped; the three-argument overload keeps them when a container is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater still creates LayoutParams
    // matching the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps to the code after this block, so reaching the throw means one lookup
    // failed, and id still holds that lookup's resource id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if tv_body were
      // absent, id would be R.id.tv_body at the break and the four later ids would never be looked
      // up.
      id = R.id.avatar_regular;
      View avatarRegular = ViewBindings.findChildViewById(rootView, id);
      if (avatarRegular == null) {
        break missingId;
      }
      AvatarRegularBinding binding_avatarRegular = AvatarRegularBinding.bind(avatarRegular);

      id = R.id.avatar_small;
      View avatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (avatarSmall == null) {
        break missingId;
      }
      AvatarSmallBinding binding_avatarSmall = AvatarSmallBinding.bind(avatarSmall);

      id = R.id.display_name;
      View displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }
      DisplayNameRegularBinding binding_displayName = DisplayNameRegularBinding.bind(displayName);

      // From here on the found view is assigned straight to a typed local; findChildViewById is
      // generic, so the declared type picks the cast, and a view of another class under this id
      // would fail with ClassCastException.
      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.fl_react1;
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

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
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

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_react;
      LinearLayout llReact = ViewBindings.findChildViewById(rootView, id);
      if (llReact == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_corner;
      RelativeLayout rlCorner = ViewBindings.findChildViewById(rootView, id);
      if (rlCorner == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_post_info;
      TextView tvPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_react;
      TextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tv_react_num;
      TextView tvReactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReactNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups; if the inflated root were not a
      // RelativeLayout this throws ClassCastException rather than the missing-view error.
      return new ItemReplyBinding((RelativeLayout) rootView, binding_avatarRegular,
          binding_avatarSmall, binding_displayName, flLine, flReact1, flReact2, flReact3, ivOptions,
          ivReact1, ivReact2, ivReact3, ivSticker, line1, line2, line3, line4, llAction, llContent,
          llReact, llUser, rlCorner, tvBody, tvPostInfo, tvReact, tvReactNum, tvReply);
    }
    // Turns the numeric id into its resource name so the error names the view, for example
    // "id.selsaro.plus:id/tv_reply".
    String missingId = rootView.getResources().getResourceName(id);
    // Since only the first missing id is reported, correcting it can expose another missing id on
    // the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
