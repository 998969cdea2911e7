/*
 * Binds the recorded voice card layout to typed final references for its container, two image
 * controls, a play container with its icon, a duration label, an image and a name. Both inflate
 * overloads end in bind, which looks up seven child views in a fixed order and fails on the first
 * one absent. A caller holding an already inflated card can pass it straight to bind. Each
 * reference is set once in the private constructor and stays fixed.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class CardviewUploadrecordedVoicesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout adapterLayout;

  @NonNull
  public final ImageView deleteRecord;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView songImg;

  @NonNull
  public final TextView songName;

  @NonNull
  public final CardView songOnboardingCardView;

  private CardviewUploadrecordedVoicesBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout adapterLayout, @NonNull ImageView deleteRecord,
      @NonNull TextView duration, @NonNull LinearLayout playButton, @NonNull ImageView playIcon,
      @NonNull ImageView songImg, @NonNull TextView songName,
      @NonNull CardView songOnboardingCardView) {
    this.rootView = rootView;
    this.adapterLayout = adapterLayout;
    this.deleteRecord = deleteRecord;
    this.duration = duration;
    this.playButton = playButton;
    this.playIcon = playIcon;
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
  public static CardviewUploadrecordedVoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUploadrecordedVoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added manually below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_uploadrecorded_voices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUploadrecordedVoicesBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id naming the failed lookup; reaching the return means all
    // seven lookups succeeded.
    missingId: {
      id = R.id.adapterLayout;
      ConstraintLayout adapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterLayout == null) {
        break missingId;
      }

      id = R.id.deleteRecord;
      ImageView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.playButton;
      // The result is assigned to a LinearLayout, so a view with this ID of another type fails
      // with ClassCastException here rather than returning null.
      LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.songImg;
      ImageView songImg = ViewBindings.findChildViewById(rootView, id);
      if (songImg == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, because the root view itself carries this ID.
      CardView songOnboardingCardView = (CardView) rootView;

      return new CardviewUploadrecordedVoicesBinding((CardView) rootView, adapterLayout, deleteRecord,
          duration, playButton, playIcon, songImg, songName, songOnboardingCardView);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
