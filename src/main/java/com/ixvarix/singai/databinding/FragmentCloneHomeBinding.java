/*
 * Binds the fragment_clone_home layout: a NestedScrollView root and thirteen child views, two
 * ImageViews and eleven TextViews, held in public final fields. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only a complete set of views reaches
 * the private constructor, so every field of a returned binding is non-null.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class FragmentCloneHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  /**
   * Declared as a TextView, so callers get only TextView methods on it; a view with this id that
   * is not a TextView fails with a ClassCastException in bind.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadVoice;

  private FragmentCloneHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backBtn,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView continueButton, @NonNull ImageView imageView2, @NonNull TextView step1,
      @NonNull TextView step2, @NonNull TextView step2Title, @NonNull TextView step3,
      @NonNull TextView step3Title, @NonNull TextView title, @NonNull TextView uploadVoice) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.continueButton = continueButton;
    this.imageView2 = imageView2;
    this.step1 = step1;
    this.step2 = step2;
    this.step2Title = step2Title;
    this.step3 = step3;
    this.step3Title = step3Title;
    this.title = title;
    this.uploadVoice = uploadVoice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater use it only for layout params; the
    // explicit addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clone_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloneHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in this order; if content_2 and step3 are both absent, the search stops at
    // content_2, so only that id is reported and step3 is never looked up.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      // The ids mix styles, content1 without an underscore and content_2 with one, while the field
      // names are camelCase either way, so match against the id form used here, not the field
      // name.
      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3_title;
      TextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_voice;
      TextView uploadVoice = ViewBindings.findChildViewById(rootView, id);
      if (uploadVoice == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type with a
      // complete set of children fails with a ClassCastException rather than the missing-view
      // error.
      return new FragmentCloneHomeBinding((NestedScrollView) rootView, backBtn, content1, content2,
          content3, continueButton, imageView2, step1, step2, step2Title, step3, step3Title, title,
          uploadVoice);
    }
    // Resolves the id left by the break into its resource name; for example, an absent
    // upload_voice gives a name ending in id/upload_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
