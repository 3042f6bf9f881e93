/*
 * Wraps the fragment_game_bridge layout, a FrameLayout root holding the ivLaunch ImageView and an
 * AppLoadingView, in an object with typed final fields. inflate builds the view tree and delegates
 * to bind. bind checks both ids under the root and throws NullPointerException naming the first
 * one that is absent.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.widget.AppLoadingView;

public final class FragmentGameBridgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final AppLoadingView viewLoading;

  private FragmentGameBridgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLaunch,
      @NonNull AppLoadingView viewLoading) {
    this.rootView = rootView;
    this.ivLaunch = ivLaunch;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_game_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBridgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // ivLaunch is checked before viewLoading, so if both are missing the message reports
      // iv_launch.
      id = R.id.iv_launch;
      ImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.view_loading;
      AppLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so binding a tree whose root is another ViewGroup
      // fails with ClassCastException.
      return new FragmentGameBridgeBinding((FrameLayout) rootView, ivLaunch, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
