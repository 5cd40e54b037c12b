/*
 * One static, raw-typed HashSet shared by all code in the process.
 */
package com.raldarel.gallery.photomanager;

import java.util.HashSet;

public final class SharedSet {
    public static final HashSet registry = new HashSet<>();
}
