/*
 * Value object pairing a field name with a map of properties, compared and hashed by both parts.
 * ofName supplies an empty map, and builder hands the name to a BinMenuHandler.
 */
package com.raldarel.gallery.photomanager;

import java.util.Collections;
import java.util.Map;

/**
 * Describes an element field.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor ofName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public static BinMenuHandler builder(String name) {
        return new BinMenuHandler(name, 14);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) other;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both parts feed the hash: equal names with equal maps always
        // hash alike.
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }
}
