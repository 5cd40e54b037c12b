/*
 * Static setup that fixes DEFAULT_LEVEL at 0 and reads the kotlinx.coroutines.main.delay system
 * property. Depending on that property it reads shared dispatcher instances, which makes their
 * classes initialize, but it keeps no reference to them.
 */
package com.raldarel.gallery.photomanager;

public abstract class MainDispatcherSetup {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        int debugLevel = DebugFlags.DEBUG_LEVEL;
        String mainDelayProperty = null;
        // If a SecurityException blocks reading the property, the value stays null and counts as
        // not set.
        try {
            mainDelayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The main dispatcher is only looked at when the main-delay property is set to true
        if (mainDelayProperty != null ? !Boolean.parseBoolean(mainDelayProperty) : true) {
            ImmediateDispatchers immediateDispatchers = ImmediateDispatchers.instance;
        } else {
            DispatcherDefaults coroutineDispatcher = DispatcherHolder.instance;
            MainDispatcherBase mainDispatcherBase = MainDispatchers.main;
            // On this path MainDispatchers.main must be a MainDispatcherImpl, or the cast throws.
            MainDispatcherImpl handlerDispatcher = ((MainDispatcherImpl) mainDispatcherBase).immediate;
            // Only a DelayedMainDispatcher is cast; any other main dispatcher falls back to
            // reading ImmediateDispatchers.instance.
            if (!(mainDispatcherBase instanceof DelayedMainDispatcher)) {
                ImmediateDispatchers immediateDispatchers2 = ImmediateDispatchers.instance;
            } else {
                DelayedMainDispatcher delayedMainDispatcher = (DelayedMainDispatcher) mainDispatcherBase;
            }
        }
    }
}
