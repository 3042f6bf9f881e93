/*
 * Gives typed access to the settings screen's view tree: six BaseAccountView rows, the log-out
 * TextView and the ScrollView root. Either inflate overload builds the tree from
 * R.layout.fragment_setting and passes it to bind. bind can also be called on a tree inflated
 * elsewhere. It looks up every child by id and builds an instance only when all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id. Every field is final, so
 * an instance stays tied to the tree it was bound to.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.widget.BaseAccountView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseAccountView baseViewBindEmail;

  @NonNull
  public final BaseAccountView baseViewPassword;

  @NonNull
  public final BaseAccountView baseViewProfile;

  @NonNull
  public final BaseAccountView baseViewThird;

  @NonNull
  public final BaseAccountView baseViewUnregister;

  @NonNull
  public final BaseAccountView baseViewUsername;

  @NonNull
  public final TextView btnLogOut;

  /**
   * container is not looked up by id. bind assigns it the root itself, so container and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView container;

  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull BaseAccountView baseViewBindEmail, @NonNull BaseAccountView baseViewPassword,
      @NonNull BaseAccountView baseViewProfile, @NonNull BaseAccountView baseViewThird,
      @NonNull BaseAccountView baseViewUnregister, @NonNull BaseAccountView baseViewUsername,
      @NonNull TextView btnLogOut, @NonNull ScrollView container) {
    this.rootView = rootView;
    this.baseViewBindEmail = baseViewBindEmail;
    this.baseViewPassword = baseViewPassword;
    this.baseViewProfile = baseViewProfile;
    this.baseViewThird = baseViewThird;
    this.baseViewUnregister = baseViewUnregister;
    this.baseViewUsername = baseViewUsername;
    this.btnLogOut = btnLogOut;
    this.container = container;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on parent layout params are not applied.
    // Use the three-argument overload when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root rather than parent, and bind
    // needs that root; parent is still passed so the root gets matching layout params. Attaching
    // is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the id last tried. Lookups run in field order and stop at the first miss, so
    // after a break the message names exactly that child.
    missingId: {
      id = R.id.baseView_bindEmail;
      BaseAccountView baseViewBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (baseViewBindEmail == null) {
        break missingId;
      }

      id = R.id.baseView_password;
      BaseAccountView baseViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (baseViewPassword == null) {
        break missingId;
      }

      id = R.id.baseView_profile;
      BaseAccountView baseViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (baseViewProfile == null) {
        break missingId;
      }

      id = R.id.baseView_third;
      BaseAccountView baseViewThird = ViewBindings.findChildViewById(rootView, id);
      if (baseViewThird == null) {
        break missingId;
      }

      id = R.id.baseView_unregister;
      BaseAccountView baseViewUnregister = ViewBindings.findChildViewById(rootView, id);
      if (baseViewUnregister == null) {
        break missingId;
      }

      id = R.id.baseView_username;
      BaseAccountView baseViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (baseViewUsername == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below
      // rootView. A root that is not a ScrollView throws ClassCastException here.
      ScrollView container = (ScrollView) rootView;

      return new FragmentSettingBinding((ScrollView) rootView, baseViewBindEmail, baseViewPassword,
          baseViewProfile, baseViewThird, baseViewUnregister, baseViewUsername, btnLogOut,
          container);
    }
    // Only a break reaches this line. For example, if btn_log_out is absent, id was last set to
    // R.id.btn_log_out and the message ends with that id's full resource name; the views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
