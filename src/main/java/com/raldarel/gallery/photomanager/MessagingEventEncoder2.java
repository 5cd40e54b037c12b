/*
 * Singleton encoder reached through INSTANCE. Loading the class builds a FieldDescriptor named
 * messagingClientEventExtension, and encode passes the requester to WindowUtils2.checkValue before
 * casting the target to EncoderContext.
 */
package com.raldarel.gallery.photomanager;

public final class MessagingEventEncoder2 implements GalleryCallback2 {
    public static final MessagingEventEncoder2 INSTANCE = new MessagingEventEncoder2();

    static {
        FieldDescriptor.ofName("messagingClientEventExtension");
    }

    public MessagingEventEncoder2() {
    }

    @Override
    public final void encode(Object requester, Object targetFragment) {
        WindowUtils2.checkValue(requester);
        targetFragment = (EncoderContext)targetFragment;
        throw null;
    }
}
