/*
 * Collects the ten views of the fragment_quicklogin layout into final fields under a
 * RelativeLayout root: four btn_ text views, a tips text for each of them, a container and a
 * title. Inflation goes through bind, which resolves the ten ids strictly in declaration order and
 * constructs the holder only when all of them are found. The first missing id ends the search and
 * is reported by name in a NullPointerException, so callers never receive a partly filled holder.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class FragmentQuickloginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each btn_ view is declared as a TextView, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final TextView btnGoogle;

  @NonNull
  public final TextView btnGuest;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The four *_tips views pair by name with the four btn_ views. Each is looked up separately, and
   * each can stop bind on its own.
   */
  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvFacebookTips;

  @NonNull
  public final TextView tvGoogleTips;

  @NonNull
  public final TextView tvGuestTips;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments follow the same order as the lookups in bind. Nine of them share the TextView type,
   * so swapping two would still compile and would assign the wrong fields.
   */
  private FragmentQuickloginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEmail,
      @NonNull TextView btnFacebook, @NonNull TextView btnGoogle, @NonNull TextView btnGuest,
      @NonNull LinearLayout llContainer, @NonNull TextView tvEmailTips,
      @NonNull TextView tvFacebookTips, @NonNull TextView tvGoogleTips,
      @NonNull TextView tvGuestTips, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnGuest = btnGuest;
    this.llContainer = llContainer;
    this.tvEmailTips = tvEmailTips;
    this.tvFacebookTips = tvFacebookTips;
    this.tvGoogleTips = tvGoogleTips;
    this.tvGuestTips = tvGuestTips;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here, and attaching is done by addView. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_quicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickloginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from btn_email through txt_title. With only tv_guest_tips and txt_title missing,
    // the first eight checks pass, the block is left at tv_guest_tips, and the message names that
    // id.
    missingId: {
      id = R.id.btn_email;
      TextView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      TextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      TextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_guest;
      TextView btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_email_tips;
      TextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
        break missingId;
      }

      id = R.id.tv_facebook_tips;
      TextView tvFacebookTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookTips == null) {
        break missingId;
      }

      id = R.id.tv_google_tips;
      TextView tvGoogleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleTips == null) {
        break missingId;
      }

      id = R.id.tv_guest_tips;
      TextView tvGuestTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTips == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child was
      // found.
      return new FragmentQuickloginBinding((RelativeLayout) rootView, btnEmail, btnFacebook,
          btnGoogle, btnGuest, llContainer, tvEmailTips, tvFacebookTips, tvGoogleTips, tvGuestTips,
          txtTitle);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
