/*
 * Ties R.layout.fragment_library's LinearLayout root to its RecyclerView rvLibrary. inflate builds
 * the view tree detached and adds it to parent itself only when attachToParent is true. bind then
 * finds rvLibrary by id and returns the binding, or throws a NullPointerException naming the
 * missing id.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvarix.singai.R;

/**
 * Binds R.layout.fragment_library.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLibrary;

  private FragmentLibraryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLibrary) {
    this.rootView = rootView;
    this.rvLibrary = rvLibrary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attach, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // Attaching requires a non-null parent; the inflation itself never attaches, so the root is
    // added at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvLibrary;
      RecyclerView rvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrary == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLibraryBinding((LinearLayout) rootView, rvLibrary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
