/*
 * Holds typed handles to the fragment_logout_reason layout: a LinearLayout root with a logout
 * Button, an EditText, a RadioGroup, a RadioButton and a TextView. inflate builds the tree and
 * passes its root to bind. bind resolves each id in turn, throws NullPointerException naming the
 * first absent one, and otherwise builds the binding through the private constructor. Unlike the
 * other fields, llContent is not searched for: it is the root itself.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class FragmentLogoutReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final EditText edtDes;

  /**
   * Refers to the same LinearLayout as rootView and getRoot, since bind sets it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final RadioButton rbtnDefault;

  @NonNull
  public final TextView txtSurplus;

  private FragmentLogoutReasonBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull EditText edtDes, @NonNull LinearLayout llContent, @NonNull RadioGroup radios,
      @NonNull RadioButton rbtnDefault, @NonNull TextView txtSurplus) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.edtDes = edtDes;
    this.llContent = llContent;
    this.radios = radios;
    this.rbtnDefault = rbtnDefault;
    this.txtSurplus = txtSurplus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logout_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.edt_des;
      EditText edtDes = ViewBindings.findChildViewById(rootView, id);
      if (edtDes == null) {
        break missingId;
      }

      // llContent is taken as the root itself, with no lookup or null check. It can only fail if
      // the root is not a LinearLayout, and then with ClassCastException rather than the
      // missing-view error. id still holds edt_des meanwhile, and no break can report it before
      // radios reassigns it.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.radios;
      RadioGroup radios = ViewBindings.findChildViewById(rootView, id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.rbtn_default;
      // rbtnDefault is found from rootView, not from radios, so the check passes wherever under
      // the root this id sits.
      RadioButton rbtnDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDefault == null) {
        break missingId;
      }

      id = R.id.txt_surplus;
      TextView txtSurplus = ViewBindings.findChildViewById(rootView, id);
      if (txtSurplus == null) {
        break missingId;
      }

      return new FragmentLogoutReasonBinding((LinearLayout) rootView, btnLogout, edtDes, llContent,
          radios, rbtnDefault, txtSurplus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
