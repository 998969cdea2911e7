/*
 * Binds the views of the fragment_clone_examples layout to typed fields so callers can reach them
 * without repeated lookups. A caller gets a binding in one of two ways: through one of the two
 * inflate methods, which both end in bind, or by passing an already inflated view straight to
 * bind. bind looks up all forty child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every view is present does it
 * call the private constructor, which stores the root and the child views, and getRoot hands the
 * root back.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so the only way to get one is through inflate or bind.
 */
public final class FragmentCloneExamplesBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and returned through getRoot; bind casts the incoming
   * view to NestedScrollView, so a root of another type never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field name keeps the case and spelling of the view id it was matched by in bind, so
   * Button2 starts upper-case and playButtonn keeps its doubled letter.
   */
  @NonNull
  public final ShapeableImageView Button2;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView badExp;

  @NonNull
  public final TextView badExp1;

  @NonNull
  public final TextView badExp2;

  /**
   * Like every other field, any view that sits inside this container is found by searching from
   * the root in bind, not by searching from this container.
   */
  @NonNull
  public final ConstraintLayout badMusicBox1;

  @NonNull
  public final ConstraintLayout badMusicBox2;

  @NonNull
  public final TextView clearSound;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout firstLinearBad;

  @NonNull
  public final TextView goodExp;

  @NonNull
  public final ConstraintLayout goodMusicBox1;

  @NonNull
  public final ConstraintLayout goodMusicBox2;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView161;

  @NonNull
  public final TextView morePeople;

  @NonNull
  public final TextView noisy;

  @NonNull
  public final ImageView playBtn1;

  @NonNull
  public final ImageView playBtn2;

  @NonNull
  public final ImageView playBtn3;

  @NonNull
  public final ImageView playBtn4;

  @NonNull
  public final ShapeableImageView playButton;

  @NonNull
  public final ShapeableImageView playButton1;

  @NonNull
  public final ShapeableImageView playButtonn;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView second2;

  @NonNull
  public final LinearLayout secondLinearBad;

  @NonNull
  public final LinearLayout secondThick;

  /**
   * The seek bars are assigned through the generic lookup, so a view with this id that is not an
   * AppCompatSeekBar fails with a ClassCastException inside bind rather than at the null check.
   */
  @NonNull
  public final AppCompatSeekBar seekbar1;

  @NonNull
  public final AppCompatSeekBar seekbar2;

  @NonNull
  public final AppCompatSeekBar seekbar3;

  @NonNull
  public final AppCompatSeekBar seekbar4;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView261;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final ImageView voice2;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child views is null; the constructor itself does no checks and stores each view in the field
   * of the same name.
   */
  private FragmentCloneExamplesBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView Button2, @NonNull ImageView backBtn, @NonNull TextView badExp,
      @NonNull TextView badExp1, @NonNull TextView badExp2,
      @NonNull ConstraintLayout badMusicBox1, @NonNull ConstraintLayout badMusicBox2,
      @NonNull TextView clearSound, @NonNull TextView continueButton,
      @NonNull LinearLayout firstLinear, @NonNull LinearLayout firstLinearBad,
      @NonNull TextView goodExp, @NonNull ConstraintLayout goodMusicBox1,
      @NonNull ConstraintLayout goodMusicBox2, @NonNull ImageView imageView16,
      @NonNull ImageView imageView161, @NonNull TextView morePeople, @NonNull TextView noisy,
      @NonNull ImageView playBtn1, @NonNull ImageView playBtn2, @NonNull ImageView playBtn3,
      @NonNull ImageView playBtn4, @NonNull ShapeableImageView playButton,
      @NonNull ShapeableImageView playButton1, @NonNull ShapeableImageView playButtonn,
      @NonNull TextView second, @NonNull TextView second2, @NonNull LinearLayout secondLinearBad,
      @NonNull LinearLayout secondThick, @NonNull AppCompatSeekBar seekbar1,
      @NonNull AppCompatSeekBar seekbar2, @NonNull AppCompatSeekBar seekbar3,
      @NonNull AppCompatSeekBar seekbar4, @NonNull TextView textView26,
      @NonNull TextView textView261, @NonNull TextView textView3, @NonNull TextView textView31,
      @NonNull TextView title, @NonNull ImageView voice, @NonNull ImageView voice2) {
    this.rootView = rootView;
    this.Button2 = Button2;
    this.backBtn = backBtn;
    this.badExp = badExp;
    this.badExp1 = badExp1;
    this.badExp2 = badExp2;
    this.badMusicBox1 = badMusicBox1;
    this.badMusicBox2 = badMusicBox2;
    this.clearSound = clearSound;
    this.continueButton = continueButton;
    this.firstLinear = firstLinear;
    this.firstLinearBad = firstLinearBad;
    this.goodExp = goodExp;
    this.goodMusicBox1 = goodMusicBox1;
    this.goodMusicBox2 = goodMusicBox2;
    this.imageView16 = imageView16;
    this.imageView161 = imageView161;
    this.morePeople = morePeople;
    this.noisy = noisy;
    this.playBtn1 = playBtn1;
    this.playBtn2 = playBtn2;
    this.playBtn3 = playBtn3;
    this.playBtn4 = playBtn4;
    this.playButton = playButton;
    this.playButton1 = playButton1;
    this.playButtonn = playButtonn;
    this.second = second;
    this.second2 = second2;
    this.secondLinearBad = secondLinearBad;
    this.secondThick = secondThick;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.textView26 = textView26;
    this.textView261 = textView261;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.title = title;
    this.voice = voice;
    this.voice2 = voice2;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and nothing is attached;
   * the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentCloneExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the
    // layout's own root rather than the parent, while the parent still supplies layout params;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_clone_examples, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere; every id listed below must be found under
   * the view, and the view itself must be a NestedScrollView, or the final cast fails with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentCloneExamplesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if back_btn is absent, Button2 is found, id is set to R.id.back_btn, the lookup
    // returns null and the break leaves with that id, so the error names back_btn and the views
    // checked later are never looked up.
    missingId: {
      // The lookup order decides which id is reported when several are missing; only the first one
      // in this sequence appears in the message.
      id = R.id.Button2;
      ShapeableImageView Button2 = ViewBindings.findChildViewById(rootView, id);
      if (Button2 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bad_exp;
      TextView badExp = ViewBindings.findChildViewById(rootView, id);
      if (badExp == null) {
        break missingId;
      }

      id = R.id.bad_exp_1;
      TextView badExp1 = ViewBindings.findChildViewById(rootView, id);
      if (badExp1 == null) {
        break missingId;
      }

      id = R.id.bad_exp_2;
      TextView badExp2 = ViewBindings.findChildViewById(rootView, id);
      if (badExp2 == null) {
        break missingId;
      }

      id = R.id.bad_music_box_1;
      ConstraintLayout badMusicBox1 = ViewBindings.findChildViewById(rootView, id);
      if (badMusicBox1 == null) {
        break missingId;
      }

      id = R.id.bad_music_box_2;
      ConstraintLayout badMusicBox2 = ViewBindings.findChildViewById(rootView, id);
      if (badMusicBox2 == null) {
        break missingId;
      }

      id = R.id.clear_sound;
      TextView clearSound = ViewBindings.findChildViewById(rootView, id);
      if (clearSound == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.first_linear;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.first_linear_bad;
      LinearLayout firstLinearBad = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearBad == null) {
        break missingId;
      }

      id = R.id.good_exp;
      TextView goodExp = ViewBindings.findChildViewById(rootView, id);
      if (goodExp == null) {
        break missingId;
      }

      id = R.id.good_music_box_1;
      ConstraintLayout goodMusicBox1 = ViewBindings.findChildViewById(rootView, id);
      if (goodMusicBox1 == null) {
        break missingId;
      }

      id = R.id.good_music_box_2;
      ConstraintLayout goodMusicBox2 = ViewBindings.findChildViewById(rootView, id);
      if (goodMusicBox2 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView161;
      ImageView imageView161 = ViewBindings.findChildViewById(rootView, id);
      if (imageView161 == null) {
        break missingId;
      }

      id = R.id.more_people;
      TextView morePeople = ViewBindings.findChildViewById(rootView, id);
      if (morePeople == null) {
        break missingId;
      }

      id = R.id.noisy;
      TextView noisy = ViewBindings.findChildViewById(rootView, id);
      if (noisy == null) {
        break missingId;
      }

      id = R.id.play_btn_1;
      ImageView playBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn1 == null) {
        break missingId;
      }

      id = R.id.play_btn_2;
      ImageView playBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn2 == null) {
        break missingId;
      }

      id = R.id.play_btn_3;
      ImageView playBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn3 == null) {
        break missingId;
      }

      id = R.id.play_btn_4;
      ImageView playBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn4 == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playButton1;
      ShapeableImageView playButton1 = ViewBindings.findChildViewById(rootView, id);
      if (playButton1 == null) {
        break missingId;
      }

      id = R.id.playButtonn;
      ShapeableImageView playButtonn = ViewBindings.findChildViewById(rootView, id);
      if (playButtonn == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second2;
      TextView second2 = ViewBindings.findChildViewById(rootView, id);
      if (second2 == null) {
        break missingId;
      }

      id = R.id.second_linear_bad;
      LinearLayout secondLinearBad = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearBad == null) {
        break missingId;
      }

      id = R.id.second_thick;
      LinearLayout secondThick = ViewBindings.findChildViewById(rootView, id);
      if (secondThick == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      AppCompatSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      AppCompatSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      AppCompatSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      AppCompatSeekBar seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView261;
      TextView textView261 = ViewBindings.findChildViewById(rootView, id);
      if (textView261 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice2;
      ImageView voice2 = ViewBindings.findChildViewById(rootView, id);
      if (voice2 == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast to NestedScrollView happens here,
      // after the child checks, so a root of the wrong type whose ids are all present fails with a
      // ClassCastException, not with the missing-view message. The arguments must stay in the
      // constructor's parameter order, because many share a type and a swap would still compile.
      return new FragmentCloneExamplesBinding((NestedScrollView) rootView, Button2, backBtn,
          badExp, badExp1, badExp2, badMusicBox1, badMusicBox2, clearSound, continueButton,
          firstLinear, firstLinearBad, goodExp, goodMusicBox1, goodMusicBox2, imageView16,
          imageView161, morePeople, noisy, playBtn1, playBtn2, playBtn3, playBtn4, playButton,
          playButton1, playButtonn, second, second2, secondLinearBad, secondThick, seekbar1,
          seekbar2, seekbar3, seekbar4, textView26, textView261, textView3, textView31, title,
          voice, voice2);
    }
    // getResourceName turns the numeric id left by the break into its full resource name of the
    // form package:type/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended; for example, a missing back_btn
    // gives a message ending in id/back_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
