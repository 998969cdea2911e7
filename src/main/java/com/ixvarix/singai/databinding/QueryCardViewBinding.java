/*
 * Wraps an inflated query card layout, whose root must be a LinearLayout, and holds the one
 * TextView it needs, found by ID. Both inflate overloads funnel into bind. The short one passes no
 * parent and never attaches. The long one inflates without attaching, attaches by hand if asked,
 * then binds. bind throws a NullPointerException naming the ID's resource name when the text view
 * is absent, so a broken layout fails at binding, not at first use.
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

/**
 * Binds R.layout.query_card_view, one song found by search.
 */
public final class QueryCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCardQuery;

  private QueryCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textCardQuery) {
    this.rootView = rootView;
    this.textCardQuery = textCardQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is what bind expects; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.query_card_view, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and leaves id holding the ID that was not
    // found, for the error message below.
    missingId: {
      id = R.id.textCardQuery;
      TextView textCardQuery = ViewBindings.findChildViewById(rootView, id);
      if (textCardQuery == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QueryCardViewBinding((LinearLayout) rootView, textCardQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
