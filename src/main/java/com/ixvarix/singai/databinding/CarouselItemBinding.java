/*
 * Binds the carousel item layout, a linear container with a name label and a ReflectionImageView,
 * to typed final references. The inflate overloads inflate the layout and pass the root to bind,
 * which finds both children or throws naming the first absent one.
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

import com.jackandphantom.carouselrecyclerview.view.ReflectionImageView;
import com.ixvarix.singai.R;

public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final ReflectionImageView songImage;

  private CarouselItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameSong,
      @NonNull ReflectionImageView songImage) {
    this.rootView = rootView;
    this.nameSong = nameSong;
    this.songImage = songImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nameSong;
      TextView nameSong = ViewBindings.findChildViewById(rootView, id);
      if (nameSong == null) {
        break missingId;
      }

      id = R.id.songImage;
      ReflectionImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails with
      // ClassCastException even after both children are found.
      return new CarouselItemBinding((LinearLayout) rootView, nameSong, songImage);
    }
    // If nameSong exists but songImage does not, id is R.id.songImage here and the message names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
