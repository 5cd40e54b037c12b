package com.raldarel.gallery.photomanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated performance messages: each answers the operations of
 * {@link MessageOperation} and registers its default instance.
 */
public abstract class GeneratedMessageBase {
    /**
     * Concurrent map so messages may register from any thread; a second registration for a type
     * replaces the first.
     */
    private static final Map<Class, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(MessageOperation method);

    public final BaseSpecHolder createBuilder() {
        // Each subclass must answer NEW_BUILDER with a BaseSpecHolder, or this cast throws
        // ClassCastException.
        return (BaseSpecHolder) dynamicMethod(MessageOperation.NEW_BUILDER);
    }
}
