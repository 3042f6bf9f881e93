/*
 * Maps the fragment_recharge layout to a holder with a ConstraintLayout root, a pay Button, a
 * RecyclerView and two history TextViews. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks up btn_pay, rv_recharge, tv_history and tv_history_title in that
 * order. The first absent id ends the lookup with a NullPointerException carrying its resource
 * name; otherwise every field is filled.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * tvHistory and tvHistoryTitle share a type, so their argument order must match the fields they
   * feed. bind is the only caller.
   */
  private FragmentRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull RecyclerView rvRecharge, @NonNull TextView tvHistory,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.rvRecharge = rvRecharge;
    this.tvHistory = tvHistory;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only provides layout params. addView does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only tv_history missing, btn_pay and rv_recharge are found and id is left at
    // tv_history. It is the one named even if tv_history_title is missing too.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the type getRoot returns, or this cast throws
      // ClassCastException.
      return new FragmentRechargeBinding((ConstraintLayout) rootView, btnPay, rvRecharge, tvHistory,
          tvHistoryTitle);
    }
    // The numeric id of the first missing view becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
