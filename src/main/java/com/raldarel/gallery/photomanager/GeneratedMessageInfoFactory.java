package com.raldarel.gallery.photomanager;

/**
 * Layout factory for the generated messages.
 */
public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    /**
     * Holds no state, so the one instance is shared.
     */
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();
}
