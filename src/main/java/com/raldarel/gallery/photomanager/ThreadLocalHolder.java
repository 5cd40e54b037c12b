/*
 * Abstract class that exposes a zero index constant and, when the class loads, fills a local array
 * with four new ThreadLocal instances.
 */
package com.raldarel.gallery.photomanager;

public abstract class ThreadLocalHolder
{
    public static final int DEFAULT_INDEX;
    
    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            threadLocals[i] = new ThreadLocal();
        }
    }
}
