/*
 * Builds a shared ConverterRegistry once, at class load. The registry maps three classes to
 * encoder instances, pairs them with a second map that stays empty, and uses the default fallback
 * encoder.
 */
package com.raldarel.gallery.photomanager;

import java.util.HashMap;

public abstract class ConverterRegistryHolder {

    public static final ConverterRegistry REGISTRY;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        FallbackEncoder fallbackEncoder = EncoderDefaults.FALLBACK_ENCODER;
        map.put(ConverterRegistryHolder.class, MessagingEventEncoder2.INSTANCE);
        // Removing each class from map2 after putting it in map keeps a class in at most one of
        // the two maps.
        map2.remove(ConverterRegistryHolder.class);
        map.put(MessagingEvent.class, MessagingEventEncoder.INSTANCE);
        map2.remove(MessagingEvent.class);
        map.put(MessagingEventWrapper.class, MessagingEventEncoder.INSTANCE);
        map2.remove(MessagingEventWrapper.class);
        // The registry gets new HashMap copies rather than the local maps.
        REGISTRY = new ConverterRegistry(new HashMap(map), new HashMap(map2), fallbackEncoder);
    }
}
