/*
 * Binds a layout whose root is itself a single TextView, so the text field and getRoot() return
 * the same view object. inflate builds the tree from R.layout.item_bridge and passes it to bind.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallatra.skycastle.R;

public final class ItemBridgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemBridgeBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned for bind. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBridgeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the root doubles as text. A layout whose root is not a
    // TextView fails here with ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemBridgeBinding((TextView) rootView, text);
  }
}
