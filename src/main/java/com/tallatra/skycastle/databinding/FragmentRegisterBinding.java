/*
 * Provides typed fields for the nine views of the fragment_register layout under a
 * ConstraintLayout root, including three ClearEditText inputs, a countdown button, a toolbar view
 * and a done Button. bind walks the ids from btn_countdown to txt_done and returns a holder only
 * when each one is found. Otherwise it throws NullPointerException with the name of the first
 * missing id. The inflate overloads inflate the layout and delegate to bind, so every way of
 * getting an instance applies the same checks.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.user.widget.CountDownRoundButton;
import com.tallatra.skycastle.ui.user.widget.ThirdLoginView;
import com.tallatra.skycastle.ui.user.widget.ToolbarView;
import com.tallatra.skycastle.utilities.ClearEditText;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownRoundButton btnCountdown;

  /**
   * edtCode, edtMail and edtPwd all have type ClearEditText, so the compiler cannot catch them
   * being passed to the constructor in the wrong order.
   */
  @NonNull
  public final ClearEditText edtCode;

  @NonNull
  public final ClearEditText edtMail;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final ToolbarView fraToolbar;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ThirdLoginView loginThirdView;

  @NonNull
  public final ImageView passwordSee;

  @NonNull
  public final Button txtDone;

  /**
   * Only bind calls this, and the argument order mirrors the lookup order there.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownRoundButton btnCountdown, @NonNull ClearEditText edtCode,
      @NonNull ClearEditText edtMail, @NonNull ClearEditText edtPwd,
      @NonNull ToolbarView fraToolbar, @NonNull LinearLayout llRight,
      @NonNull ThirdLoginView loginThirdView, @NonNull ImageView passwordSee,
      @NonNull Button txtDone) {
    this.rootView = rootView;
    this.btnCountdown = btnCountdown;
    this.edtCode = edtCode;
    this.edtMail = edtMail;
    this.edtPwd = edtPwd;
    this.fraToolbar = fraToolbar;
    this.llRight = llRight;
    this.loginThirdView = loginThirdView;
    this.passwordSee = passwordSee;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split out to addView so the inflater uses parent only for layout params.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in order: btn_countdown, edt_code, edt_mail, edt_pwd, fra_toolbar, ll_right,
    // login_third_view, password_see, txt_done. If edt_mail and password_see are both missing, id
    // stops at edt_mail and only that one is reported.
    missingId: {
      id = R.id.btn_countdown;
      CountDownRoundButton btnCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      ClearEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      ClearEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.fra_toolbar;
      ToolbarView fraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fraToolbar == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.login_third_view;
      ThirdLoginView loginThirdView = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdView == null) {
        break missingId;
      }

      id = R.id.password_see;
      ImageView passwordSee = ViewBindings.findChildViewById(rootView, id);
      if (passwordSee == null) {
        break missingId;
      }

      id = R.id.txt_done;
      Button txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException after
      // all nine lookups succeed.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnCountdown, edtCode, edtMail,
          edtPwd, fraToolbar, llRight, loginThirdView, passwordSee, txtDone);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
