/*
 * Holds an ordered array of layout factories. The array is kept as passed, not copied.
 */
package com.raldarel.gallery.photomanager;

/**
 * Asks its layout factories in order.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory[] factories) {
        this.factories = factories;
    }
}
