package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/** Ordered list used as a deque (oldest first). */
public final class DequeList extends ArrayList<Object> {
}
