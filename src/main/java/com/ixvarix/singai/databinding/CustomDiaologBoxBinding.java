/*
 * Binds the dialog card layout, a card with a close image and three linear containers, to typed
 * final references. Both inflate overloads finish in bind, which resolves four named children plus
 * the root card and throws naming the first child not found. Each reference is set once in the
 * private constructor and stays fixed.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class CustomDiaologBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Same object as rootView; the root carries this ID, so bind casts instead of searching.
   */
  @NonNull
  public final CardView customDialogBox;

  @NonNull
  public final LinearLayout customDialogBoxLayout;

  @NonNull
  public final LinearLayout getPremiumButton;

  @NonNull
  public final LinearLayout watchAdBtn;

  private CustomDiaologBoxBinding(@NonNull CardView rootView, @NonNull ImageView closeBtn,
      @NonNull CardView customDialogBox, @NonNull LinearLayout customDialogBoxLayout,
      @NonNull LinearLayout getPremiumButton, @NonNull LinearLayout watchAdBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.customDialogBox = customDialogBox;
    this.customDialogBoxLayout = customDialogBoxLayout;
    this.getPremiumButton = getPremiumButton;
    this.watchAdBtn = watchAdBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDiaologBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDiaologBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can lend layout params; the explicit addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_diaolog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDiaologBoxBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // A root of another type fails with ClassCastException here, not with the missing-ID
      // message, because only null lookups reach the throw below.
      CardView customDialogBox = (CardView) rootView;

      id = R.id.customDialogBoxLayout;
      LinearLayout customDialogBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogBoxLayout == null) {
        break missingId;
      }

      id = R.id.getPremiumButton;
      LinearLayout getPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumButton == null) {
        break missingId;
      }

      id = R.id.watchAdBtn;
      LinearLayout watchAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchAdBtn == null) {
        break missingId;
      }

      return new CustomDiaologBoxBinding((CardView) rootView, closeBtn, customDialogBox,
          customDialogBoxLayout, getPremiumButton, watchAdBtn);
    }
    // With getPremiumButton missing, closeBtn and customDialogBoxLayout pass, id becomes
    // R.id.getPremiumButton, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
