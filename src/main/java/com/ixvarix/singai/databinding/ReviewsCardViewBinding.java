/*
 * Ties the reviews card layout to typed references for its three text views. Either inflate method
 * builds the view tree from the layout resource and hands the root to bind. bind looks up each
 * child by ID and stops at the first one that is missing. Callers then reach the views through the
 * public final fields and getRoot.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class ReviewsCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSubtitle;

  private ReviewsCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView userContent,
      @NonNull TextView userName, @NonNull TextView userSubtitle) {
    this.rootView = rootView;
    this.userContent = userContent;
    this.userName = userName;
    this.userSubtitle = userSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params that fit it;
    // attaching happens separately below, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.reviews_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id on
    // the first view not found, checked in the order user_content, userName, user_subtitle.
    missingId: {
      id = R.id.user_content;
      TextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_subtitle;
      TextView userSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here even when all three children were found.
      return new ReviewsCardViewBinding((LinearLayout) rootView, userContent, userName,
          userSubtitle);
    }
    // Turns the saved numeric ID into its resource name, so the NullPointerException message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
