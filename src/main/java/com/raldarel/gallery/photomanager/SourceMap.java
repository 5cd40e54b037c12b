package com.raldarel.gallery.photomanager;

import java.util.HashMap;

/**
 * Performance log source names by id; none are known here.
 */
public final class SourceMap extends HashMap<Long, String> {
}
