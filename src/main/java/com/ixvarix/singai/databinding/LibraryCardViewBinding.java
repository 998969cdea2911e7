/*
 * Binds one cover card of R.layout.library_card_view: the artist and songName texts, the voiceImg
 * picture, the sendIcon and a progressBar, all under a LinearLayout root. inflate inflates
 * detached and attaches only when attachToParent is true. bind checks each child by id, in
 * alphabetical field order, before calling the private constructor. A card whose layout lacks any
 * of the five throws a NullPointerException with that id's resource name, so a returned binding
 * always has every view.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvarix.singai.R;

/**
 * Binds R.layout.library_card_view, one cover of the library.
 */
public final class LibraryCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  /**
   * progressBar and sendIcon are separate views, so the card can show either without touching the
   * other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView songName;

  @NonNull
  public final ImageView voiceImg;

  private LibraryCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView artist, @NonNull ProgressBar progressBar, @NonNull ImageView sendIcon, @NonNull TextView songName, @NonNull ImageView voiceImg) {
    this.rootView = rootView;
    this.artist = artist;
    this.progressBar = progressBar;
    this.sendIcon = sendIcon;
    this.songName = songName;
    this.voiceImg = voiceImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.library_card_view, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; it is done by hand because the inflate call above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run artist, progressBar, sendIcon, songName, voiceImg; with both sendIcon and
      // voiceImg missing, only sendIcon is named, since it is checked first.
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.voiceImg;
      ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceImg == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; a root that is not a LinearLayout makes the
      // cast throw.
      return new LibraryCardViewBinding((LinearLayout) rootView, artist, progressBar, sendIcon, songName, voiceImg);
    }
    // getResourceName recovers the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
