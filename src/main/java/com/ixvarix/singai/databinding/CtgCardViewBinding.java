/*
 * Binds the category card layout, a linear root holding a constraint container, an image and a
 * name label, to typed final references. Both inflate overloads end in bind, which looks up the
 * three children in turn and either returns a fully populated binding or throws naming the first
 * missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class CtgCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewCtg;

  @NonNull
  public final ImageView ctgImg;

  @NonNull
  public final TextView ctgName;

  private CtgCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardViewCtg, @NonNull ImageView ctgImg, @NonNull TextView ctgName) {
    this.rootView = rootView;
    this.cardViewCtg = cardViewCtg;
    this.ctgImg = ctgImg;
    this.ctgName = ctgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtgCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtgCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view is attached by addView below when requested, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.ctg_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtgCardViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Children are checked as cardViewCtg, ctgImg, ctgName; a later one is only reported once all
    // earlier ones are found.
    missingId: {
      id = R.id.cardViewCtg;
      ConstraintLayout cardViewCtg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCtg == null) {
        break missingId;
      }

      id = R.id.ctgImg;
      ImageView ctgImg = ViewBindings.findChildViewById(rootView, id);
      if (ctgImg == null) {
        break missingId;
      }

      id = R.id.ctgName;
      TextView ctgName = ViewBindings.findChildViewById(rootView, id);
      if (ctgName == null) {
        break missingId;
      }

      return new CtgCardViewBinding((LinearLayout) rootView, cardViewCtg, ctgImg, ctgName);
    }
    // If ctgImg is missing, cardViewCtg passes, id is set to R.id.ctgImg, and that ID is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
