/*
 * Binds the view_third_login layout, exposing three text views used as login entries, two
 * LinearLayout containers and the RelativeLayout root itself. bind looks up the five children by
 * ID in a fixed order and stops at the first one that is absent, while inflate creates the tree
 * and defers to bind. Unlike the child fields, rlThirdLogin is not searched for but taken from the
 * root.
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

public final class ViewThirdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivFacebookLogin;

  @NonNull
  public final TextView ivGoogleLogin;

  @NonNull
  public final TextView ivGooglePlay;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llThirdLoginHint;

  /**
   * The same object as rootView, giving public typed access to the root because rootView is
   * private.
   */
  @NonNull
  public final RelativeLayout rlThirdLogin;

  private ViewThirdLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivFacebookLogin,
      @NonNull TextView ivGoogleLogin, @NonNull TextView ivGooglePlay,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llThirdLoginHint,
      @NonNull RelativeLayout rlThirdLogin) {
    this.rootView = rootView;
    this.ivFacebookLogin = ivFacebookLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivGooglePlay = ivGooglePlay;
    this.llLogo = llLogo;
    this.llThirdLoginHint = llThirdLoginHint;
    this.rlThirdLogin = rlThirdLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A true attachToParent adds the root through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThirdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order. If, say, iv_google_play is absent, the block ends with id equal
    // to R.id.iv_google_play, and ll_logo and ll_third_login_hint are never searched.
    missingId: {
      id = R.id.iv_facebook_login;
      TextView ivFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      TextView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_play;
      TextView ivGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePlay == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_third_login_hint;
      LinearLayout llThirdLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (llThirdLoginHint == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step cannot report a missing ID, but a
      // root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rlThirdLogin = (RelativeLayout) rootView;

      return new ViewThirdLoginBinding((RelativeLayout) rootView, ivFacebookLogin, ivGoogleLogin,
          ivGooglePlay, llLogo, llThirdLoginHint, rlThirdLogin);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
