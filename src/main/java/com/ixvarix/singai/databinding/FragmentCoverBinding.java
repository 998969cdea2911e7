/*
 * Turns the fragment_cover layout, rooted at a RelativeLayout, into an object of typed references
 * to its views. These include three RecyclerViews, a SearchView, an EditText, a ProgressBar and an
 * inner NestedScrollView. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up each child by id in field order and calls the private constructor only once every
 * lookup succeeds. A single missing view makes bind throw, so a built instance has all its fields
 * set. The coverFragment field is the root itself rather than a looked-up child.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvarix.singai.R;

/**
 * Instances are built only through bind; the constructor is private and every field is final, so a
 * binding never changes after creation.
 */
public final class FragmentCoverBinding implements ViewBinding {
  /**
   * Same object as coverFragment; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistCreate;

  /**
   * Not found by id: bind sets it to rootView, so coverFragment and getRoot() are the same object
   * for every instance.
   */
  @NonNull
  public final RelativeLayout coverFragment;

  @NonNull
  public final LinearLayout createAiCoversLayout;

  @NonNull
  public final TextView createAiCoversTopText;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView createTextView;

  @NonNull
  public final ImageView imageCrown;

  @NonNull
  public final ImageView imageView2Pick;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ShapeableImageView imgViewCreate;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A descendant found by id, not the root; getRoot returns the enclosing RelativeLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the framework android.widget.SearchView; if the layout declares an unrelated
   * SearchView class under this id, bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView pickSong;

  @NonNull
  public final EditText pickVoice;

  @NonNull
  public final ImageView pickVoiceSearchButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView queryListRW;

  @NonNull
  public final RecyclerView rvCtg;

  @NonNull
  public final RecyclerView rvVoiceCard;

  @NonNull
  public final ImageView singAiLogo;

  @NonNull
  public final ConstraintLayout songInfoLayout;

  @NonNull
  public final TextView songNameCreate;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewPick;

  @NonNull
  public final TextView tokenCounterText;

  /**
   * All arguments are positional and many share a type, TextView above all; swapping two
   * same-typed arguments at the call in bind compiles but binds the wrong views.
   */
  private FragmentCoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView artistCreate,
      @NonNull RelativeLayout coverFragment, @NonNull LinearLayout createAiCoversLayout,
      @NonNull TextView createAiCoversTopText, @NonNull TextView createButton,
      @NonNull TextView createTextView, @NonNull ImageView imageCrown,
      @NonNull ImageView imageView2Pick, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ShapeableImageView imgViewCreate,
      @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView nestedScrollView,
      @NonNull SearchView pickSong, @NonNull EditText pickVoice,
      @NonNull ImageView pickVoiceSearchButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView queryListRW, @NonNull RecyclerView rvCtg,
      @NonNull RecyclerView rvVoiceCard, @NonNull ImageView singAiLogo,
      @NonNull ConstraintLayout songInfoLayout, @NonNull TextView songNameCreate,
      @NonNull TextView textView31, @NonNull TextView textView4, @NonNull TextView textViewPick,
      @NonNull TextView tokenCounterText) {
    this.rootView = rootView;
    this.artistCreate = artistCreate;
    this.coverFragment = coverFragment;
    this.createAiCoversLayout = createAiCoversLayout;
    this.createAiCoversTopText = createAiCoversTopText;
    this.createButton = createButton;
    this.createTextView = createTextView;
    this.imageCrown = imageCrown;
    this.imageView2Pick = imageView2Pick;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgViewCreate = imgViewCreate;
    this.linearLayout3 = linearLayout3;
    this.nestedScrollView = nestedScrollView;
    this.pickSong = pickSong;
    this.pickVoice = pickVoice;
    this.pickVoiceSearchButton = pickVoiceSearchButton;
    this.progressBar = progressBar;
    this.queryListRW = queryListRW;
    this.rvCtg = rvCtg;
    this.rvVoiceCard = rvVoiceCard;
    this.singAiLogo = singAiLogo;
    this.songInfoLayout = songInfoLayout;
    this.songNameCreate = songNameCreate;
    this.textView31 = textView31;
    this.textView4 = textView4;
    this.textViewPick = textViewPick;
    this.tokenCounterText = tokenCounterText;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type of the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, so no layout params from a container
   * until the caller attaches the root.
   */
  @NonNull
  public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's root rather than parent, which bind requires;
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_cover, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // The id variable holds the id of the lookup in progress. For example, with artistCreate
    // through imageView3 found and imageView4 absent, it is R.id.imageView4 at the break, and only
    // imageView4 is named even if more views are absent.
    missingId: {
      id = R.id.artistCreate;
      // The generic lookup is cast to the local's type, so a view with this id of another class
      // throws ClassCastException instead of breaking.
      TextView artistCreate = ViewBindings.findChildViewById(rootView, id);
      if (artistCreate == null) {
        break missingId;
      }

      // Cast without a lookup and before the remaining checks: a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      RelativeLayout coverFragment = (RelativeLayout) rootView;

      id = R.id.createAiCoversLayout;
      LinearLayout createAiCoversLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAiCoversLayout == null) {
        break missingId;
      }

      id = R.id.createAiCoversTopText;
      TextView createAiCoversTopText = ViewBindings.findChildViewById(rootView, id);
      if (createAiCoversTopText == null) {
        break missingId;
      }

      id = R.id.createButton;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.createTextView;
      TextView createTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTextView == null) {
        break missingId;
      }

      id = R.id.imageCrown;
      ImageView imageCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageCrown == null) {
        break missingId;
      }

      id = R.id.imageView2Pick;
      ImageView imageView2Pick = ViewBindings.findChildViewById(rootView, id);
      if (imageView2Pick == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgViewCreate;
      ShapeableImageView imgViewCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCreate == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pickSong;
      SearchView pickSong = ViewBindings.findChildViewById(rootView, id);
      if (pickSong == null) {
        break missingId;
      }

      id = R.id.pickVoice;
      EditText pickVoice = ViewBindings.findChildViewById(rootView, id);
      if (pickVoice == null) {
        break missingId;
      }

      id = R.id.pickVoiceSearchButton;
      ImageView pickVoiceSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (pickVoiceSearchButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queryListRW;
      RecyclerView queryListRW = ViewBindings.findChildViewById(rootView, id);
      // Each RecyclerView reference is only the view; bind sets no adapter or layout manager, so
      // callers must attach those before any items appear.
      if (queryListRW == null) {
        break missingId;
      }

      id = R.id.rvCtg;
      RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
      if (rvCtg == null) {
        break missingId;
      }

      id = R.id.rvVoiceCard;
      RecyclerView rvVoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceCard == null) {
        break missingId;
      }

      id = R.id.singAiLogo;
      ImageView singAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (singAiLogo == null) {
        break missingId;
      }

      id = R.id.songInfoLayout;
      ConstraintLayout songInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (songInfoLayout == null) {
        break missingId;
      }

      id = R.id.songNameCreate;
      TextView songNameCreate = ViewBindings.findChildViewById(rootView, id);
      if (songNameCreate == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textViewPick;
      TextView textViewPick = ViewBindings.findChildViewById(rootView, id);
      if (textViewPick == null) {
        break missingId;
      }

      // Last lookup: getting past it means every required view was found.
      id = R.id.tokenCounterText;
      TextView tokenCounterText = ViewBindings.findChildViewById(rootView, id);
      if (tokenCounterText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, the same object already held in coverFragment;
      // argument order must match the constructor's parameters.
      return new FragmentCoverBinding((RelativeLayout) rootView, artistCreate, coverFragment,
          createAiCoversLayout, createAiCoversTopText, createButton, createTextView, imageCrown,
          imageView2Pick, imageView3, imageView4, imgViewCreate, linearLayout3, nestedScrollView,
          pickSong, pickVoice, pickVoiceSearchButton, progressBar, queryListRW, rvCtg, rvVoiceCard,
          singAiLogo, songInfoLayout, songNameCreate, textView31, textView4, textViewPick,
          tokenCounterText);
    }
    // getResourceName converts the id left at the break into a package:type/entry name, so the
    // message shows, for example, the imageView4 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
