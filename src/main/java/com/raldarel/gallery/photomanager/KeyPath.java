package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names inside an animation, such as ["Layer", "Group", "Fill"]; "*" matches
 * any one name and "**" any number of them. A resolved copy holds the content it reached.
 */
public final class KeyPath {
    public final List<String> keys;
    public Object resolvedElement;

    public KeyPath(String... keys) {
        // Arrays.asList is fixed-size, which is why addKey copies rather than appending.
        this.keys = Arrays.asList(keys);
    }

    private KeyPath(List<String> keys) {
        this.keys = keys;
    }

    /** A copy with key appended. */
    public KeyPath addKey(String key) {
        List<String> longer = new ArrayList<>(this.keys);
        longer.add(key);
        return new KeyPath(longer);
    }

    /** A copy that holds element as what it resolved to. */
    public KeyPath resolve(Object element) {
        // Shares the key list with this path; only resolvedElement differs.
        KeyPath resolved = new KeyPath(this.keys);
        resolved.resolvedElement = element;
        return resolved;
    }

    /** Whether the name at depth is the last one this path asks for. */
    public boolean fullyResolvesTo(String key, int depth) {
        // Past the end of the path, nothing more resolves.
        if (depth >= this.keys.size()) {
            return false;
        }
        String wanted = this.keys.get(depth);
        boolean last = depth == this.keys.size() - 1;
        if ("**".equals(wanted)) {
            // "**" as the last key ends at any name. Just before the last key, it ends where the
            // next key matches: ["**", "Fill"] ends at depth 0 on "Fill".
            return last || (depth == this.keys.size() - 2 && matches(this.keys.get(depth + 1), key));
        }
        return last && matches(wanted, key);
    }

    /** Whether the name at depth matches key. */
    public boolean matches(String key, int depth) {
        // "**" matches any name at its own depth.
        return depth < this.keys.size() && (matches(this.keys.get(depth), key) || "**".equals(this.keys.get(depth)));
    }

    private static boolean matches(String wanted, String key) {
        // An exact match with case counted; "*" works only as a whole key, not as part of one.
        return "*".equals(wanted) || wanted.equals(key);
    }
}
