/*
 * Binds the recharge item layout: a MaterialCardView root with two TextViews, tv_game_money and
 * tv_pay_money. Each inflate overload builds the tree from R.layout.item_recharge and hands it to
 * bind. bind looks up the game-money view first and the pay-money view second. It returns a
 * complete binding or throws a NullPointerException naming the first absent id.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvGameMoney;

  @NonNull
  public final TextView tvPayMoney;

  private ItemRechargeBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvGameMoney,
      @NonNull TextView tvPayMoney) {
    this.rootView = rootView;
    this.tvGameMoney = tvGameMoney;
    this.tvPayMoney = tvPayMoney;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card its layout params while still
    // returning the card for binding. attachToParent true then relies on a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view. For example, if only
    // tv_pay_money is absent, the message names tv_pay_money.
    missingId: {
      id = R.id.tv_game_money;
      TextView tvGameMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after both
      // text views were found.
      return new ItemRechargeBinding((MaterialCardView) rootView, tvGameMoney, tvPayMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
