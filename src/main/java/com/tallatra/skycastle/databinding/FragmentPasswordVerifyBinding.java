/*
 * Binds the fragment_password_verify layout to typed fields: a custom password input view and a
 * Button, under a LinearLayout root. bind checks ce_password first and tv_next second, stopping at
 * the first one not found and throwing NullPointerException with that resource name. Otherwise it
 * builds the holder, which the inflate overloads return after inflating the layout.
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
import com.tallatra.skycastle.ui.widget.ClearEditAndPasswordView;

public final class FragmentPasswordVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditAndPasswordView cePassword;

  @NonNull
  public final Button tvNext;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentPasswordVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditAndPasswordView cePassword, @NonNull Button tvNext) {
    this.rootView = rootView;
    this.cePassword = cePassword;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so parent only lends layout params.
    // addView attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both views are absent, the message names ce_password, because the block is left at the
    // first failed check with id still set to it.
    missingId: {
      id = R.id.ce_password;
      ClearEditAndPasswordView cePassword = ViewBindings.findChildViewById(rootView, id);
      if (cePassword == null) {
        break missingId;
      }

      id = R.id.tv_next;
      Button tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not the LinearLayout that getRoot returns.
      return new FragmentPasswordVerifyBinding((LinearLayout) rootView, cePassword, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
