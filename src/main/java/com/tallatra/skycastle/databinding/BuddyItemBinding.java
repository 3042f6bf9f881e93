/*
 * Binds the buddy_item row to typed fields: a RelativeLayout with nickname and description texts,
 * online, unread, game and gender icons, a ShapeableImageView avatar and two LinearLayouts.
 * inflate creates the row and passes it to bind. bind looks up the nine children by ID in field
 * order and throws NullPointerException naming the first one not found; the binding itself only
 * stores references.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BuddyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buddyNickName;

  @NonNull
  public final ImageView buddyOnlineIcon;

  @NonNull
  public final ImageView buddyUnreadState;

  /**
   * Field names follow the layout IDs looked up in bind, for example firendDes from
   * R.id.firendDes.
   */
  @NonNull
  public final TextView firendDes;

  @NonNull
  public final ImageView firendGameIcon;

  @NonNull
  public final LinearLayout firendUserLL;

  /**
   * The avatar is a Material Components ShapeableImageView, so its outline can be changed through
   * that widget's shape appearance methods.
   */
  @NonNull
  public final ShapeableImageView ivBuddyHead;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout statusFlag;

  private BuddyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView buddyNickName,
      @NonNull ImageView buddyOnlineIcon, @NonNull ImageView buddyUnreadState,
      @NonNull TextView firendDes, @NonNull ImageView firendGameIcon,
      @NonNull LinearLayout firendUserLL, @NonNull ShapeableImageView ivBuddyHead,
      @NonNull ImageView ivGender, @NonNull LinearLayout statusFlag) {
    this.rootView = rootView;
    this.buddyNickName = buddyNickName;
    this.buddyOnlineIcon = buddyOnlineIcon;
    this.buddyUnreadState = buddyUnreadState;
    this.firendDes = firendDes;
    this.firendGameIcon = firendGameIcon;
    this.firendUserLL = firendUserLL;
    this.ivBuddyHead = ivBuddyHead;
    this.ivGender = ivGender;
    this.statusFlag = statusFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuddyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuddyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked, so the root passed to bind is always the
    // row itself; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.buddy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuddyItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it. If buddy_nick_name through
    // firendGameIcon exist but firendUserLL does not, the chain of checks breaks at firendUserLL
    // and the message names that ID.
    int id;
    missingId: {
      id = R.id.buddy_nick_name;
      TextView buddyNickName = ViewBindings.findChildViewById(rootView, id);
      if (buddyNickName == null) {
        break missingId;
      }

      id = R.id.buddy_online_icon;
      ImageView buddyOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (buddyOnlineIcon == null) {
        break missingId;
      }

      id = R.id.buddy_unread_state;
      ImageView buddyUnreadState = ViewBindings.findChildViewById(rootView, id);
      if (buddyUnreadState == null) {
        break missingId;
      }

      id = R.id.firendDes;
      TextView firendDes = ViewBindings.findChildViewById(rootView, id);
      if (firendDes == null) {
        break missingId;
      }

      id = R.id.firendGameIcon;
      ImageView firendGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (firendGameIcon == null) {
        break missingId;
      }

      id = R.id.firendUserLL;
      LinearLayout firendUserLL = ViewBindings.findChildViewById(rootView, id);
      if (firendUserLL == null) {
        break missingId;
      }

      id = R.id.iv_buddy_head;
      // findChildViewById is generic, so the result is assigned to ShapeableImageView without an
      // explicit cast; a view of another type under that ID fails with ClassCastException at this
      // assignment.
      ShapeableImageView ivBuddyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBuddyHead == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.status_flag;
      LinearLayout statusFlag = ViewBindings.findChildViewById(rootView, id);
      if (statusFlag == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all nine lookups succeed.
      return new BuddyItemBinding((RelativeLayout) rootView, buddyNickName, buddyOnlineIcon,
          buddyUnreadState, firendDes, firendGameIcon, firendUserLL, ivBuddyHead, ivGender,
          statusFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
