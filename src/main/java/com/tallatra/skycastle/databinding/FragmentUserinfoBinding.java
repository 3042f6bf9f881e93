/*
 * Gives typed access to the user-info layout's birth and gender rows, both BaseAccountView
 * instances under a LinearLayout root. inflate creates the tree from R.layout.fragment_userinfo
 * and passes it to bind. bind looks up each row by id and throws a NullPointerException naming the
 * first one absent rather than returning a partial binding.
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
import com.tallatra.skycastle.ui.widget.BaseAccountView;

public final class FragmentUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseAccountView birth;

  @NonNull
  public final BaseAccountView gender;

  private FragmentUserinfoBinding(@NonNull LinearLayout rootView, @NonNull BaseAccountView birth,
      @NonNull BaseAccountView gender) {
    this.rootView = rootView;
    this.birth = birth;
    this.gender = gender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params while still returning the
    // inflated root for bind. Attaching is manual, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // birth is looked up before gender, so when both are missing the message names birth.
    missingId: {
      id = R.id.birth;
      BaseAccountView birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.gender;
      BaseAccountView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise a ClassCastException is
      // thrown even though both rows were found.
      return new FragmentUserinfoBinding((LinearLayout) rootView, birth, gender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
