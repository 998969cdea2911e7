/*
 * Gives typed access to the views of the fragment_record_voice layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the tree to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind resolves each child by id in a fixed
 * order and builds the holder only when all of them exist. Otherwise it throws a
 * NullPointerException with the name of the first missing id. One field, relativeLayout3, is not
 * looked up by id but is the root view itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

/**
 * Holds fifteen public view references plus the private root. All are final and set once through
 * bind, so a binding always reflects the single tree it was built from.
 */
public final class FragmentRecordVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers can use constraint-specific
   * APIs without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout cancelRecord;

  @NonNull
  public final LinearLayout microBtn;

  @NonNull
  public final ImageView microImg;

  @NonNull
  public final ShapeableImageView playButton;

  @NonNull
  public final ShapeableImageView playButtonn;

  @NonNull
  public final TextView pressText;

  @NonNull
  public final NestedScrollView readText;

  @NonNull
  public final TextView recordingDuration;

  /**
   * The same ConstraintLayout object as rootView. bind takes it from the root instead of searching
   * the children, so the two fields are interchangeable.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView script1;

  @NonNull
  public final TextView script2;

  @NonNull
  public final TextView script3;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout submitButton;

  /**
   * Private, so callers must go through bind, which supplies only non-null views; values are
   * stored without further checks.
   */
  private FragmentRecordVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout cancelRecord, @NonNull LinearLayout microBtn,
      @NonNull ImageView microImg, @NonNull ShapeableImageView playButton,
      @NonNull ShapeableImageView playButtonn, @NonNull TextView pressText,
      @NonNull NestedScrollView readText, @NonNull TextView recordingDuration,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView script1,
      @NonNull TextView script2, @NonNull TextView script3, @NonNull TextView subTitle,
      @NonNull LinearLayout submitButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelRecord = cancelRecord;
    this.microBtn = microBtn;
    this.microImg = microImg;
    this.playButton = playButton;
    this.playButtonn = playButtonn;
    this.pressText = pressText;
    this.readText = readText;
    this.recordingDuration = recordingDuration;
    this.relativeLayout3 = relativeLayout3;
    this.script1 = script1;
    this.script2 = script2;
    this.script3 = script3;
    this.subTitle = subTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to make matching layout
    // params. The manual addView that follows attaches the view, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a check breaks out of this block, id names the
    // view that was absent. The exception below depends on that order.
    missingId: {
      id = R.id.back_btn;
      // Lookups search the descendants of rootView. A view carrying the right id but of a
      // different type fails with ClassCastException, not the missing-view message.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelRecord;
      LinearLayout cancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (cancelRecord == null) {
        break missingId;
      }

      id = R.id.microBtn;
      LinearLayout microBtn = ViewBindings.findChildViewById(rootView, id);
      if (microBtn == null) {
        break missingId;
      }

      id = R.id.microImg;
      ImageView microImg = ViewBindings.findChildViewById(rootView, id);
      if (microImg == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // playButtonn has its own id, separate from playButton above. Both must be present in the
      // layout.
      id = R.id.playButtonn;
      ShapeableImageView playButtonn = ViewBindings.findChildViewById(rootView, id);
      if (playButtonn == null) {
        break missingId;
      }

      id = R.id.pressText;
      TextView pressText = ViewBindings.findChildViewById(rootView, id);
      if (pressText == null) {
        break missingId;
      }

      // readText is a NestedScrollView inside the ConstraintLayout root, found like any other
      // child, not the root of this layout.
      id = R.id.readText;
      NestedScrollView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.recordingDuration;
      TextView recordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordingDuration == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as relativeLayout3. id is therefore
      // left unchanged, and a root of the wrong type fails on this cast with ClassCastException.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.script1;
      TextView script1 = ViewBindings.findChildViewById(rootView, id);
      if (script1 == null) {
        break missingId;
      }

      id = R.id.script2;
      TextView script2 = ViewBindings.findChildViewById(rootView, id);
      if (script2 == null) {
        break missingId;
      }

      id = R.id.script3;
      TextView script3 = ViewBindings.findChildViewById(rootView, id);
      if (script3 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root cast repeats the one done
      // for relativeLayout3, so both refer to one object.
      return new FragmentRecordVoiceBinding((ConstraintLayout) rootView, backBtn, cancelRecord,
          microBtn, microImg, playButton, playButtonn, pressText, readText, recordingDuration,
          relativeLayout3, script1, script2, script3, subTitle, submitButton);
    }
    // Builds the message from the id that stopped the checks. For example, if microBtn is absent,
    // the message names that id even when later views such as script1 also exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
