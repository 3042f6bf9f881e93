/*
 * Binds the fragment_modify_password layout, a LinearLayout root with three
 * ClearEditAndPasswordView fields and a finish Button, to final typed fields. inflate creates the
 * tree, and bind resolves the four ids under the root in the order confirm, new, old, then
 * tv_finish. The first absent id ends the lookup and is reported by resource name in a
 * NullPointerException. Only after all four are found does the private constructor store them.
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

public final class FragmentModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditAndPasswordView ceConfirmPassword;

  @NonNull
  public final ClearEditAndPasswordView ceNewPassword;

  @NonNull
  public final ClearEditAndPasswordView ceOldPassword;

  @NonNull
  public final Button tvFinish;

  private FragmentModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditAndPasswordView ceConfirmPassword,
      @NonNull ClearEditAndPasswordView ceNewPassword,
      @NonNull ClearEditAndPasswordView ceOldPassword, @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.ceConfirmPassword = ceConfirmPassword;
    this.ceNewPassword = ceNewPassword;
    this.ceOldPassword = ceOldPassword;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving attachment
    // to the addView call guarded by attachToParent.
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Three fields share the type ClearEditAndPasswordView and differ only by id. Swapping ids
      // in the layout would swap which field each input lands in, with no error raised here.
      id = R.id.ce_confirm_password;
      ClearEditAndPasswordView ceConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ceConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ce_new_password;
      ClearEditAndPasswordView ceNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ceNewPassword == null) {
        break missingId;
      }

      id = R.id.ce_old_password;
      ClearEditAndPasswordView ceOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (ceOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new FragmentModifyPasswordBinding((LinearLayout) rootView, ceConfirmPassword,
          ceNewPassword, ceOldPassword, tvFinish);
    }
    // getResourceName gives the full resource name of the failing id, so a missing tv_finish is
    // reported by its name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
