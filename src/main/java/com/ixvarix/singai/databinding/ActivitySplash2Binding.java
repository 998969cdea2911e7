/*
 * Wraps the activity_splash2 layout, exposing its root ConstraintLayout as main and one required
 * child ImageView as imageView7. inflate creates the view tree and passes it to bind, which
 * resolves the image view by id and builds the binding only if it is present; otherwise it throws
 * a NullPointerException carrying the resource name of the missing id.
 */
package com.ixvarix.singai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvarix.singai.R;

public final class ActivitySplash2Binding implements ViewBinding {
   @NonNull
   public final ImageView imageView7;
   @NonNull
   public final ConstraintLayout main;
   /**
    * Same object as main; returned by getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;

   private ActivitySplash2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView7, @NonNull ConstraintLayout main) {
      this.rootView = rootView;
      this.imageView7 = imageView7;
      this.main = main;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by hand after inflating so that bind always receives the layout's own
      // root view.
      View view = inflater.inflate(R.layout.activity_splash2, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ActivitySplash2Binding bind(@NonNull View rootView) {
      int id = R.id.imageView7;
      ImageView imageView7 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView7 != null) {
         // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
         // fails with ClassCastException.
         ConstraintLayout main = (ConstraintLayout)rootView;
         return new ActivitySplash2Binding(main, imageView7, main);
      } else {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
