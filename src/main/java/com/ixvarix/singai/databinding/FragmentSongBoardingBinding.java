/*
 * Maps the fragment_song_boarding layout, whose root is a RelativeLayout, onto fifteen typed view
 * fields. Both inflate methods end in bind, which looks up each id in field order and constructs
 * the object only once every view is found. The first absent id ends the search and is reported by
 * resource name in a NullPointerException. Nothing here sets adapters, listeners or text on the
 * two RecyclerViews or any other view; the binding only holds references.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

/**
 * Instances exist only after bind has found all fifteen views, so every field is non-null.
 */
public final class FragmentSongBoardingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capital letter of its id R.id.ScrollSong, so code must refer to it as
   * ScrollSong.
   */
  @NonNull
  public final NestedScrollView ScrollSong;

  @NonNull
  public final NestedScrollView ScrollVoice;

  @NonNull
  public final TextView artistCreate;

  @NonNull
  public final TextView createAiCoversText;

  /**
   * Typed as a plain View, so only View methods are available without a cast, and any view class
   * with this id satisfies the lookup.
   */
  @NonNull
  public final View horizontalLine;

  /**
   * The layout element with this id must be a ShapeableImageView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgViewCreate;

  @NonNull
  public final TextView nextToPlay;

  @NonNull
  public final TextView nextToVoice;

  @NonNull
  public final ConstraintLayout songInfoOnboardingLayout;

  @NonNull
  public final TextView songNameCreate;

  @NonNull
  public final LinearLayout songOnboardingLayout;

  @NonNull
  public final RecyclerView songRecyclerView;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final RecyclerView voiceRecyclerView;

  /**
   * Private so that only bind can construct it; argument order must match the call in bind.
   */
  private FragmentSongBoardingBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView ScrollSong, @NonNull NestedScrollView ScrollVoice,
      @NonNull TextView artistCreate, @NonNull TextView createAiCoversText,
      @NonNull View horizontalLine, @NonNull ShapeableImageView imgViewCreate,
      @NonNull TextView nextToPlay, @NonNull TextView nextToVoice,
      @NonNull ConstraintLayout songInfoOnboardingLayout, @NonNull TextView songNameCreate,
      @NonNull LinearLayout songOnboardingLayout, @NonNull RecyclerView songRecyclerView,
      @NonNull TextView songTitle, @NonNull TextView textView31,
      @NonNull RecyclerView voiceRecyclerView) {
    this.rootView = rootView;
    this.ScrollSong = ScrollSong;
    this.ScrollVoice = ScrollVoice;
    this.artistCreate = artistCreate;
    this.createAiCoversText = createAiCoversText;
    this.horizontalLine = horizontalLine;
    this.imgViewCreate = imgViewCreate;
    this.nextToPlay = nextToPlay;
    this.nextToVoice = nextToVoice;
    this.songInfoOnboardingLayout = songInfoOnboardingLayout;
    this.songNameCreate = songNameCreate;
    this.songOnboardingLayout = songOnboardingLayout;
    this.songRecyclerView = songRecyclerView;
    this.songTitle = songTitle;
    this.textView31 = textView31;
    this.voiceRecyclerView = voiceRecyclerView;
  }

  /**
   * Overrides ViewBinding's View return with the narrower RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentSongBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root rather than parent, which bind needs;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_song_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; a different root passes the lookups and then fails at the
   * cast with ClassCastException.
   */
  @NonNull
  public static FragmentSongBoardingBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the failing id survives the break and can be named in the
    // message.
    int id;
    // The break leaves this block for the error code; the success path returns inside it. If
    // songTitle and textView31 were both missing, only songTitle would be reported because it is
    // looked up first.
    missingId: {
      id = R.id.ScrollSong;
      NestedScrollView ScrollSong = ViewBindings.findChildViewById(rootView, id);
      if (ScrollSong == null) {
        break missingId;
      }

      id = R.id.ScrollVoice;
      NestedScrollView ScrollVoice = ViewBindings.findChildViewById(rootView, id);
      if (ScrollVoice == null) {
        break missingId;
      }

      id = R.id.artistCreate;
      TextView artistCreate = ViewBindings.findChildViewById(rootView, id);
      if (artistCreate == null) {
        break missingId;
      }

      id = R.id.createAiCoversText;
      TextView createAiCoversText = ViewBindings.findChildViewById(rootView, id);
      if (createAiCoversText == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.imgViewCreate;
      ShapeableImageView imgViewCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCreate == null) {
        break missingId;
      }

      id = R.id.nextToPlay;
      TextView nextToPlay = ViewBindings.findChildViewById(rootView, id);
      if (nextToPlay == null) {
        break missingId;
      }

      id = R.id.nextToVoice;
      TextView nextToVoice = ViewBindings.findChildViewById(rootView, id);
      if (nextToVoice == null) {
        break missingId;
      }

      id = R.id.songInfoOnboardingLayout;
      ConstraintLayout songInfoOnboardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (songInfoOnboardingLayout == null) {
        break missingId;
      }

      id = R.id.songNameCreate;
      TextView songNameCreate = ViewBindings.findChildViewById(rootView, id);
      if (songNameCreate == null) {
        break missingId;
      }

      id = R.id.songOnboardingLayout;
      LinearLayout songOnboardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (songOnboardingLayout == null) {
        break missingId;
      }

      id = R.id.songRecyclerView;
      RecyclerView songRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (songRecyclerView == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.voiceRecyclerView;
      RecyclerView voiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new FragmentSongBoardingBinding((RelativeLayout) rootView, ScrollSong, ScrollVoice,
          artistCreate, createAiCoversText, horizontalLine, imgViewCreate, nextToPlay, nextToVoice,
          songInfoOnboardingLayout, songNameCreate, songOnboardingLayout, songRecyclerView,
          songTitle, textView31, voiceRecyclerView);
    }
    // getResourceName turns the numeric id into a readable name such as the package, type and
    // entry name joined together.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
