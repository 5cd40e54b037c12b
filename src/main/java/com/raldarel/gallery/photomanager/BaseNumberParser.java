/*
 * Abstract subclass of BaseComponent that declares no members of its own.
 */
package com.raldarel.gallery.photomanager;

public abstract class BaseNumberParser extends BaseComponent {
}
