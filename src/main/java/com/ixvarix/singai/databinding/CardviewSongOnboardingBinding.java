/*
 * Binds the song card layout to typed references for its container, image and name label, so
 * callers reach those views without repeated lookups. Both inflate overloads end in bind, and a
 * caller that already holds an inflated view can call bind directly. bind checks that each
 * required child exists and builds the object once; its fields are final and never change
 * afterward.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class CardviewSongOnboardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout adapterLayout;

  @NonNull
  public final ShapeableImageView songImg;

  @NonNull
  public final TextView songName;

  @NonNull
  public final CardView songOnboardingCardView;

  private CardviewSongOnboardingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout adapterLayout, @NonNull ShapeableImageView songImg,
      @NonNull TextView songName, @NonNull CardView songOnboardingCardView) {
    this.rootView = rootView;
    this.adapterLayout = adapterLayout;
    this.songImg = songImg;
    this.songName = songName;
    this.songOnboardingCardView = songOnboardingCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSongOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSongOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_song_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSongOnboardingBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adapterLayout;
      ConstraintLayout adapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterLayout == null) {
        break missingId;
      }

      id = R.id.songImg;
      ShapeableImageView songImg = ViewBindings.findChildViewById(rootView, id);
      if (songImg == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root carries this ID itself, so it is taken by cast instead of a child lookup; a root
      // that is not a CardView fails here with ClassCastException.
      CardView songOnboardingCardView = (CardView) rootView;

      return new CardviewSongOnboardingBinding((CardView) rootView, adapterLayout, songImg,
          songName, songOnboardingCardView);
    }
    // id still holds the ID of the lookup that returned null: a layout without songImg passes
    // adapterLayout, sets id to R.id.songImg, breaks, and the message names songImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
