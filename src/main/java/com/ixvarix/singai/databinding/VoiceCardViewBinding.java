/*
 * Binds the voice card layout to typed references for its image, card, progress and text views.
 * The inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind finds six children by ID and reports the first missing one by resource name; otherwise it
 * returns one binding whose public final fields give callers direct access. The root is exposed
 * twice, through getRoot and through cardViewLayout, which hold the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

public final class VoiceCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView cardImgView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardViewLayout;

  /**
   * Though named progressBar, this field holds a LinearLayout; the ProgressBar widget is the
   * progressButton field below.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final TextView textViewArtist;

  @NonNull
  public final ImageView topRightImage;

  private VoiceCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView cardImgView, @NonNull CardView cardView,
      @NonNull LinearLayout cardViewLayout, @NonNull LinearLayout progressBar,
      @NonNull ProgressBar progressButton, @NonNull TextView textViewArtist,
      @NonNull ImageView topRightImage) {
    this.rootView = rootView;
    this.cardImgView = cardImgView;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.progressBar = progressBar;
    this.progressButton = progressButton;
    this.textViewArtist = textViewArtist;
    this.topRightImage = topRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent without adding it; addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view, checked in the
    // order cardImgView, cardView, progressBar, progressButton, textViewArtist, topRightImage.
    missingId: {
      id = R.id.cardImgView;
      ShapeableImageView cardImgView = ViewBindings.findChildViewById(rootView, id);
      if (cardImgView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This is the root itself rather than a child, so no ID is looked up and id keeps its last
      // value. The cast also throws ClassCastException for a root that is not a LinearLayout,
      // before the remaining lookups run.
      LinearLayout cardViewLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.textViewArtist;
      TextView textViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewArtist == null) {
        break missingId;
      }

      id = R.id.topRightImage;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      // rootView and cardViewLayout are passed as the same object, so the binding's root and the
      // cardViewLayout field always refer to one view.
      return new VoiceCardViewBinding((LinearLayout) rootView, cardImgView, cardView, cardViewLayout,
          progressBar, progressButton, textViewArtist, topRightImage);
    }
    // getResourceName turns the saved numeric ID into its full resource name, which becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
