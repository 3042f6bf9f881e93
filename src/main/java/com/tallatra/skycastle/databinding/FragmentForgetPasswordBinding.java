/*
 * Collects typed references to the ten named views of the fragment_forget_password layout under a
 * ConstraintLayout root: four ClearEditText inputs, a CountDownRoundButton, a ToolbarView, two
 * ImageViews, a LinearLayout and a done Button. Callers either go through inflate, which inflates
 * the layout and hands the root to bind, or call bind directly on an already inflated root. bind
 * resolves every view before the private constructor runs, so all public fields are set once and
 * stay final.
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
import com.tallatra.skycastle.ui.user.widget.ToolbarView;
import com.tallatra.skycastle.utilities.ClearEditText;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownRoundButton btnCountdown;

  @NonNull
  public final ClearEditText edtCode;

  @NonNull
  public final ClearEditText edtConfirmPwd;

  @NonNull
  public final ClearEditText edtMail;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final ToolbarView fraToolbar;

  @NonNull
  public final ImageView imgConfirmPasswordSee;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView passwordSee;

  @NonNull
  public final Button txtDone;

  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownRoundButton btnCountdown, @NonNull ClearEditText edtCode,
      @NonNull ClearEditText edtConfirmPwd, @NonNull ClearEditText edtMail,
      @NonNull ClearEditText edtPwd, @NonNull ToolbarView fraToolbar,
      @NonNull ImageView imgConfirmPasswordSee, @NonNull LinearLayout llRight,
      @NonNull ImageView passwordSee, @NonNull Button txtDone) {
    this.rootView = rootView;
    this.btnCountdown = btnCountdown;
    this.edtCode = edtCode;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtMail = edtMail;
    this.edtPwd = edtPwd;
    this.fraToolbar = fraToolbar;
    this.imgConfirmPasswordSee = imgConfirmPasswordSee;
    this.llRight = llRight;
    this.passwordSee = passwordSee;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached; the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view. When attachToParent
    // is true, the explicit addView does it instead, keeping attachment in one place.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in declaration order and id is reassigned before each one. When several views
    // are absent, the exception names the first in this order, such as btn_countdown before
    // edt_code.
    missingId: {
      id = R.id.btn_countdown;
      // The generic lookup casts to the declared type at assignment. A view with this id but a
      // different class therefore fails with ClassCastException rather than the missing-view
      // error.
      CountDownRoundButton btnCountdown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      ClearEditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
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

      id = R.id.img_confirm_password_see;
      ImageView imgConfirmPasswordSee = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmPasswordSee == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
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

      // The cast assumes the root of the bound tree is a ConstraintLayout; bind on any other root
      // type throws ClassCastException after all lookups have passed.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, btnCountdown, edtCode,
          edtConfirmPwd, edtMail, edtPwd, fraToolbar, imgConfirmPasswordSee, llRight, passwordSee,
          txtDone);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
