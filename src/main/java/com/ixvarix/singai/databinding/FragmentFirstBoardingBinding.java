/*
 * Wraps the views of the fragment_first_boarding layout in typed, final fields. The root must be a
 * ConstraintLayout, and it is also exposed as the Layout field. The inflate methods inflate the
 * layout and pass the result to bind. bind looks up three children by id, namely the button text,
 * the carousel and the play button. It throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.ixvarix.singai.R;

public final class FragmentFirstBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout Layout;

  @NonNull
  public final TextView button;

  @NonNull
  public final CarouselRecyclerview carouselRV;

  @NonNull
  public final ShapeableImageView playButton;

  /**
   * Private; bind calls this only once all three lookups have succeeded.
   */
  private FragmentFirstBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Layout, @NonNull TextView button,
      @NonNull CarouselRecyclerview carouselRV, @NonNull ShapeableImageView playButton) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.button = button;
    this.carouselRV = carouselRV;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value passed to bind; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_first_boarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBoardingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block with id still set to the missing view's id.
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup.
      ConstraintLayout Layout = (ConstraintLayout) rootView;

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.carouselRV;
      CarouselRecyclerview carouselRV = ViewBindings.findChildViewById(rootView, id);
      if (carouselRV == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Layout and the cast root are the same object.
      return new FragmentFirstBoardingBinding((ConstraintLayout) rootView, Layout, button,
          carouselRV, playButton);
    }
    // For example, if carouselRV is absent, id holds R.id.carouselRV and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
