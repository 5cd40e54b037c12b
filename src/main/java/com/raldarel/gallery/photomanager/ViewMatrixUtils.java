/*
 * Computes view-to-ancestor transforms. transformMatrixToAncestor first recurses to the topmost
 * parent below the ancestor. On the way back down it pre-applies each parent's negated scroll,
 * then each view's position and its own matrix, so m maps descendant-local points into the
 * ancestor's coordinates.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {

  public static final ThreadLocal matrixLocal = new ThreadLocal<>();
  public static final ThreadLocal rectLocal = new ThreadLocal<>();

  // Accumulates into m the transforms from descendant up to, but excluding, ancestor
  public static void transformMatrixToAncestor(ViewParent ancestor, View descendant, Matrix m) {
    ViewParent p = descendant.getParent();
    if (p instanceof View && p != ancestor) {
      View v = (View) p;
      transformMatrixToAncestor(ancestor, v, m);
      m.preTranslate(-v.getScrollX(), -v.getScrollY());
    }
    m.preTranslate(descendant.getLeft(), descendant.getTop());
    if (!descendant.getMatrix().isIdentity()) {
      m.preConcat(descendant.getMatrix());
    }
  }
}
