/*
 * Builds a composite message-info factory whose first source is the generated-message factory. The
 * second source is a descriptor-based protobuf factory found by reflection, or the shared fallback
 * factory when that lookup fails.
 */
package com.raldarel.gallery.photomanager;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageInfoFactoryHolder {
    public static final FallbackMessageInfoFactory fallbackFactory = new FallbackMessageInfoFactory();
    public final MessageInfoFactory factory;

    public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory messageFactory;
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = GeneratedMessageInfoFactory.INSTANCE;
        try {
            // Calls the static getInstance reflectively, with a null receiver, so the descriptor
            // factory class need not be present at runtime.
            messageFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                    .getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            // Any failure, including a missing class or method, falls back to the one shared
            // fallback instance.
            messageFactory = fallbackFactory;
        }
        factories[1] = messageFactory;
        CompositeMessageInfoFactory compositeFactory = new CompositeMessageInfoFactory(factories);
        Charset charset = CharsetConstants.UTF_8;
        factory = compositeFactory;
    }
}
