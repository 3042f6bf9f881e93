/*
 * Binds the username-change layout: a LinearLayout root holding a ClearEditText at ce_username and
 * a Button at tv_finish. Both inflate overloads use R.layout.fragment_username_change and end in
 * bind. bind finds the two children by id in that order. It either returns a complete binding or
 * throws a NullPointerException carrying the resource name of the first missing id.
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
import com.tallatra.skycastle.utilities.ClearEditText;

public final class FragmentUsernameChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText ceUsername;

  /**
   * If the layout puts a widget that is not a Button at tv_finish, bind fails at the lookup with a
   * ClassCastException rather than a NullPointerException.
   */
  @NonNull
  public final Button tvFinish;

  private FragmentUsernameChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText ceUsername, @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.ceUsername = ceUsername;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsernameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsernameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs, while parent still
    // supplies layout params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_username_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsernameChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // If ce_username is missing, the block is left before tv_finish is tried, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.ce_username;
      ClearEditText ceUsername = ViewBindings.findChildViewById(rootView, id);
      if (ceUsername == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUsernameChangeBinding((LinearLayout) rootView, ceUsername, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
