/*
 * Binds the username layout's RelativeLayout root and two ViewStub placeholders, stubHasName and
 * stubNoName. inflate builds the tree from R.layout.fragment_username and hands it to bind, which
 * resolves both stubs by id. A ViewStub replaces itself in its parent when inflated, so bind has
 * to run while both stubs are still in the tree. Each held stub reference can be inflated only
 * once.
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

public final class FragmentUsernameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the stub itself, not the view it inflates into. After inflate() the stub leaves the
   * hierarchy, so the caller must keep the returned view.
   */
  @NonNull
  public final ViewStub stubHasName;

  @NonNull
  public final ViewStub stubNoName;

  private FragmentUsernameBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub stubHasName,
      @NonNull ViewStub stubNoName) {
    this.rootView = rootView;
    this.stubHasName = stubHasName;
    this.stubNoName = stubNoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind. attachToParent true relies
    // on parent being non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsernameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Both lookups must happen before either stub is inflated, because an inflated ViewStub is no
    // longer in the tree under its own id.
    missingId: {
      id = R.id.stub_hasName;
      ViewStub stubHasName = ViewBindings.findChildViewById(rootView, id);
      if (stubHasName == null) {
        break missingId;
      }

      id = R.id.stub_noName;
      ViewStub stubNoName = ViewBindings.findChildViewById(rootView, id);
      if (stubNoName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException after both stubs were found.
      return new FragmentUsernameBinding((RelativeLayout) rootView, stubHasName, stubNoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
