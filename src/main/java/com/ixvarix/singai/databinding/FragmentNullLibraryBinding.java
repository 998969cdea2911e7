/*
 * Wraps R.layout.fragment_null_library, exposing its createNowButton beside the LinearLayout root.
 * The one-argument inflate delegates with no parent. The three-argument inflate inflates detached
 * and attaches only when asked. bind finds createNowButton by id and throws a NullPointerException
 * with the id's resource name when it is absent.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvarix.singai.R;

/**
 * Binds R.layout.fragment_null_library, the library without covers.
 */
public final class FragmentNullLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createNowButton;

  private FragmentNullLibraryBinding(@NonNull LinearLayout rootView, @NonNull Button createNowButton) {
    this.rootView = rootView;
    this.createNowButton = createNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNullLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNullLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_null_library, parent, false);
    // A true attachToParent needs a non-null parent, since the add is done here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNullLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createNowButton;
      Button createNowButton = ViewBindings.findChildViewById(rootView, id);
      if (createNowButton == null) {
        // Leaves the labelled block with id still set to createNowButton, which the message below
        // names.
        break missingId;
      }

      // Both the root cast and the button lookup have to succeed before a binding exists.
      return new FragmentNullLibraryBinding((LinearLayout) rootView, createNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
