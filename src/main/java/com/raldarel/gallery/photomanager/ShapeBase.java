/*
 * Declares an empty abstract subtype of JobNode with no members.
 */
package com.raldarel.gallery.photomanager;

public abstract class ShapeBase extends JobNode {
}
