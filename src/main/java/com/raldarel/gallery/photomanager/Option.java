package com.raldarel.gallery.photomanager;

/**
 * A named load option with the value it has when DecodeOptions holds none.
 */
public final class Option {
    public final Object defaultValue;
    public final String key;

    private Option(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static Option of(Object defaultValue, String key) {
        return new Option(defaultValue, key);
    }

    /**
     * Equality and the hash go by key only, so two options with the same key but different
     * defaults count as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
