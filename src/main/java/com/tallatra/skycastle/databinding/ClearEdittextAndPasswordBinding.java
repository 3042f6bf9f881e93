/*
 * Binds the clear_edittext_and_password layout to typed fields: a password EditText and two
 * ImageViews under a RelativeLayout root. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all three are found. Otherwise it throws, naming the resource of the first id that was missing.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class ClearEdittextAndPasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEye;

  private ClearEdittextAndPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivClear, @NonNull ImageView ivEye) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivClear = ivClear;
    this.ivEye = ivEye;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearEdittextAndPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearEdittextAndPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.clear_edittext_and_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearEdittextAndPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      return new ClearEdittextAndPasswordBinding((RelativeLayout) rootView, etPassword, ivClear,
          ivEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
