/*
 * Wraps a Java Class as a ClassContainer value. The constructor rejects a null class through
 * NullChecks, and equality and hash code delegate to the wrapped class, so two references to the
 * same Class are equal and hash alike.
 */
package com.raldarel.gallery.photomanager;

public final class ClassReference implements ClassContainer {
  public final Class jClass;

  public ClassReference(Class cls) {
    NullChecks.checkNotNullParameter(cls, "jClass");
    this.jClass = cls;
  }

  @Override
  public final Class getJClass() {
    return this.jClass;
  }

  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof ClassReference)
        && NullChecks.areEqual(this.jClass, ((ClassReference) obj).jClass);
  }

  @Override
  public final int hashCode() {
    return this.jClass.hashCode();
  }

  @Override
  public final String toString() {
    return this.jClass.toString() + " (Kotlin reflection is not available)";
  }
}
