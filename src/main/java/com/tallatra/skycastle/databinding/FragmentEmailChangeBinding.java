/*
 * Binds the fragment_email_change layout, a LinearLayout holding an included verify-code section
 * and a finish Button. bind looks up ll_finish_code, wraps that subtree in a nested
 * VerifyCodeBinding, then finds tv_finish. The outer binding is returned only when both steps
 * succeed. inflate creates the tree, attaches it when asked and always ends in bind.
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

public final class FragmentEmailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found under ll_finish_code, not a view itself.
   */
  @NonNull
  public final VerifyCodeBinding llFinishCode;

  @NonNull
  public final Button tvFinish;

  private FragmentEmailChangeBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeBinding llFinishCode, @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.llFinishCode = llFinishCode;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView step that follows, not by the inflater.
    View root = inflater.inflate(R.layout.fragment_email_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_finish_code;
      View llFinishCode = ViewBindings.findChildViewById(rootView, id);
      if (llFinishCode == null) {
        break missingId;
      }
      // Runs before tv_finish is looked up. Any exception from VerifyCodeBinding.bind therefore
      // leaves this method directly and is not reported through the id below.
      VerifyCodeBinding binding_llFinishCode = VerifyCodeBinding.bind(llFinishCode);

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new FragmentEmailChangeBinding((LinearLayout) rootView, binding_llFinishCode,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
