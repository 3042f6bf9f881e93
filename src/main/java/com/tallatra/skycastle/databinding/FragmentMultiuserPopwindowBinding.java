/*
 * Wraps the fragment_multiuser_popwindow layout, whose root is a rounded linear layout holding one
 * RecyclerView. Inflating runs through bind, which looks the RecyclerView up by id. It returns a
 * holder with both references, or throws NullPointerException naming recycle_view if that view is
 * absent.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.beegs.roundview.RoundLinearLayout;

import com.tallatra.skycastle.R;

public final class FragmentMultiuserPopwindowBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Only bind calls this, after checking recycleView against null.
   */
  private FragmentMultiuserPopwindowBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiuserPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiuserPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView. That call
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiuser_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiuserPopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless rootView is a RoundLinearLayout, the type
      // getRoot promises.
      return new FragmentMultiuserPopwindowBinding((RoundLinearLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
