/*
 * Binds the fragment_logout_protocol layout, a LinearLayout root with a confirm Button, a
 * ProtocolTextView and title and content TextViews, to final typed fields. bind looks up the four
 * ids in order under the given root. If any is absent, it resolves that id to its resource name
 * and throws NullPointerException; otherwise it casts the root and calls the private constructor.
 * Both inflate overloads end in bind.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.widget.ProtocolTextView;

public final class FragmentLogoutProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProtocolTextView fraProtocol;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private FragmentLogoutProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ProtocolTextView fraProtocol,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fraProtocol = fraProtocol;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a parent only supplies layout params. Adding happens
    // through the addView below when attachToParent is set; otherwise the binding comes back with
    // a detached root.
    View root = inflater.inflate(R.layout.fragment_logout_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutProtocolBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fra_protocol;
      // The lookup returns a ProtocolTextView by inference from the local's type, so an element
      // with this id of another class throws ClassCastException here.
      ProtocolTextView fraProtocol = ViewBindings.findChildViewById(rootView, id);
      if (fraProtocol == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the cast ties the root type to LinearLayout.
      return new FragmentLogoutProtocolBinding((LinearLayout) rootView, btnConfirm, fraProtocol,
          txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
