/*
 * Abstract immutable list that also carries the RandomAccess marker, so callers may rely on
 * indexed access.
 */
package com.raldarel.gallery.photomanager;

import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableList implements RandomAccess, ListMarker {
}
