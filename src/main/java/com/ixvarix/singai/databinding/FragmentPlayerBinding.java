/*
 * Gathers the thirteen children of R.layout.fragment_player that the library's player works with:
 * the text fields, play and back buttons, seek bar, the publish button with its layout and
 * progress bar, and the share layout, all under a NestedScrollView root. inflate inflates detached
 * and attaches by hand only on request, then hands the root to bind. bind resolves every child by
 * id before it builds anything, so a binding either has all thirteen fields set or does not exist.
 * A missing child throws a NullPointerException naming its id.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvarix.singai.R;

/**
 * Binds R.layout.fragment_player, the library's player.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView listenFullSongText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final LinearLayout publishButtonLayout;

  @NonNull
  public final ProgressBar publishProgressBar;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView voiceImg;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view was found.
   */
  private FragmentPlayerBinding(@NonNull NestedScrollView rootView, @NonNull TextView artist, @NonNull ImageView backButton, @NonNull TextView listenFullSongText, @NonNull ImageView playButton, @NonNull Button publishButton, @NonNull LinearLayout publishButtonLayout, @NonNull ProgressBar publishProgressBar, @NonNull TextView remainTime, @NonNull SeekBar seekbar, @NonNull LinearLayout shareLayout, @NonNull TextView songName, @NonNull TextView startTime, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.artist = artist;
    this.backButton = backButton;
    this.listenFullSongText = listenFullSongText;
    this.playButton = playButton;
    this.publishButton = publishButton;
    this.publishButtonLayout = publishButtonLayout;
    this.publishProgressBar = publishProgressBar;
    this.remainTime = remainTime;
    this.seekbar = seekbar;
    this.shareLayout = shareLayout;
    this.songName = songName;
    this.startTime = startTime;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // The attach is done here rather than by the inflater; a true attachToParent therefore needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order from artist to voiceImg, and id always holds the view being
    // checked. If both seekbar and voiceImg are missing, the message names seekbar, because it is
    // checked first.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.listenFullSongText;
      TextView listenFullSongText = ViewBindings.findChildViewById(rootView, id);
      if (listenFullSongText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.publishButton;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.publishButtonLayout;
      // publishButtonLayout and publishButton are separate views with separate ids; finding one
      // says nothing about the other.
      LinearLayout publishButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishButtonLayout == null) {
        break missingId;
      }

      id = R.id.publishProgressBar;
      ProgressBar publishProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (publishProgressBar == null) {
        break missingId;
      }

      id = R.id.remainTime;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.voiceImg;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a NestedScrollView, or
      // the cast throws ClassCastException.
      return new FragmentPlayerBinding((NestedScrollView) rootView, artist, backButton, listenFullSongText, playButton, publishButton, publishButtonLayout, publishProgressBar, remainTime, seekbar, shareLayout, songName, startTime, voiceImg);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
