/*
 * Binds the webview layout: a FrameLayout root holding an AppWebView at fragment_webview and an
 * AppToolbar at toolbar_account. Each inflate overload builds the tree from
 * R.layout.fragment_webview and passes it to bind. bind resolves the web view first and the
 * toolbar second. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.libcore.widget.AppToolbar;
import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.widget.AppWebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppWebView fragmentWebview;

  @NonNull
  public final AppToolbar toolbarAccount;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppWebView fragmentWebview, @NonNull AppToolbar toolbarAccount) {
    this.rootView = rootView;
    this.fragmentWebview = fragmentWebview;
    this.toolbarAccount = toolbarAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; parent only shapes its
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so the catch-all message after the block always refers
    // to the lookup that just failed.
    missingId: {
      id = R.id.fragment_webview;
      AppWebView fragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebview == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      AppToolbar toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here after
      // both children were found.
      return new FragmentWebviewBinding((FrameLayout) rootView, fragmentWebview, toolbarAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
