/*
 * Maps the email_no layout onto typed fields: two ClearEditText inputs, a
 * ClearEditAndPasswordView, a LinearLayout, a TextView and a Button under a RelativeLayout root.
 * inflate builds the view tree and always finishes in bind, which resolves the six ids in
 * declaration order. The binding is created only when every id is found. The first absent id is
 * turned into its resource name for the exception message.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.widget.ClearEditAndPasswordView;
import com.tallatra.skycastle.utilities.ClearEditText;

public final class EmailNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText ceEmail;

  @NonNull
  public final ClearEditAndPasswordView cePassword;

  @NonNull
  public final ClearEditText edtCode;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView sendVerification;

  @NonNull
  public final Button tvFinish;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private EmailNoBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText ceEmail,
      @NonNull ClearEditAndPasswordView cePassword, @NonNull ClearEditText edtCode,
      @NonNull LinearLayout llVerifyCode, @NonNull TextView sendVerification,
      @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.ceEmail = ceEmail;
    this.cePassword = cePassword;
    this.edtCode = edtCode;
    this.llVerifyCode = llVerifyCode;
    this.sendVerification = sendVerification;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself. The parent, when given, only
    // supplies layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.email_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailNoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Example: if ce_email and ce_password resolve but edt_code does not, id holds R.id.edt_code
    // at the break and the message names that id. ll_verify_code and the ids after it are never
    // searched.
    missingId: {
      id = R.id.ce_email;
      ClearEditText ceEmail = ViewBindings.findChildViewById(rootView, id);
      if (ceEmail == null) {
        break missingId;
      }

      id = R.id.ce_password;
      ClearEditAndPasswordView cePassword = ViewBindings.findChildViewById(rootView, id);
      if (cePassword == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.send_verification;
      TextView sendVerification = ViewBindings.findChildViewById(rootView, id);
      if (sendVerification == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all six children were found.
      return new EmailNoBinding((RelativeLayout) rootView, ceEmail, cePassword, edtCode,
          llVerifyCode, sendVerification, tvFinish);
    }
    // getResourceName turns the saved numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
