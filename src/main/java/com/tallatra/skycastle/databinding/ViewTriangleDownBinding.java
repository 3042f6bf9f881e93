/*
 * Binds the view_triangle_down layout, a RelativeLayout root holding one text view with ID
 * tv_triangle. Both inflate overloads create the tree and pass it to bind, which throws a
 * NullPointerException when that single child is absent.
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

public final class ViewTriangleDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTriangle;

  private ViewTriangleDownBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTriangle) {
    this.rootView = rootView;
    this.tvTriangle = tvTriangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTriangleDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTriangleDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and the later addView means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_triangle_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTriangleDownBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible break leaves id at R.id.tv_triangle, so the error
    // message always names that view.
    missingId: {
      id = R.id.tv_triangle;
      TextView tvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tvTriangle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ViewTriangleDownBinding((RelativeLayout) rootView, tvTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
