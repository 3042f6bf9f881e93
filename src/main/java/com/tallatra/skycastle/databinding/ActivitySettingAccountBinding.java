/*
 * Binds the activity_setting_account layout, whose top-level element is a ConstraintLayout, to a
 * fragment container (fgMain) and a toolbar (toolbarAccount). inflate always inflates without
 * attaching, optionally adds the result to the parent, and then calls bind. bind finds both
 * children by ID and throws NullPointerException naming the first one it can't find.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.libcore.widget.AppToolbar;
import com.tallatra.skycastle.R;

public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fgMain;

  @NonNull
  public final AppToolbar toolbarAccount;

  private ActivitySettingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fgMain, @NonNull AppToolbar toolbarAccount) {
    this.rootView = rootView;
    this.fgMain = fgMain;
    this.toolbarAccount = toolbarAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed in so that layout params are resolved against it, even when the
    // view is not attached.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fg_main;
      FragmentContainerView fgMain = ViewBindings.findChildViewById(rootView, id);
      if (fgMain == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      AppToolbar toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a rootView that is not a
      // ConstraintLayout throws ClassCastException here, after the ID checks.
      return new ActivitySettingAccountBinding((ConstraintLayout) rootView, fgMain,
          toolbarAccount);
    }
    // id still holds the ID whose lookup failed, since each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
