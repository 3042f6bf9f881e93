/*
 * Binds the activity_fragment_container layout to typed fields. inflate loads the layout and
 * delegates to bind, which looks up the fragment container and the toolbar by ID and throws if
 * either is absent. The root FrameLayout is exposed twice, as getRoot() and as the public root
 * field, because bind casts the passed view itself rather than searching for a child. Callers must
 * therefore pass a view whose top-level element is a FrameLayout, or the cast throws
 * ClassCastException.
 */
package com.tallatra.skycastle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatra.libcore.widget.AppToolbar;
import com.tallatra.skycastle.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container, @NonNull FrameLayout root,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
    // root is always the inflated layout and never the parent; passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFragmentContainerBinding((FrameLayout) rootView, container, root,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
