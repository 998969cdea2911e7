/*
 * Wraps the views of the fragment_language layout, whose root must be a NestedScrollView, in
 * typed, final fields. The inflate methods inflate the layout and pass the result to bind. bind
 * finds the RecyclerView, the paywall container and the title by id, and it stores the root itself
 * as paywallScroll. It throws a NullPointerException naming the first child it cannot find.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final LinearLayout paywallLayout;

  /**
   * The same NestedScrollView as the root; it is taken from rootView rather than looked up by id.
   */
  @NonNull
  public final NestedScrollView paywallScroll;

  @NonNull
  public final TextView paywallTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentLanguageBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView languageRv, @NonNull LinearLayout paywallLayout,
      @NonNull NestedScrollView paywallScroll, @NonNull TextView paywallTitle) {
    this.rootView = rootView;
    this.languageRv = languageRv;
    this.paywallLayout = paywallLayout;
    this.paywallScroll = paywallScroll;
    this.paywallTitle = paywallTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value for bind; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id holding the missing view's id.
    missingId: {
      id = R.id.languageRv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.paywallLayout;
      LinearLayout paywallLayout = ViewBindings.findChildViewById(rootView, id);
      if (paywallLayout == null) {
        break missingId;
      }

      // Runs after the first two lookups, so a root that is not a NestedScrollView throws
      // ClassCastException only if those two were found.
      NestedScrollView paywallScroll = (NestedScrollView) rootView;

      id = R.id.paywallTitle;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      // paywallScroll and the cast root are the same object.
      return new FragmentLanguageBinding((NestedScrollView) rootView, languageRv, paywallLayout,
          paywallScroll, paywallTitle);
    }
    // For example, if paywallTitle is missing, id holds R.id.paywallTitle and getResourceName
    // gives the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
