/*
 * Wraps the views of the fragment_explore layout, whose root must be a LinearLayout, in typed,
 * final fields. As in the other bindings, the inflate methods inflate the layout and pass the
 * result to bind. bind finds each required child by id and stops at the first one that is missing,
 * throwing a NullPointerException that names that view's resource. libraryLayout is not looked up;
 * it is the root view itself. The six children it does find include the toggle group and the
 * RecyclerView. After construction the fields never change.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvarix.singai.R;

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * The layout root, also stored in libraryLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alltimeButton;

  /**
   * The same LinearLayout as the root; bind casts rootView rather than searching for an id.
   */
  @NonNull
  public final LinearLayout libraryLayout;

  @NonNull
  public final Button monthlyButton;

  @NonNull
  public final MaterialButton newButton;

  @NonNull
  public final MaterialButton popularButton;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final MaterialButtonToggleGroup timeButtons;

  @NonNull
  public final Button weeklyButton;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private FragmentExploreBinding(@NonNull LinearLayout rootView, @NonNull Button alltimeButton,
      @NonNull LinearLayout libraryLayout, @NonNull Button monthlyButton,
      @NonNull MaterialButton newButton, @NonNull MaterialButton popularButton,
      @NonNull RecyclerView rvExplore, @NonNull MaterialButtonToggleGroup timeButtons,
      @NonNull Button weeklyButton) {
    this.rootView = rootView;
    this.alltimeButton = alltimeButton;
    this.libraryLayout = libraryLayout;
    this.monthlyButton = monthlyButton;
    this.newButton = newButton;
    this.popularButton = popularButton;
    this.rvExplore = rvExplore;
    this.timeButtons = timeButtons;
    this.weeklyButton = weeklyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id then holds the id that
    // was missing.
    missingId: {
      id = R.id.alltimeButton;
      Button alltimeButton = ViewBindings.findChildViewById(rootView, id);
      if (alltimeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before any further
      // lookups run.
      LinearLayout libraryLayout = (LinearLayout) rootView;

      id = R.id.monthlyButton;
      Button monthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyButton == null) {
        break missingId;
      }

      id = R.id.newButton;
      MaterialButton newButton = ViewBindings.findChildViewById(rootView, id);
      if (newButton == null) {
        break missingId;
      }

      id = R.id.popularButton;
      MaterialButton popularButton = ViewBindings.findChildViewById(rootView, id);
      if (popularButton == null) {
        break missingId;
      }

      id = R.id.rvExplore;
      RecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.timeButtons;
      MaterialButtonToggleGroup timeButtons = ViewBindings.findChildViewById(rootView, id);
      if (timeButtons == null) {
        break missingId;
      }

      id = R.id.weeklyButton;
      Button weeklyButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyButton == null) {
        break missingId;
      }

      // Reached only after all six id lookups returned a view.
      return new FragmentExploreBinding((LinearLayout) rootView, alltimeButton, libraryLayout,
          monthlyButton, newButton, popularButton, rvExplore, timeButtons, weeklyButton);
    }
    // For example, if monthlyButton is missing, the block exits with id set to R.id.monthlyButton,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
