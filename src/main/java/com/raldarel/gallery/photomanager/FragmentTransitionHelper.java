/*
 * Static helpers for fragment transitions. A static initializer builds the shared transition
 * implementation by reflection and sets IMPL to null if construction throws. The other methods
 * collect a fragment's transitioning views, register them as transition targets, and set the
 * visibility of a list of views.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class FragmentTransitionHelper {
   public static final PlatformTransitionImpl NOOP_IMPL = new PlatformTransitionImpl();
   public static final TransitionImpl IMPL;

   static {
      TransitionImpl impl;
      try {
         // Any Exception from the reflective constructor is caught, so IMPL can be null and
         // callers must check it before use.
         impl = (TransitionImpl)SupportTransitionImpl.class.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         impl = null;
      }

      IMPL = impl;
   }

   public static void prepareEnterCallback(Fragment inFragment, Fragment outFragment, boolean isPop) {
      if (isPop) {
         outFragment.getEnterTransitionCallback();
      } else {
         inFragment.getEnterTransitionCallback();
      }

   }

   public static ArrayList configureTransitionTargets(TransitionImpl impl,
       Object transition, Fragment fragment, ArrayList sharedElements, View nonExistentView) {
      ArrayList views;
      if (transition != null) {
         views = new ArrayList();
         View root = fragment.getView();
         if (root != null) {
            TransitionImpl.captureTransitioningViews(views, root);
         }

         if (sharedElements != null) {
            // Shared elements are removed, so only the remaining views become targets of this
            // transition.
            views.removeAll(sharedElements);
         }

         // The placeholder view and the addTargets call happen only when real views remain. For
         // example, a root with no transitioning views returns an empty list and adds no targets.
         if (!views.isEmpty()) {
            views.add(nonExistentView);
            impl.addTargets(transition, views);
         }
      } else {
          // A null result means there was no transition, which is different from an empty list of
          // targets.
          views = null;
      }
      return views;
   }

   public static void setViewsVisibility(ArrayList views, int visibility) {
      if (views != null) {
         for(int i = views.size() - 1; i >= 0; --i) {
            ((View)views.get(i)).setVisibility(visibility);
         }

      }
   }
}
