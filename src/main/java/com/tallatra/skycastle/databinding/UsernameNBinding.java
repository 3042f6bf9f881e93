/*
 * Gives typed access to the three children of the username_n layout: a password field, a username
 * field and a button. Both inflate overloads funnel into bind, which looks the children up by ID
 * before constructing anything, so a returned instance never holds a missing view.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.widget.ClearEditAndPasswordView;
import com.tallatra.skycastle.utilities.ClearEditText;

public final class UsernameNBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditAndPasswordView cePassword;

  @NonNull
  public final ClearEditText ceUsername;

  @NonNull
  public final Button tvFinish;

  private UsernameNBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditAndPasswordView cePassword, @NonNull ClearEditText ceUsername,
      @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.cePassword = cePassword;
    this.ceUsername = ceUsername;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.username_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameNBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order password, username, finish. The first one that returns null ends
    // the block with id still set to that view's ID.
    missingId: {
      id = R.id.ce_password;
      ClearEditAndPasswordView cePassword = ViewBindings.findChildViewById(rootView, id);
      if (cePassword == null) {
        break missingId;
      }

      id = R.id.ce_username;
      ClearEditText ceUsername = ViewBindings.findChildViewById(rootView, id);
      if (ceUsername == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout, and any other root
      // type throws ClassCastException here.
      return new UsernameNBinding((RelativeLayout) rootView, cePassword, ceUsername, tvFinish);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // ce_username yields a message ending in id/ce_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
