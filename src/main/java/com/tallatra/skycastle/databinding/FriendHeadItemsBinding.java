/*
 * Binds a LinearLayout holding three ShapeableImageView slots, friend_head1 to friend_head3, under
 * fixed fields. inflate builds the tree from R.layout.friend_head_items and passes it to bind.
 * bind requires all three slots and returns nothing partial. The first id not found, tried in
 * order 1, 2, 3, is reported through a NullPointerException with its resource name.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FriendHeadItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The slots are separate fields, not an array. Code that fills them by position has to map the
   * first, second and third slot to friendHead1, friendHead2 and friendHead3 itself.
   */
  @NonNull
  public final ShapeableImageView friendHead1;

  @NonNull
  public final ShapeableImageView friendHead2;

  @NonNull
  public final ShapeableImageView friendHead3;

  private FriendHeadItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView friendHead1, @NonNull ShapeableImageView friendHead2,
      @NonNull ShapeableImageView friendHead3) {
    this.rootView = rootView;
    this.friendHead1 = friendHead1;
    this.friendHead2 = friendHead2;
    this.friendHead3 = friendHead3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendHeadItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendHeadItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout itself comes back for bind.
    // Attaching afterwards by hand means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.friend_head_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendHeadItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // For example, if only friend_head3 is absent, the first two lookups succeed, id is left as
    // R.id.friend_head3, and the message names that id.
    missingId: {
      id = R.id.friend_head1;
      ShapeableImageView friendHead1 = ViewBindings.findChildViewById(rootView, id);
      if (friendHead1 == null) {
        break missingId;
      }

      id = R.id.friend_head2;
      ShapeableImageView friendHead2 = ViewBindings.findChildViewById(rootView, id);
      if (friendHead2 == null) {
        break missingId;
      }

      id = R.id.friend_head3;
      ShapeableImageView friendHead3 = ViewBindings.findChildViewById(rootView, id);
      if (friendHead3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FriendHeadItemsBinding((LinearLayout) rootView, friendHead1, friendHead2,
          friendHead3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
