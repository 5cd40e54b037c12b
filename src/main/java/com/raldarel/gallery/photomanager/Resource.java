/*
 * Two-method contract: acquire() returns an object, and release() takes nothing and returns
 * nothing.
 */
package com.raldarel.gallery.photomanager;

public interface Resource {
   Object acquire();

   void release();
}
