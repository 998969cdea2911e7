/*
 * Connects R.layout.fragment_listen_boarding to the five children that ListenBoardingFragment
 * drives, under a ConstraintLayout root. inflate always inflates detached, so the root can take
 * layout params from parent, and attaches by hand only on request. bind looks up each child by id
 * in a fixed order and passes all five to the private constructor. The first missing child ends
 * the lookup with a NullPointerException carrying that id's resource name.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvarix.singai.R;

/**
 * Binds R.layout.fragment_listen_boarding, the walkthrough's last page.
 */
public final class FragmentListenBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView songName;

  @NonNull
  public final ImageView playButton;

  /**
   * continueButton is a TextView rather than a Button; the fragment only sets a click listener on
   * it.
   */
  @NonNull
  public final TextView continueButton;

  private FragmentListenBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView voiceImg, @NonNull TextView artistName, @NonNull TextView songName, @NonNull ImageView playButton, @NonNull TextView continueButton) {
    this.rootView = rootView;
    this.voiceImg = voiceImg;
    this.artistName = artistName;
    this.songName = songName;
    this.playButton = playButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listen_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed: if
    // voiceImg is present and artistName is absent, the message names artistName.
    missingId: {
      id = R.id.voiceImg;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      id = R.id.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; a root that is not a ConstraintLayout
      // makes the cast throw.
      return new FragmentListenBoardingBinding((ConstraintLayout) rootView, voiceImg, artistName, songName, playButton, continueButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
