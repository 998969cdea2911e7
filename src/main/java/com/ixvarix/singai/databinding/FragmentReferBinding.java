/*
 * Gives typed access to the views of the fragment_refer layout, whose root is a NestedScrollView.
 * The inflate overloads inflate the layout and pass the root to bind, and bind may also be called
 * on a tree inflated elsewhere. bind looks up eighteen children by id in a fixed order, stopping
 * at the first one it cannot find. It then either returns a holder of final references or throws a
 * NullPointerException that names the missing id.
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
 * Fields are public, final and set once by the private constructor, so code using the binding
 * reads views directly and cannot swap them for views of another tree.
 */
public final class FragmentReferBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ProgressBar consirmProgressBar;

  /**
   * Despite the field name, this is bound as a TextView; the editable input in this layout is
   * enterCode.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final EditText enterCode;

  @NonNull
  public final TextView getPremium;

  @NonNull
  public final LinearLayout handsLayout;

  @NonNull
  public final TextView inviteBtn;

  /**
   * A ConstraintLayout nested inside the scroll view and found by id, unlike the roots of other
   * layouts that bind reuses directly.
   */
  @NonNull
  public final ConstraintLayout inviteCodeLayout;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView pasteButton;

  @NonNull
  public final ShapeableImageView playButton;

  @NonNull
  public final TextView test1;

  @NonNull
  public final TextView test2;

  @NonNull
  public final TextView test3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userCode;

  /**
   * Private, so the only way to build a binding is bind, which has already confirmed that each
   * argument is non-null.
   */
  private FragmentReferBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout confirmButton, @NonNull TextView confirmText,
      @NonNull ProgressBar consirmProgressBar, @NonNull TextView editText,
      @NonNull EditText enterCode, @NonNull TextView getPremium, @NonNull LinearLayout handsLayout,
      @NonNull TextView inviteBtn, @NonNull ConstraintLayout inviteCodeLayout,
      @NonNull ImageView line, @NonNull TextView pasteButton,
      @NonNull ShapeableImageView playButton, @NonNull TextView test1, @NonNull TextView test2,
      @NonNull TextView test3, @NonNull TextView title, @NonNull TextView userCode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.confirmText = confirmText;
    this.consirmProgressBar = consirmProgressBar;
    this.editText = editText;
    this.enterCode = enterCode;
    this.getPremium = getPremium;
    this.handsLayout = handsLayout;
    this.inviteBtn = inviteBtn;
    this.inviteCodeLayout = inviteCodeLayout;
    this.line = line;
    this.pasteButton = pasteButton;
    this.playButton = playButton;
    this.test1 = test1;
    this.test2 = test2;
    this.test3 = test3;
    this.title = title;
    this.userCode = userCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater only derives layout params
    // from it. The view is then attached by the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break exits with id set to the failing view's id. The
    // exception after the block relies on that.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. A match of an unexpected type fails on assignment with ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      RelativeLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.consirmProgressBar;
      ProgressBar consirmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (consirmProgressBar == null) {
        break missingId;
      }

      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Ids written with underscores, such as enter_code, are held in camel-case fields. Searching
      // the layout for a field name like enterCode will not find its id.
      id = R.id.enter_code;
      EditText enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.get_premium;
      TextView getPremium = ViewBindings.findChildViewById(rootView, id);
      if (getPremium == null) {
        break missingId;
      }

      id = R.id.hands_layout;
      LinearLayout handsLayout = ViewBindings.findChildViewById(rootView, id);
      if (handsLayout == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      TextView inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.invite_code_layout;
      // inviteCodeLayout must exist even though it is only a container; its absence stops binding
      // just like a missing button.
      ConstraintLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.paste_button;
      TextView pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.test1;
      TextView test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test2;
      TextView test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.test3;
      TextView test3 = ViewBindings.findChildViewById(rootView, id);
      if (test3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userCode;
      TextView userCode = ViewBindings.findChildViewById(rootView, id);
      if (userCode == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires the layout's top
      // element to be a NestedScrollView, otherwise ClassCastException is thrown.
      return new FragmentReferBinding((NestedScrollView) rootView, backButton, confirmButton,
          confirmText, consirmProgressBar, editText, enterCode, getPremium, handsLayout, inviteBtn,
          inviteCodeLayout, line, pasteButton, playButton, test1, test2, test3, title, userCode);
    }
    // getResourceName gives the readable name of the failing id. For example, a layout with
    // backButton but without confirmButton fails naming confirmButton, and none of the later ids
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
