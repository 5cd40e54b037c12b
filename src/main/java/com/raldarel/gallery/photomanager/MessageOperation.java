package com.raldarel.gallery.photomanager;

/**
 * What a message's dynamicMethod is asked to do; the ordinals are the cases it switches on.
 */
public enum MessageOperation {
    /**
     * The ordinals are the switch cases, so reordering or inserting a constant changes what each
     * case means.
     */
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
