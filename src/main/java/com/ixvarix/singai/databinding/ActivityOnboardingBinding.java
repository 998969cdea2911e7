/*
 * Wraps the activity_onboarding layout, whose root ConstraintLayout is the only view exposed; it
 * is stored both as the root and as fragmentContainer. inflate builds the tree and hands it to
 * bind, which needs no child lookups and only rejects a null root.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvarix.singai.R;

public final class ActivityOnboardingBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout fragmentContainer;

   private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fragmentContainer) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach false and adds the view by hand so bind receives the layout root;
      // attachToParent true needs a non-null parent.
      View view = inflater.inflate(R.layout.activity_onboarding, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ActivityOnboardingBinding bind(@NonNull View rootView) {
      if (rootView != null) {
         // A root that is not a ConstraintLayout fails here with a ClassCastException.
         ConstraintLayout layout = (ConstraintLayout)rootView;
         return new ActivityOnboardingBinding(layout, layout);
      } else {
         throw new NullPointerException("rootView");
      }
   }
}
