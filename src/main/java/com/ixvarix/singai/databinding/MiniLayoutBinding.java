/*
 * Binds R.layout.mini_layout's album art, artist and song texts and play/pause image under a
 * ConstraintLayout root. The layout's snake_case ids map to camelCase fields, so
 * R.id.mini_player_play_pause becomes miniPlayerPlayPause. inflate inflates detached and attaches
 * by hand only on request. bind resolves the four children in field order and builds the binding
 * only when all exist; otherwise it throws a NullPointerException naming the first missing id.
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
 * Binds R.layout.mini_layout, the mini player that MainActivity shows while a song plays.
 */
public final class MiniLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView miniPlayerAlbumArt;

  @NonNull
  public final TextView miniPlayerArtistName;

  @NonNull
  public final ImageView miniPlayerPlayPause;

  @NonNull
  public final TextView miniPlayerSongName;

  private MiniLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView miniPlayerAlbumArt, @NonNull TextView miniPlayerArtistName, @NonNull ImageView miniPlayerPlayPause, @NonNull TextView miniPlayerSongName) {
    this.rootView = rootView;
    this.miniPlayerAlbumArt = miniPlayerAlbumArt;
    this.miniPlayerArtistName = miniPlayerArtistName;
    this.miniPlayerPlayPause = miniPlayerPlayPause;
    this.miniPlayerSongName = miniPlayerSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attach, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the add is done here rather than
      // by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup uses the snake_case resource id, while the local and field take the camelCase
      // name; a renamed id breaks this lookup, not the field name.
      id = R.id.mini_player_album_art;
      ImageView miniPlayerAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerAlbumArt == null) {
        break missingId;
      }

      id = R.id.mini_player_artist_name;
      TextView miniPlayerArtistName = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerArtistName == null) {
        break missingId;
      }

      id = R.id.mini_player_play_pause;
      ImageView miniPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.mini_player_song_name;
      TextView miniPlayerSongName = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerSongName == null) {
        break missingId;
      }

      // Every child has been found by this point; the root has to be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new MiniLayoutBinding((ConstraintLayout) rootView, miniPlayerAlbumArt, miniPlayerArtistName, miniPlayerPlayPause, miniPlayerSongName);
    }
    // id still holds the child that failed, so a layout missing mini_player_song_name reports that
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
