/*
 * Gives typed access to the views of the fragment_progress layout, so callers need no lookups by
 * id. A caller gets an instance from an inflate overload, which inflates the layout and passes the
 * result to bind, or calls bind directly on a tree that is already inflated. bind finds each
 * required child by id, then either builds the holder or throws with the name of the first id it
 * could not find. getRoot returns the NestedScrollView at the top of the tree, which a fragment
 * can hand back as its content view.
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

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * tree it was bound to. Inflating again needs a new binding.
 */
public final class FragmentProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than plain View.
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

  /**
   * Private, so instances come only from bind, after it has checked that every view is present;
   * the arguments are stored as given.
   */
  private FragmentProgressBinding(@NonNull NestedScrollView rootView,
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

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so the view is added once at most. When attachToParent is true, parent
    // must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that was
    // missing. Checks run in the order listed and stop at the first absent view.
    missingId: {
      id = R.id.carouselRV;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when no view has the id.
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

      // The cast requires the layout's top element to be a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new FragmentProgressBinding((NestedScrollView) rootView, carouselRV, closeBtn,
          notificationText, playButton, playButtonLayout, sendButton, title);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. For example, if carouselRV is found but closeBtn is not, the message names
    // closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
