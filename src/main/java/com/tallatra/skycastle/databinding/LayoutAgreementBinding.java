/*
 * Binds the agreement layout: a LinearLayout root with a CheckBox at cb_user_protocol and a
 * TextView at tv_agreement. inflate builds the tree from R.layout.layout_agreement and passes it
 * to bind. bind finds the checkbox first, then the text view. A missing child stops binding with a
 * NullPointerException naming its resource id instead of leaving a field null.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class LayoutAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox. If the layout has another widget type at cb_user_protocol, bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CheckBox cbUserProtocol;

  @NonNull
  public final TextView tvAgreement;

  private LayoutAgreementBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUserProtocol,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbUserProtocol = cbUserProtocol;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind while parent still supplies
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // If both children are missing, the message names cb_user_protocol, because it is tried first
    // and the block exits at the first miss.
    missingId: {
      id = R.id.cb_user_protocol;
      CheckBox cbUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LayoutAgreementBinding((LinearLayout) rootView, cbUserProtocol, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
