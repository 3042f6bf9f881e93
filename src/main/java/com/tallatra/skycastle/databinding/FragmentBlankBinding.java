/*
 * Binds the fragment_blank layout, a LinearLayout with three Buttons, to typed fields. inflate
 * creates the tree and passes it to bind. bind looks up btn_1234, btn_2796 and button2 in order.
 * If any lookup returns null, it throws with that id's resource name.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class FragmentBlankBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1234;

  @NonNull
  public final Button btn2796;

  @NonNull
  public final Button button2;

  private FragmentBlankBinding(@NonNull LinearLayout rootView, @NonNull Button btn1234,
      @NonNull Button btn2796, @NonNull Button button2) {
    this.rootView = rootView;
    this.btn1234 = btn1234;
    this.btn2796 = btn2796;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The next step adds it to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Example: a layout with button2 but no btn_2796 fails at the second lookup, and the message
    // names btn_2796.
    missingId: {
      id = R.id.btn_1234;
      Button btn1234 = ViewBindings.findChildViewById(rootView, id);
      if (btn1234 == null) {
        break missingId;
      }

      id = R.id.btn_2796;
      Button btn2796 = ViewBindings.findChildViewById(rootView, id);
      if (btn2796 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      return new FragmentBlankBinding((LinearLayout) rootView, btn1234, btn2796, button2);
    }
    // getResourceName turns the saved int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
