/*
 * Holds typed references to the views of the fragment_email_verify layout: a LinearLayout root, a
 * nested VerifyCodeBinding for ll_verify_code, and the tv_next button. Both inflate overloads lead
 * into bind. bind looks up each child by id under the root and calls the private constructor only
 * when every lookup succeeds, so a built instance never holds a missing view.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class FragmentEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyCodeBinding llVerifyCode;

  @NonNull
  public final Button tvNext;

  private FragmentEmailVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeBinding llVerifyCode, @NonNull Button tvNext) {
    this.rootView = rootView;
    this.llVerifyCode = llVerifyCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ll_verify_code;
      View llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }
      // The found view is handed to VerifyCodeBinding.bind, so the field exposes that binding
      // rather than the raw view.
      VerifyCodeBinding binding_llVerifyCode = VerifyCodeBinding.bind(llVerifyCode);

      id = R.id.tv_next;
      Button tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new FragmentEmailVerifyBinding((LinearLayout) rootView, binding_llVerifyCode, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
