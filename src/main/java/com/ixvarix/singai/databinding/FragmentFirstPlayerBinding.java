/*
 * Wraps the views of the fragment_first_player layout, whose root is a NestedScrollView, in typed,
 * final fields. The inflate methods inflate the layout and pass the result to bind. bind looks up
 * fifteen children by id, in the order the fields are declared. These include the seek bar, the
 * time labels, the share row and the cover image. At the first child it cannot find, it throws a
 * NullPointerException naming it. Only after all fifteen are found does it construct the binding,
 * whose fields then never change.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class FragmentFirstPlayerBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast in bind; there is no separate field for it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView PlayerCloseButton;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView imageView15;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one.
   */
  @NonNull
  public final ConstraintLayout listenFullSongText;

  @NonNull
  public final ShapeableImageView playButton;

  @NonNull
  public final TextView remainTime;

  /**
   * Typed as AppCompatSeekBar, so the view with this id must be one.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView shareimg;

  @NonNull
  public final TextView sharetext;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final ShapeableImageView voiceImg;

  /**
   * Private; bind calls this only after all fifteen lookups have succeeded, and stores each
   * argument unchanged.
   */
  private FragmentFirstPlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView PlayerCloseButton, @NonNull TextView artist,
      @NonNull ImageView imageView15, @NonNull ConstraintLayout listenFullSongText,
      @NonNull ShapeableImageView playButton, @NonNull TextView remainTime,
      @NonNull AppCompatSeekBar seekbar, @NonNull ConstraintLayout shareLayout,
      @NonNull ImageView shareimg, @NonNull TextView sharetext, @NonNull TextView songName,
      @NonNull TextView startTime, @NonNull TextView textView15, @NonNull TextView textView21,
      @NonNull ShapeableImageView voiceImg) {
    this.rootView = rootView;
    this.PlayerCloseButton = PlayerCloseButton;
    this.artist = artist;
    this.imageView15 = imageView15;
    this.listenFullSongText = listenFullSongText;
    this.playButton = playButton;
    this.remainTime = remainTime;
    this.seekbar = seekbar;
    this.shareLayout = shareLayout;
    this.shareimg = shareimg;
    this.sharetext = sharetext;
    this.songName = songName;
    this.startTime = startTime;
    this.textView15 = textView15;
    this.textView21 = textView21;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind requires; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_first_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out on a null leaves id naming the view
    // that is missing.
    missingId: {
      id = R.id.PlayerCloseButton;
      ImageView PlayerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (PlayerCloseButton == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.listenFullSongText;
      ConstraintLayout listenFullSongText = ViewBindings.findChildViewById(rootView, id);
      if (listenFullSongText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.remainTime;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareimg;
      ImageView shareimg = ViewBindings.findChildViewById(rootView, id);
      if (shareimg == null) {
        break missingId;
      }

      id = R.id.sharetext;
      TextView sharetext = ViewBindings.findChildViewById(rootView, id);
      if (sharetext == null) {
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

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.voiceImg;
      ShapeableImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a NestedScrollView throws
      // ClassCastException only once every child has been found.
      return new FragmentFirstPlayerBinding((NestedScrollView) rootView, PlayerCloseButton, artist,
          imageView15, listenFullSongText, playButton, remainTime, seekbar, shareLayout, shareimg,
          sharetext, songName, startTime, textView15, textView21, voiceImg);
    }
    // Only the first missing view is reported: with both seekbar and songName absent, the message
    // names seekbar, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
