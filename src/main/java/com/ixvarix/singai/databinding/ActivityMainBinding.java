/*
 * Wraps the activity_main layout so callers get its bottom navigation bar, mini-player sub-binding
 * and fragment container as typed fields. The inflate overloads build the view tree and always
 * pass it to bind. bind looks up each required child by id and constructs the binding only when
 * every lookup succeeds; a missing child ends in a NullPointerException naming that id. The root
 * ConstraintLayout is stored twice, as the private root and as the public main field.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvarix.singai.R;

public final class ActivityMainBinding implements ViewBinding {
   /**
    * Returned by getRoot; holds the same object as main.
    */
   private final ConstraintLayout rootView;
   @NonNull
   public final BottomNavigationView bottomNavigationView;
   @NonNull
   public final ConstraintLayout main;
   @NonNull
   public final MiniLayoutBinding miniPlayer;
   @NonNull
   public final FragmentContainerView navHostFragment;

   private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull ConstraintLayout main, @NonNull MiniLayoutBinding miniPlayer, @NonNull FragmentContainerView navHostFragment) {
      this.rootView = rootView;
      this.bottomNavigationView = bottomNavigationView;
      this.main = main;
      this.miniPlayer = miniPlayer;
      this.navHostFragment = navHostFragment;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout parameters generated from a container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false and attaches by hand so the inflated root, not the parent, is what gets
      // bound; with attachToParent true a null parent fails at addView.
      View view = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // id always holds the id last looked up, so the exception below names the first view that
      // was not found and skips the remaining lookups.
      int id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView)ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView != null) {
         ConstraintLayout main = (ConstraintLayout)rootView;
         id = R.id.mini_player;
         View miniPlayerView = ViewBindings.findChildViewById(rootView, id);
         if (miniPlayerView != null) {
            // Anything thrown by MiniLayoutBinding.bind is not caught here and propagates to the
            // caller.
            MiniLayoutBinding miniPlayer = MiniLayoutBinding.bind(miniPlayerView);
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView)ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment != null) {
               return new ActivityMainBinding(main, bottomNavigationView, main, miniPlayer, navHostFragment);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
