/*
 * Wraps the cardview_explore layout, a CardView holding text views for artist, song name, order
 * and a count, plus three image views. bind looks up seven required children in a fixed order,
 * nesting one null check per lookup, and constructs the binding only when all are found. The root
 * CardView fills both rootView and songCardView. The inflate overloads create the view tree and
 * always go through bind.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class CardviewExploreBinding implements ViewBinding {
   @NonNull
   public final TextView artistName;
   @NonNull
   public final ImageView madalsImg;
   @NonNull
   public final TextView numberK;
   @NonNull
   public final TextView orderText;
   @NonNull
   public final ShapeableImageView playButton;
   /**
    * Same object as songCardView; returned by getRoot.
    */
   @NonNull
   private final CardView rootView;
   @NonNull
   public final CardView songCardView;
   @NonNull
   public final TextView songName;
   @NonNull
   public final ShapeableImageView voiceImg;

   private CardviewExploreBinding(@NonNull CardView rootView, @NonNull TextView artistName, @NonNull ImageView madalsImg, @NonNull TextView numberK, @NonNull TextView orderText, @NonNull ShapeableImageView playButton, @NonNull CardView songCardView, @NonNull TextView songName, @NonNull ShapeableImageView voiceImg) {
      this.rootView = rootView;
      this.artistName = artistName;
      this.madalsImg = madalsImg;
      this.numberK = numberK;
      this.orderText = orderText;
      this.playButton = playButton;
      this.songCardView = songCardView;
      this.songName = songName;
      this.voiceImg = voiceImg;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CardviewExploreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static CardviewExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is false so that the CardView root, not the parent, is bound; the view is added to
      // parent afterwards only when asked, which needs a non-null parent.
      View view = inflater.inflate(R.layout.cardview_explore, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static CardviewExploreBinding bind(@NonNull View rootView) {
      // Each step overwrites id before its lookup, so when one fails the message below names that
      // id and the later lookups are skipped. For example, if numberK is absent, artistName and
      // madalsImg are found, id is left at R.id.numberK and orderText is never searched.
      int id = R.id.artistName;
      TextView artistName = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (artistName != null) {
         id = R.id.madalsImg;
         ImageView madalsImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (madalsImg != null) {
            id = R.id.numberK;
            TextView numberK = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (numberK != null) {
               id = R.id.orderText;
               TextView orderText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (orderText != null) {
                  id = R.id.playButton;
                  ShapeableImageView playButton = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                  if (playButton != null) {
                     // The card is the root itself rather than a searched child, cast between the
                     // playButton and songName lookups; a root that is not a CardView fails here
                     // with ClassCastException.
                     CardView songCardView = (CardView)rootView;
                     id = R.id.songName;
                     TextView songName = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (songName != null) {
                        id = R.id.voiceImg;
                        ShapeableImageView voiceImg = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                        if (voiceImg != null) {
                           return new CardviewExploreBinding(songCardView, artistName, madalsImg, numberK, orderText, playButton, songCardView, songName, voiceImg);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the id into its full
      // resource name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
