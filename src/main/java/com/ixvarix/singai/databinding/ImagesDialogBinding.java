/*
 * Maps the images_dialog layout, a ConstraintLayout root holding one required RecyclerView, onto a
 * typed object. Both inflate methods end in bind, which returns a binding only when the
 * RecyclerView is found and otherwise throws a NullPointerException naming the missing id.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class ImagesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcImages;

  private ImagesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcImages) {
    this.rootView = rootView;
    this.rcImages = rcImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the ConstraintLayout root instead of parent; parent, if given,
    // only provides LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.images_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is rc_images while the field is rcImages. The error message uses the
      // resource name, for example "com.ixvarix.singai:id/rc_images".
      id = R.id.rc_images;
      // A view with this id that is not a RecyclerView makes the assignment throw
      // ClassCastException rather than reach the break.
      RecyclerView rcImages = ViewBindings.findChildViewById(rootView, id);
      if (rcImages == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImagesDialogBinding((ConstraintLayout) rootView, rcImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break, so id still holds R.id.rc_images.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
