/*
 * Wraps the cardview_image layout: a LinearLayout root containing a CardView and a
 * ShapeableImageView, exposed as typed fields. inflate builds the tree and hands it to bind, which
 * looks up the image view and then the card, and returns a binding only when both exist. The root
 * LinearLayout serves as both rootView and cardViewLayout.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class CardviewImageBinding implements ViewBinding {
   @NonNull
   public final ShapeableImageView cardImgView;
   @NonNull
   public final CardView cardView;
   @NonNull
   public final LinearLayout cardViewLayout;
   @NonNull
   private final LinearLayout rootView;

   private CardviewImageBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView cardImgView, @NonNull CardView cardView, @NonNull LinearLayout cardViewLayout) {
      this.rootView = rootView;
      this.cardImgView = cardImgView;
      this.cardView = cardView;
      this.cardViewLayout = cardViewLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CardviewImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static CardviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so layout parameters can be generated, but attaching is done
      // separately so bind gets the LinearLayout root.
      View view = inflater.inflate(R.layout.cardview_image, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static CardviewImageBinding bind(@NonNull View rootView) {
      // If cardImgView is missing, the error names cardImgView and cardView is never searched; if
      // only cardView is missing, id has moved on and the message names cardView.
      int id = R.id.cardImgView;
      ShapeableImageView cardImgView = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
      if (cardImgView != null) {
         id = R.id.cardView;
         CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, id);
         if (cardView != null) {
            // Cast only after both children are found; a root of another type throws
            // ClassCastException.
            LinearLayout cardViewLayout = (LinearLayout)rootView;
            return new CardviewImageBinding(cardViewLayout, cardImgView, cardView, cardViewLayout);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
