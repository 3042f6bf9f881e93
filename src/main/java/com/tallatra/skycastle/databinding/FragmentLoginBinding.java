/*
 * Gives typed access to the twelve views of the fragment_login layout under a ConstraintLayout
 * root. These are the account and password ClearEditText fields, the login button, two TextViews,
 * a toolbar, a FrameLayout container, three RelativeLayouts, a LinearLayout and the passwordSee
 * ImageView. Instances come only from bind, reached directly or through either inflate overload,
 * and bind returns only after every id has been found. The fields are final and public, so holders
 * read views straight from the binding instead of repeating findViewById.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.user.widget.ToolbarView;
import com.tallatra.skycastle.utilities.ClearEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed into bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText account;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView forGetPassword;

  @NonNull
  public final ToolbarView fraToolbar;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final RelativeLayout llR;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ClearEditText password;

  @NonNull
  public final ImageView passwordSee;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that a binding is only made after bind has resolved every field; the constructor
   * just stores what it is given.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText account, @NonNull Button btnLogin,
      @NonNull TextView forGetPassword, @NonNull ToolbarView fraToolbar,
      @NonNull FrameLayout llContainer, @NonNull RelativeLayout llR,
      @NonNull LinearLayout llRight, @NonNull ClearEditText password,
      @NonNull ImageView passwordSee, @NonNull RelativeLayout rlPassword,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.account = account;
    this.btnLogin = btnLogin;
    this.forGetPassword = forGetPassword;
    this.fraToolbar = fraToolbar;
    this.llContainer = llContainer;
    this.llR = llR;
    this.llRight = llRight;
    this.password = password;
    this.passwordSee = passwordSee;
    this.rlPassword = rlPassword;
    this.rlPhone = rlPhone;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attachToParent decides only whether addView runs
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Only a full pass through all twelve checks reaches the return inside the block; falling out
    // of it always means a lookup failed.
    missingId: {
      id = R.id.account;
      ClearEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.for_get_password;
      TextView forGetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forGetPassword == null) {
        break missingId;
      }

      id = R.id.fra_toolbar;
      ToolbarView fraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fraToolbar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // llR is looked up by ll_r and typed as RelativeLayout. Changing that element's class in the
      // layout makes this assignment throw ClassCastException.
      id = R.id.ll_r;
      RelativeLayout llR = ViewBindings.findChildViewById(rootView, id);
      if (llR == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.password;
      ClearEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_see;
      ImageView passwordSee = ViewBindings.findChildViewById(rootView, id);
      if (passwordSee == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens after the twelve lookups, so a wrong root
      // type surfaces only once every id has been found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, account, btnLogin, forGetPassword,
          fraToolbar, llContainer, llR, llRight, password, passwordSee, rlPassword, rlPhone,
          tvRegister);
    }
    // This is reached only through a break, so id holds the first absent view in lookup order. For
    // example, if both password and tv_register are absent, the message names password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
