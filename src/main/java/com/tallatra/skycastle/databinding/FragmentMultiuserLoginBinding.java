/*
 * Holds typed references to the views of the fragment_multiuser_login layout so callers need not
 * look them up by id. Either inflate overload inflates the layout and hands its root to bind,
 * which resolves seven child views in a fixed order and builds the immutable holder. Calling bind
 * alone serves a view tree that already exists. A missing id stops the lookup at that point and
 * raises NullPointerException naming it, so a returned instance has every view field filled.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.user.widget.ToolbarView;

public final class FragmentMultiuserLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final RelativeLayout llSelectAccount;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtChangeAccount;

  @NonNull
  public final Button txtLogin;

  @NonNull
  public final TextView txtUser;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMultiuserLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrow, @NonNull View lineHorizontal,
      @NonNull RelativeLayout llSelectAccount, @NonNull ToolbarView toolbar,
      @NonNull TextView txtChangeAccount, @NonNull Button txtLogin, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.lineHorizontal = lineHorizontal;
    this.llSelectAccount = llSelectAccount;
    this.toolbar = toolbar;
    this.txtChangeAccount = txtChangeAccount;
    this.txtLogin = txtLogin;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiuserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiuserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing parent with false lets the
    // inflater read layout params from it, and attaching, if asked, is done separately by addView.
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_multiuser_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiuserLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in the order below. If both txt_change_account and txt_user are absent, id
    // still holds txt_change_account when the block is left, and that is the one reported.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_select_account;
      RelativeLayout llSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_change_account;
      TextView txtChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeAccount == null) {
        break missingId;
      }

      id = R.id.txt_login;
      Button txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the type getRoot promises; any other view type fails this
      // cast with ClassCastException.
      return new FragmentMultiuserLoginBinding((LinearLayout) rootView, imgArrow, lineHorizontal,
          llSelectAccount, toolbar, txtChangeAccount, txtLogin, txtUser);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
