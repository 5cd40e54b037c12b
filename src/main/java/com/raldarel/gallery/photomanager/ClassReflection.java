package com.raldarel.gallery.photomanager;

/** Kotlin class references for Java classes. */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static ClassReference getOrCreateKotlinClass(Class cls) {
        // A new reference is made on every call; nothing is cached.
        return new ClassReference(cls);
    }
}
