/*
 * Lifecycle events reach observers by reflection. handleLifecycleEvent sets the new state first
 * and then calls the matching annotated methods on each observer. addObserver replays ON_CREATE,
 * ON_START and ON_RESUME, in that order, up to the current state. The base class's onStart and
 * onStop just add and remove observers.
 */
package com.raldarel.gallery.photomanager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Keeps an owner's lifecycle state and its observers. Each event moves the state and calls the
 * observers' methods marked with {@link LifecycleEventHandler} for it; an observer added late is
 * first brought up to the current state with the events it missed.
 */
public class LifecycleRegistry extends Lifecycle {
    private final ArrayList<PhotoViewerMarker> observers = new ArrayList<>();
    public LifecycleState state = LifecycleState.INITIALIZED;

    public void addObserver(PhotoViewerMarker observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // Relies on compareTo, which is the declaration order of LifecycleState's constants.
        if (state.compareTo(LifecycleState.CREATED) >= 0) {
            dispatch(observer, LifecycleEvent.ON_CREATE);
        }
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            dispatch(observer, LifecycleEvent.ON_START);
        }
        if (state.compareTo(LifecycleState.RESUMED) >= 0) {
            dispatch(observer, LifecycleEvent.ON_RESUME);
        }
    }

    public void removeObserver(PhotoViewerMarker observer) {
        observers.remove(observer);
    }

    @Override
    public void onStart(PhotoViewerMarker observer) {
        addObserver(observer);
    }

    @Override
    public void onStop(PhotoViewerMarker observer) {
        removeObserver(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        // The state changes before any observer runs, so an observer added from inside a handler
        // is caught up to the new state.
        state = event.targetState();
        // A copy is iterated, so handlers that add or remove observers cause no
        // ConcurrentModificationException.
        for (PhotoViewerMarker observer : new ArrayList<>(observers)) {
            dispatch(observer, event);
        }
    }

    private static void dispatch(PhotoViewerMarker observer, LifecycleEvent event) {
        // getMethods lists only public methods, inherited ones included. Handlers with parameters
        // are skipped, and an ON_ANY handler runs for every event.
        for (Method method : observer.getClass().getMethods()) {
            LifecycleEventHandler handler = method.getAnnotation(LifecycleEventHandler.class);
            if (handler == null || method.getParameterTypes().length != 0) {
                continue;
            }
            if (handler.value() == event || handler.value() == LifecycleEvent.ON_ANY) {
                try {
                    method.invoke(observer);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // The handler's own exception is unwrapped from the reflection wrapper and
                    // rethrown inside a RuntimeException.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
