/*
 * Binds the activity_game_main layout. inflate builds the view tree and passes it to bind, which
 * checks for the container, fragment_bridge and toolbar children in that order and builds the
 * binding only when all three exist. id is updated before each lookup, so when a lookup returns
 * null the labeled block exits and the exception names the first missing view. The top-level view
 * is cast to FrameLayout and stored both as rootView and as root.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.libcore.widget.AppToolbar;
import com.tallatra.skycastle.R;

public final class ActivityGameMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView fragmentBridge;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityGameMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FragmentContainerView fragmentBridge,
      @NonNull FrameLayout root, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentBridge = fragmentBridge;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_bridge;
      FragmentContainerView fragmentBridge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBridge == null) {
        break missingId;
      }

      // No lookup happens here: root is the passed view itself, so a layout whose top-level
      // element isn't a FrameLayout fails with ClassCastException instead of the missing-ID error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGameMainBinding((FrameLayout) rootView, container, fragmentBridge, root,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, in the form package:id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
