/*
 * Binds the fragment_bind_email layout, whose RelativeLayout root holds two ViewStub placeholders.
 * inflate builds the tree and hands it to bind, which finds stub_hasEmail and then stub_noEmail.
 * It returns the binding only when both stubs are in the tree, and otherwise throws with the first
 * missing id's name.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.skycastle.R;

public final class FragmentBindEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from its parent and is
   * replaced, so after that this field no longer points into the live hierarchy.
   */
  @NonNull
  public final ViewStub stubHasEmail;

  @NonNull
  public final ViewStub stubNoEmail;

  private FragmentBindEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub stubHasEmail, @NonNull ViewStub stubNoEmail) {
    this.rootView = rootView;
    this.stubHasEmail = stubHasEmail;
    this.stubNoEmail = stubNoEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindEmailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Example: if stub_hasEmail is found but stub_noEmail is not, the exception names
    // stub_noEmail.
    missingId: {
      id = R.id.stub_hasEmail;
      ViewStub stubHasEmail = ViewBindings.findChildViewById(rootView, id);
      if (stubHasEmail == null) {
        break missingId;
      }

      id = R.id.stub_noEmail;
      ViewStub stubNoEmail = ViewBindings.findChildViewById(rootView, id);
      if (stubNoEmail == null) {
        break missingId;
      }

      return new FragmentBindEmailBinding((RelativeLayout) rootView, stubHasEmail, stubNoEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
