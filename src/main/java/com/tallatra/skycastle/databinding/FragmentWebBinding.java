/*
 * Binds the web layout's FrameLayout root to three children found by id: an inner FrameLayout
 * content, an ImageView at iv_back and an AppWebView at view_web. inflate creates the tree from
 * R.layout.fragment_web and passes it to bind. bind checks content, then iv_back, then view_web,
 * and stops with a NullPointerException naming the first one absent.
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
import com.tallatra.skycastle.ui.widget.AppWebView;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * content is found among the root's descendants, so it is always a different view from the root
   * returned by getRoot(), even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppWebView viewWeb;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivBack, @NonNull AppWebView viewWeb) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_web;
      AppWebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new FragmentWebBinding((FrameLayout) rootView, content, ivBack, viewWeb);
    }
    // Only a break reaches this line. For example, with content and iv_back present but view_web
    // absent, id still equals R.id.view_web, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
