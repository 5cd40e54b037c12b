package com.raldarel.gallery.photomanager;

/**
 * A no-op implementation of the {@link Component} interface.
 */
public final class EmptyComponent implements Component {
}
