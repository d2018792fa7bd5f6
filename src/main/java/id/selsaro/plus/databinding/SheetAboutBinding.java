/*
 * Gives typed, final references to the three text views of sheet_about under its LinearLayout
 * root, which bind finds before the private constructor runs.
 */
package id.selsaro.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.selsaro.plus.R;

public final class SheetAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAboutText;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  private SheetAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAboutText,
      @NonNull TextView tvAppName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvAboutText = tvAboutText;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.tv_about_text;
      TextView tvAboutText = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText == null) {
        break missingId;
      }

      // tv_app_name is also an id in layout_updater_install; there is no clash because the search
      // only covers the children of the root passed in.
      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new SheetAboutBinding((LinearLayout) rootView, tvAboutText, tvAppName, tvVersion);
    }
    // getResourceName gives the failed id as package:type/entry, so the message names the exact
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
