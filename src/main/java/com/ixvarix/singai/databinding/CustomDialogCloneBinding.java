/*
 * Binds the clone dialog layout, a card holding a close image and two linear controls inside a
 * linear container, to typed final references. Inflation runs through inflate to bind, which
 * resolves four children and takes the card from the root itself; any absent child aborts binding
 * with a NullPointerException naming it. Callers may skip inflate and call bind on a view they
 * already inflated.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class CustomDialogCloneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout choosePhotoButton;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Same object as rootView, exposed under the card's own ID.
   */
  @NonNull
  public final CardView customDialogCloneBox;

  @NonNull
  public final LinearLayout customDialogCloneLayout;

  @NonNull
  public final LinearLayout uploadBtn;

  private CustomDialogCloneBinding(@NonNull CardView rootView,
      @NonNull LinearLayout choosePhotoButton, @NonNull ImageView closeBtn,
      @NonNull CardView customDialogCloneBox, @NonNull LinearLayout customDialogCloneLayout,
      @NonNull LinearLayout uploadBtn) {
    this.rootView = rootView;
    this.choosePhotoButton = choosePhotoButton;
    this.closeBtn = closeBtn;
    this.customDialogCloneBox = customDialogCloneBox;
    this.customDialogCloneLayout = customDialogCloneLayout;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only supplies layout params, and addView below needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCloneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.choosePhotoButton;
      LinearLayout choosePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This cast does not touch id; a non-CardView root throws ClassCastException here, after
      // choosePhotoButton and closeBtn were found but before the remaining two lookups.
      CardView customDialogCloneBox = (CardView) rootView;

      id = R.id.customDialogCloneLayout;
      LinearLayout customDialogCloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogCloneLayout == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      LinearLayout uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new CustomDialogCloneBinding((CardView) rootView, choosePhotoButton, closeBtn,
          customDialogCloneBox, customDialogCloneLayout, uploadBtn);
    }
    // If uploadBtn alone is missing, the first three lookups pass, id becomes R.id.uploadBtn, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
