/*
 * Wraps the views of the fragment_customize layout in typed, final fields so callers avoid
 * repeated id lookups. Both inflate methods inflate the layout and then hand the result to bind; a
 * caller with an already inflated root can call bind directly. bind looks up each required child
 * by id in a fixed order, stops at the first one it cannot find and throws a NullPointerException
 * naming that view. Once every lookup succeeds it builds the binding, whose fields never change
 * afterwards. The layout root must be a ConstraintLayout, and it is exposed both through getRoot
 * and through the relativeLayout field.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class FragmentCustomizeBinding implements ViewBinding {
  /**
   * The inflated layout root; bind stores the same object here and in relativeLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView fotoImg;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final ImageView pic3;

  @NonNull
  public final ImageView pic4;

  @NonNull
  public final ImageView pic5;

  @NonNull
  public final ImageView pic6;

  @NonNull
  public final ImageView pic7;

  @NonNull
  public final ImageView pic8;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView uploadPhoto;

  /**
   * Private, so an instance can only come from bind, which calls it after every required view has
   * been found; each argument is stored as given.
   */
  private FragmentCustomizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView closeBtn, @NonNull TextView continueButton, @NonNull ImageView fotoImg,
      @NonNull EditText nameInput, @NonNull View overlay, @NonNull ImageView pic1,
      @NonNull ImageView pic2, @NonNull ImageView pic3, @NonNull ImageView pic4,
      @NonNull ImageView pic5, @NonNull ImageView pic6, @NonNull ImageView pic7,
      @NonNull ImageView pic8, @NonNull ConstraintLayout relativeLayout, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull ShapeableImageView uploadPhoto) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.continueButton = continueButton;
    this.fotoImg = fotoImg;
    this.nameInput = nameInput;
    this.overlay = overlay;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.pic5 = pic5;
    this.pic6 = pic6;
    this.pic7 = pic7;
    this.pic8 = pic8;
    this.relativeLayout = relativeLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.uploadPhoto = uploadPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is created detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the layout root that bind needs; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw at the
    // end, with id still holding the id that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fotoImg;
      ImageView fotoImg = ViewBindings.findChildViewById(rootView, id);
      if (fotoImg == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pic1;
      ImageView pic1 = ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.pic2;
      ImageView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.pic3;
      ImageView pic3 = ViewBindings.findChildViewById(rootView, id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.pic4;
      ImageView pic4 = ViewBindings.findChildViewById(rootView, id);
      if (pic4 == null) {
        break missingId;
      }

      id = R.id.pic5;
      ImageView pic5 = ViewBindings.findChildViewById(rootView, id);
      if (pic5 == null) {
        break missingId;
      }

      id = R.id.pic6;
      ImageView pic6 = ViewBindings.findChildViewById(rootView, id);
      if (pic6 == null) {
        break missingId;
      }

      id = R.id.pic7;
      ImageView pic7 = ViewBindings.findChildViewById(rootView, id);
      if (pic7 == null) {
        break missingId;
      }

      id = R.id.pic8;
      ImageView pic8 = ViewBindings.findChildViewById(rootView, id);
      if (pic8 == null) {
        break missingId;
      }

      // The root itself serves as relativeLayout; this cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadPhoto;
      ShapeableImageView uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new FragmentCustomizeBinding((ConstraintLayout) rootView, backBtn, closeBtn,
          continueButton, fotoImg, nameInput, overlay, pic1, pic2, pic3, pic4, pic5, pic6, pic7,
          pic8, relativeLayout, subTitle, title, uploadPhoto);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.ixvarix.singai:id/pic5".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the block exits at the first null: if both
    // pic5 and title were absent, the message would name pic5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
