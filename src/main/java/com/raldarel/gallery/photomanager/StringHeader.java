/*
 * Wraps one string and delegates equality and hashing to it, so headers holding equal strings
 * behave as the same key.
 */
package com.raldarel.gallery.photomanager;

public final class StringHeader {
    public final String value;

    public StringHeader(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof StringHeader)) {
            return false;
        }
        StringHeader header = (StringHeader) o;
        // A null value breaks both methods: each dereferences it and throws NullPointerException.
        return this.value.equals(header.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return WindowUtils2.appendAndBuild(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }

}
