/*
 * Maps the fragment_bind_tourist layout, a LinearLayout holding an ImageView and four TextViews,
 * onto final fields. The inflate overloads create the tree, attach it only when asked, and
 * delegate to bind. bind resolves the five ids in a fixed order and constructs the binding once
 * all are found. A missing id ends the search at once and is reported by resource name in a
 * NullPointerException.
 */
package com.tallatra.skycastle.databinding;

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

import com.tallatra.skycastle.R;

public final class FragmentBindTouristBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvBindFacebook;

  @NonNull
  public final TextView tvBindGoogle;

  @NonNull
  public final TextView txtTitle;

  /**
   * All arguments come from bind's lookups, each already checked for null.
   */
  private FragmentBindTouristBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvBindEmail, @NonNull TextView tvBindFacebook,
      @NonNull TextView tvBindGoogle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvBindEmail = tvBindEmail;
    this.tvBindFacebook = tvBindFacebook;
    this.tvBindGoogle = tvBindGoogle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the addView below does it instead.
    // attachToParent true with no parent therefore throws there.
    View root = inflater.inflate(R.layout.fragment_bind_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindTouristBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Five lookups run one by one. For example, with tv_bind_facebook absent, img_close and
    // tv_bind_email are found, the third check breaks out, and tv_bind_google and txt_title are
    // never searched.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_bind_facebook;
      TextView tvBindFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvBindFacebook == null) {
        break missingId;
      }

      id = R.id.tv_bind_google;
      TextView tvBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGoogle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentBindTouristBinding((LinearLayout) rootView, imgClose, tvBindEmail,
          tvBindFacebook, tvBindGoogle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
