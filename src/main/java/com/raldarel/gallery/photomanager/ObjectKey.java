/*
 * Cache key wrapping any non-null object. Equality and hash code delegate to the wrapped object,
 * and the digest is fed its string form. Because the constructor rejects null, later calls
 * dereference object without checks.
 */
package com.raldarel.gallery.photomanager;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

  public final Object object;

  public ObjectKey(Object object) {
    java.util.Objects.requireNonNull(object);
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The digest input depends only on toString(), so the wrapped object's string form must stay
    // stable for the key to produce the same digest each time.
    messageDigest.update(object.toString().getBytes(UTF8_CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
