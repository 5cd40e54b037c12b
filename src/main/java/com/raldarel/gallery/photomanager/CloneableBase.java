/*
 * Empty abstract base; subclasses inherit the Cloneable marker, so Object.clone copies instead of
 * throwing.
 */
package com.raldarel.gallery.photomanager;

public abstract class CloneableBase implements Cloneable {
}
