/*
 * Binds the clone carousel item layout, a linear container with two text labels and a shaped
 * image, to typed final references. Inflation runs through inflate into bind, which checks the
 * three children in order and returns only when all are present; otherwise it throws naming the
 * first child not found.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class CarouselItemCloneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ShapeableImageView songImage;

  @NonNull
  public final TextView songName;

  private CarouselItemCloneBinding(@NonNull LinearLayout rootView, @NonNull TextView artistName,
      @NonNull ShapeableImageView songImage, @NonNull TextView songName) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.songImage = songImage;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only lends layout params; addView below attaches it,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_item_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemCloneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Lookup order is artistName, songImage, songName; when several are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.songImage;
      ShapeableImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout raises
      // ClassCastException after all three lookups pass.
      return new CarouselItemCloneBinding((LinearLayout) rootView, artistName, songImage, songName);
    }
    // With songName alone absent, the first two lookups pass, id becomes R.id.songName, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
