/*
 * Binds the buddy_layout view, a RelativeLayout holding one RecyclerView with ID
 * recycler_friend_List, to a typed field. inflate loads the layout detached, optionally adds it to
 * the parent, and calls bind. bind finds the RecyclerView or throws NullPointerException naming
 * the missing ID.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class BuddyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerFriendList;

  private BuddyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerFriendList) {
    this.rootView = rootView;
    this.recyclerFriendList = recyclerFriendList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuddyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuddyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buddy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuddyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the ID exactly as spelled, with a capital L, and searches the views below
      // rootView, not rootView itself.
      id = R.id.recycler_friend_List;
      RecyclerView recyclerFriendList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFriendList == null) {
        break missingId;
      }

      // The RecyclerView is only referenced; bind sets no adapter or layout manager on it.
      return new BuddyLayoutBinding((RelativeLayout) rootView, recyclerFriendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
