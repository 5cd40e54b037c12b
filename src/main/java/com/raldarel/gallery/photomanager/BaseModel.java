/*
 * An abstract type with no members, usable only as a common supertype.
 */
package com.raldarel.gallery.photomanager;

public abstract class BaseModel {
}
