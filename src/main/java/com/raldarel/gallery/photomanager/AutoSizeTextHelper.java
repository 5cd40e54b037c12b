package com.raldarel.gallery.photomanager;

import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/** Looks up TextView methods by name for the text helpers, once per name. */
public final class AutoSizeTextHelper {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    public static Method getTextViewMethod(String name) throws NoSuchMethodException {
        Method method = METHODS.get(name);
        if (method == null) {
            // getDeclaredMethod finds only no-argument methods declared on TextView itself, not
            // inherited ones; any other name throws NoSuchMethodException.
            method = TextView.class.getDeclaredMethod(name);
            method.setAccessible(true);
            // Two threads may look up the same name at once; the later put just replaces the entry
            // with an equal method.
            METHODS.put(name, method);
        }
        return method;
    }
}
