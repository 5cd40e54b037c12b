/*
 * Empty abstract base type with no fields or methods for models to extend.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractBaseModel {

}
