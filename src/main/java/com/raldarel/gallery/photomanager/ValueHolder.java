/*
 * Mutable, serializable holder for one object; toString returns "null" when the value is null.
 */
package com.raldarel.gallery.photomanager;

import java.io.Serializable;

public final class ValueHolder implements Serializable {

  public Object value;

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
