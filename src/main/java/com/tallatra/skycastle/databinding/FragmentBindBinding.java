/*
 * Binds the fragment_bind layout, a LinearLayout holding a Button, a ToolbarView and a TextView,
 * to final typed fields. The static inflate overloads produce the view tree and pass it to bind.
 * bind resolves btn_bind, fra_toolbar and txt_continue_game in turn and builds the binding only if
 * all are present. Otherwise it throws with the name of the first missing id.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.ui.user.widget.ToolbarView;

public final class FragmentBindBinding implements ViewBinding {
  /**
   * Must be the layout's top element, since bind casts the root view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ToolbarView fraToolbar;

  @NonNull
  public final TextView txtContinueGame;

  private FragmentBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull ToolbarView fraToolbar, @NonNull TextView txtContinueGame) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.fraToolbar = fraToolbar;
    this.txtContinueGame = txtContinueGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.fra_toolbar;
      // The lookup matches by id and the type comes from generic inference. A view of another
      // class under fra_toolbar therefore fails with ClassCastException rather than the
      // missing-view error.
      ToolbarView fraToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fraToolbar == null) {
        break missingId;
      }

      id = R.id.txt_continue_game;
      TextView txtContinueGame = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueGame == null) {
        break missingId;
      }

      return new FragmentBindBinding((LinearLayout) rootView, btnBind, fraToolbar, txtContinueGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
