/*
 * Binds the FAQ card layout, a material card holding two text labels and a linear section, to
 * typed final references. Inflation goes through inflate into bind, which casts the root card and
 * then resolves three children in order. The first absent child ends binding with a
 * NullPointerException naming its ID.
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

import com.google.android.material.card.MaterialCardView;
import com.ixvarix.singai.R;

public final class FaqsCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; the card root carries this ID.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final LinearLayout expandedView;

  @NonNull
  public final TextView faqDesc;

  @NonNull
  public final TextView faqQuestion;

  private FaqsCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull LinearLayout expandedView,
      @NonNull TextView faqDesc, @NonNull TextView faqQuestion) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.expandedView = expandedView;
    this.faqDesc = faqDesc;
    this.faqQuestion = faqQuestion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachment is done by addView below and requires parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.faqs_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqsCardViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-MaterialCardView root fails with
      // ClassCastException while id is still unassigned; the throw below is reached only through a
      // break taken after id is set.
      MaterialCardView cardLayout = (MaterialCardView) rootView;

      // The resource ID is expanded_view while the field is expandedView; a missing view is
      // reported under the resource name.
      id = R.id.expanded_view;
      LinearLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.faqDesc;
      TextView faqDesc = ViewBindings.findChildViewById(rootView, id);
      if (faqDesc == null) {
        break missingId;
      }

      id = R.id.faqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      return new FaqsCardViewBinding((MaterialCardView) rootView, cardLayout, expandedView,
          faqDesc, faqQuestion);
    }
    // If faqQuestion alone is absent, the two earlier lookups pass, id becomes R.id.faqQuestion,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
