/*
 * Maps the fragment_settings layout onto typed view fields so callers can reach each view without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up 33
 * child ids in a fixed order and builds the object only when every one is found. The first absent
 * id stops the search and is reported by its resource name in a NullPointerException. The object
 * keeps only final view references, and getRoot hands back the NestedScrollView root for attaching
 * to a container.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

/**
 * Holder of final view references; an instance exists only after bind has found every required
 * view, so no field is ever null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as NestedScrollView because bind casts
   * the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor and never changes, so a binding keeps
   * pointing at the views of the layout instance it was built from.
   */
  @NonNull
  public final ConstraintLayout appVersionLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView languageImg;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ImageView mailSupport;

  @NonNull
  public final ConstraintLayout mailSupportLayout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView privacyImg;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ImageView referImg;

  @NonNull
  public final ConstraintLayout referLayout;

  @NonNull
  public final TextView refertext;

  @NonNull
  public final ImageView settingsBackBtn;

  @NonNull
  public final ConstraintLayout settingsFragmentLayout;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ConstraintLayout shareSongLayout;

  @NonNull
  public final TextView terms;

  @NonNull
  public final ImageView termsImg;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewUpgrade;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout appVersionLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView5, @NonNull TextView language, @NonNull ImageView languageImg,
      @NonNull ConstraintLayout languageLayout, @NonNull ConstraintLayout linearLayout2,
      @NonNull ImageView mailSupport, @NonNull ConstraintLayout mailSupportLayout,
      @NonNull TextView privacy, @NonNull ImageView privacyImg,
      @NonNull ConstraintLayout privacyLayout, @NonNull ImageView referImg,
      @NonNull ConstraintLayout referLayout, @NonNull TextView refertext,
      @NonNull ImageView settingsBackBtn, @NonNull ConstraintLayout settingsFragmentLayout,
      @NonNull TextView settingsText, @NonNull ImageView shareImg,
      @NonNull ConstraintLayout shareSongLayout, @NonNull TextView terms,
      @NonNull ImageView termsImg, @NonNull ConstraintLayout termsLayout,
      @NonNull TextView textEmail, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textViewUpgrade) {
    this.rootView = rootView;
    this.appVersionLayout = appVersionLayout;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.language = language;
    this.languageImg = languageImg;
    this.languageLayout = languageLayout;
    this.linearLayout2 = linearLayout2;
    this.mailSupport = mailSupport;
    this.mailSupportLayout = mailSupportLayout;
    this.privacy = privacy;
    this.privacyImg = privacyImg;
    this.privacyLayout = privacyLayout;
    this.referImg = referImg;
    this.referLayout = referLayout;
    this.refertext = refertext;
    this.settingsBackBtn = settingsBackBtn;
    this.settingsFragmentLayout = settingsFragmentLayout;
    this.settingsText = settingsText;
    this.shareImg = shareImg;
    this.shareSongLayout = shareSongLayout;
    this.terms = terms;
    this.termsImg = termsImg;
    this.termsLayout = termsLayout;
    this.textEmail = textEmail;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewUpgrade = textViewUpgrade;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the layout's outer
   * view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ size attributes are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated layout root and not the parent;
    // bind needs that root. The parent, when given, still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as letting the inflater attach,
      // while root still refers to the layout's own top view.
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required id; nothing is attached-and-rolled-back,
    // so with attachToParent true the view stays in parent even then.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; rootView must be a NestedScrollView, or the cast at
   * the end throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // A break leaves the block and falls through to the error code below; the success path returns
    // from inside. Example: if privacy is missing, appVersionLayout through mailSupportLayout are
    // found, id becomes R.id.privacy, the lookup yields null, and the message names privacy.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first one
      // in this sequence appears in the message.
      id = R.id.appVersionLayout;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is assigned to a ConstraintLayout, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      ConstraintLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageImg;
      ImageView languageImg = ViewBindings.findChildViewById(rootView, id);
      if (languageImg == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mailSupport;
      ImageView mailSupport = ViewBindings.findChildViewById(rootView, id);
      if (mailSupport == null) {
        break missingId;
      }

      id = R.id.mailSupportLayout;
      ConstraintLayout mailSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailSupportLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyImg;
      ImageView privacyImg = ViewBindings.findChildViewById(rootView, id);
      if (privacyImg == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.referImg;
      ImageView referImg = ViewBindings.findChildViewById(rootView, id);
      if (referImg == null) {
        break missingId;
      }

      id = R.id.referLayout;
      ConstraintLayout referLayout = ViewBindings.findChildViewById(rootView, id);
      if (referLayout == null) {
        break missingId;
      }

      id = R.id.refertext;
      TextView refertext = ViewBindings.findChildViewById(rootView, id);
      if (refertext == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id first, then search, so the error path always
      // reports the id just tried.
      id = R.id.settingsBackBtn;
      ImageView settingsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackBtn == null) {
        break missingId;
      }

      id = R.id.settingsFragmentLayout;
      ConstraintLayout settingsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentLayout == null) {
        break missingId;
      }

      id = R.id.settingsText;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareSongLayout;
      ConstraintLayout shareSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSongLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsImg;
      ImageView termsImg = ViewBindings.findChildViewById(rootView, id);
      if (termsImg == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      ConstraintLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all 33 lookups returned non-null.
      id = R.id.textViewUpgrade;
      TextView textViewUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpgrade == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order.
      return new FragmentSettingsBinding((NestedScrollView) rootView, appVersionLayout,
          constraintLayout, imageView5, language, languageImg, languageLayout, linearLayout2,
          mailSupport, mailSupportLayout, privacy, privacyImg, privacyLayout, referImg, referLayout,
          refertext, settingsBackBtn, settingsFragmentLayout, settingsText, shareImg,
          shareSongLayout, terms, termsImg, termsLayout, textEmail, textView10, textView11,
          textView13, textView5, textView6, textView7, textView8, textView9, textViewUpgrade);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.ixvarix.singai:id/textEmail", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with empty fields; the message is the fixed
    // prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
