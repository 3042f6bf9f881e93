/*
 * Binds the fragment_bind_third layout, a LinearLayout root with three BaseAccountView children,
 * to typed fields. inflate inflates the layout, optionally attaches it, and always ends in bind.
 * bind resolves ba_facebook, ba_google and ba_googleplay in that order. All three must be found,
 * or an exception names the first absent id.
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

public final class FragmentBindThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseAccountView baFacebook;

  @NonNull
  public final BaseAccountView baGoogle;

  @NonNull
  public final BaseAccountView baGoogleplay;

  /**
   * Only bind calls this, after each lookup has returned non-null.
   */
  private FragmentBindThirdBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAccountView baFacebook, @NonNull BaseAccountView baGoogle,
      @NonNull BaseAccountView baGoogleplay) {
    this.rootView = rootView;
    this.baFacebook = baFacebook;
    this.baGoogle = baGoogle;
    this.baGoogleplay = baGoogleplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, while attaching is done by hand
    // below. A null parent is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindThirdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so whichever check breaks out leaves that id for the message. For
    // example, a missing ba_google stops the search before ba_googleplay.
    missingId: {
      id = R.id.ba_facebook;
      BaseAccountView baFacebook = ViewBindings.findChildViewById(rootView, id);
      if (baFacebook == null) {
        break missingId;
      }

      id = R.id.ba_google;
      BaseAccountView baGoogle = ViewBindings.findChildViewById(rootView, id);
      if (baGoogle == null) {
        break missingId;
      }

      id = R.id.ba_googleplay;
      BaseAccountView baGoogleplay = ViewBindings.findChildViewById(rootView, id);
      if (baGoogleplay == null) {
        break missingId;
      }

      return new FragmentBindThirdBinding((LinearLayout) rootView, baFacebook, baGoogle,
          baGoogleplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
