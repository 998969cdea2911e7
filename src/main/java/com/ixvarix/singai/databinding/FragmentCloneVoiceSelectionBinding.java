/*
 * Turns the fragment_clone_voice_selection layout, rooted at a ConstraintLayout, into an object of
 * typed references to its views. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id in field order and calls the private constructor only when
 * all are found, throwing otherwise. The relativeLayout2 field is not a child but the root itself,
 * so it and getRoot return the same object.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class FragmentCloneVoiceSelectionBinding implements ViewBinding {
  /**
   * Also stored as relativeLayout2; both are rootView cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final LinearLayout recordBtn;

  /**
   * Holds the root, not a descendant: bind assigns it from rootView without any id lookup, so it
   * is never the cause of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvVoices;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout uploadBtn;

  /**
   * Arguments are positional and several share a type, so two TextView arguments swapped at the
   * call in bind would compile and bind the wrong views.
   */
  private FragmentCloneVoiceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView closeBtn, @NonNull TextView content,
      @NonNull TextView continueButton, @NonNull TextView minutes,
      @NonNull LinearLayout recordBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull RecyclerView rvVoices, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout uploadBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.content = content;
    this.continueButton = continueButton;
    this.minutes = minutes;
    this.recordBtn = recordBtn;
    this.relativeLayout2 = relativeLayout2;
    this.rvVoices = rvVoices;
    this.seekbar = seekbar;
    this.subTitle = subTitle;
    this.title = title;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller places the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentCloneVoiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneVoiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's root, not parent; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clone_voice_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloneVoiceSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // If back_btn and closeBtn are found but content is not, id is R.id.content at the break and
    // only content is reported, even if later views are absent too.
    missingId: {
      // The resource entry is back_btn while the field is backBtn; an error message names the
      // resource entry.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.recordBtn;
      LinearLayout recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.rv_voices;
      RecyclerView rvVoices = ViewBindings.findChildViewById(rootView, id);
      if (rvVoices == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      LinearLayout uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new FragmentCloneVoiceSelectionBinding((ConstraintLayout) rootView, backBtn, closeBtn,
          content, continueButton, minutes, recordBtn, relativeLayout2, rvVoices, seekbar, subTitle,
          title, uploadBtn);
    }
    // Converts the numeric id left at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
