/*
 * Holds typed references to the verify_code layout: an email field, a code field and a
 * send-verification text view under a LinearLayout root. A caller inflates the layout or passes an
 * existing root to bind. bind either returns a fully filled binding or throws an exception naming
 * the first child it could not find.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.utilities.ClearEditText;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText ceEmail;

  @NonNull
  public final ClearEditText edtCode;

  @NonNull
  public final TextView sendVerification;

  private VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText ceEmail,
      @NonNull ClearEditText edtCode, @NonNull TextView sendVerification) {
    this.rootView = rootView;
    this.ceEmail = ceEmail;
    this.edtCode = edtCode;
    this.sendVerification = sendVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, which leaves the caller to decide where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // edt_code is searched only after ce_email is found, so with both missing the error names
    // ce_email.
    missingId: {
      id = R.id.ce_email;
      ClearEditText ceEmail = ViewBindings.findChildViewById(rootView, id);
      if (ceEmail == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.send_verification;
      TextView sendVerification = ViewBindings.findChildViewById(rootView, id);
      if (sendVerification == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though all three
      // children were found.
      return new VerifyCodeBinding((LinearLayout) rootView, ceEmail, edtCode, sendVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of null being returned, so callers need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
