/*
 * Binds one card of R.layout.language_card_view, exposing the inner languageCardLayout, the
 * languageFlag image and the languageName text under a LinearLayout root. inflate inflates
 * detached and attaches to parent itself only on request. bind resolves the three children by id
 * in that order and returns the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvarix.singai.R;

/**
 * Binds R.layout.language_card_view, one language of the language screen.
 */
public final class LanguageCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * languageCardLayout is a LinearLayout nested inside rootView, not rootView itself; the two are
   * separate views.
   */
  @NonNull
  public final LinearLayout languageCardLayout;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView languageName;

  private LanguageCardViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout languageCardLayout, @NonNull ImageView languageFlag, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.languageCardLayout = languageCardLayout;
    this.languageFlag = languageFlag;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id moves ahead of each lookup, so a break leaves it pointing at the child that failed: a
      // present languageCardLayout with no languageFlag gives a message naming languageFlag.
      id = R.id.languageCardLayout;
      LinearLayout languageCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageCardLayout == null) {
        break missingId;
      }

      id = R.id.languageFlag;
      ImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root has to be a LinearLayout or the cast
      // throws.
      return new LanguageCardViewBinding((LinearLayout) rootView, languageCardLayout, languageFlag, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null field, so callers can
    // treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
