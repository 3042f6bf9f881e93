/*
 * Binds the username_y layout, whose three text views bind resolves by ID and stores in final
 * fields. The inflate overloads only create the view tree and delegate to bind, so inflating and
 * binding an existing root go through the same checks.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class UsernameYBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUsername;

  private UsernameYBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChangeName,
      @NonNull TextView tvHint, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.tvChangeName = tvChangeName;
    this.tvHint = tvHint;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameYBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching happens through addView, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.username_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameYBinding bind(@NonNull View rootView) {
    int id;
    // If tv_change_name is present but tv_hint is not, the break leaves id at R.id.tv_hint and
    // tv_username is never searched.
    missingId: {
      id = R.id.tv_change_name;
      TextView tvChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is the view passed in, and a root of another
      // type throws ClassCastException.
      return new UsernameYBinding((RelativeLayout) rootView, tvChangeName, tvHint, tvUsername);
    }
    // Only reachable through a break, so id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
