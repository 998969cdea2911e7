/*
 * Turns the fragment_clone_voice layout, rooted at a NestedScrollView, into an object holding
 * typed references to its child views. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds each child by id and calls the private constructor only after every lookup
 * succeeds, so an instance exists only when all views were found. bind can also wrap a view
 * inflated elsewhere.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.ixvarix.singai.R;

public final class FragmentCloneVoiceBinding implements ViewBinding {
  /**
   * The same object handed to bind, cast to NestedScrollView, and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CarouselRecyclerview carouselRV;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ShapeableImageView playButton;

  @NonNull
  public final LinearLayout playButtonLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView title;

  private FragmentCloneVoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull CarouselRecyclerview carouselRV, @NonNull ImageView closeBtn,
      @NonNull TextView notificationText, @NonNull ShapeableImageView playButton,
      @NonNull LinearLayout playButtonLayout, @NonNull TextView sendButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.carouselRV = carouselRV;
    this.closeBtn = closeBtn;
    this.notificationText = notificationText;
    this.playButton = playButton;
    this.playButtonLayout = playButtonLayout;
    this.sendButton = sendButton;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentCloneVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own root rather than parent, which bind
    // needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_clone_voice, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloneVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, with carouselRV
    // present and closeBtn absent, id is R.id.closeBtn at the break and only closeBtn is named,
    // even if later views are absent too.
    missingId: {
      id = R.id.carouselRV;
      // Because findChildViewById is generic, assigning to this typed local casts the result; a
      // view with this id but of another class throws ClassCastException rather than breaking.
      CarouselRecyclerview carouselRV = ViewBindings.findChildViewById(rootView, id);
      if (carouselRV == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playButtonLayout;
      LinearLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Any root other than a NestedScrollView throws ClassCastException here.
      return new FragmentCloneVoiceBinding((NestedScrollView) rootView, carouselRV, closeBtn,
          notificationText, playButton, playButtonLayout, sendButton, title);
    }
    // getResourceName yields the full package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
