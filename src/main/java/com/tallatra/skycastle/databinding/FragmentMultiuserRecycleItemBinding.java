/*
 * Gives typed access to the fragment_multiuser_recycle_item layout: a RelativeLayout root and its
 * single TextView txt_user. Both inflate overloads end in bind, which finds txt_user by id under
 * the root. It either returns the pair or throws NullPointerException with the resource name of
 * the missing id.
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

public final class FragmentMultiuserRecycleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtUser;

  private FragmentMultiuserRecycleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiuserRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiuserRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater only borrows layout params from parent. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiuser_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiuserRecycleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the id check
      // has passed.
      return new FragmentMultiuserRecycleItemBinding((RelativeLayout) rootView, txtUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
