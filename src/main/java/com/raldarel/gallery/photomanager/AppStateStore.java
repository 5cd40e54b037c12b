/*
 * Keeps a process-wide registry of named app objects, guarded by LOCK. initializeApp registers a
 * name once, and getInstance returns the one under the default name. Each app, when built, makes a
 * heartbeat manager keyed by getStorageKey and puts a messaging component in its container.
 * getComponent and initialize throw once deleted is set.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * A named Firebase app: its options, its context and the components registered for it.
 * Apps are kept by name; the default one is what {@link #getInstance()} returns.
 */
public class AppStateStore {
    /**
     * getInstance looks up only this name, so an app registered under any other name is reached
     * only through INSTANCES.
     */
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, AppStateStore> INSTANCES = new HashMap<>();

    public final Context context;
    public final String name;
    public final FcmOptions options;
    public final AtomicBoolean autoManagementEnabled = new AtomicBoolean(false);
    public final AtomicBoolean deleted = new AtomicBoolean(false);
    public final List<StateHolder3> backgroundListeners = new CopyOnWriteArrayList<>();
    /** Components of this app by their class. */
    public final Map<Class, Object> container = new HashMap<>();
    /** Gives the heartbeat controller of this app. */
    public final Provider heartBeatController;

    public AppStateStore(Context context, String name, FcmOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
        // name and options are assigned above because getStorageKey reads both; moving this line
        // earlier would encode nulls.
        final HeartBeatManager heartBeats = new HeartBeatManager(context, getStorageKey(),
                Collections.emptySet(), null, Executors.newSingleThreadExecutor());
        this.heartBeatController = () -> heartBeats;
        container.put(FirebaseMessaging.class, new FirebaseMessaging());
    }

    public static AppStateStore initializeApp(Context context, FcmOptions options, String name) {
        synchronized (LOCK) {
            // The check and the insert run under one lock, so two callers with the same name
            // cannot both register, and the second one throws.
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            // The application context is stored when the given context returns one, so the
            // registry keeps the process-wide context and not the caller's own.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AppStateStore app = new AppStateStore(appContext, name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    public static AppStateStore getInstance() {
        synchronized (LOCK) {
            AppStateStore app = INSTANCES.get(DEFAULT_APP_NAME);
            // Calling getInstance before initializeApp with the default name fails here rather
            // than returning null.
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Checks the app is usable before its components are started. */
    public void initialize() {
        checkNotDeleted();
    }

    public Object getComponent(Class type) {
        checkNotDeleted();
        // Returns null for a class never put in the container; at construction only the messaging
        // class is put there.
        return container.get(type);
    }

    public Object getService(Class type) {
        return getComponent(type);
    }

    /** Key that tells this app's stored data apart: its name and application id, each base64. */
    public String getStorageKey() {
        // URL-safe base64 writes '-' and '_' in place of '+' and '/', so the '+' separator cannot
        // appear inside either encoded part.
        return base64(name) + "+" + base64(options.applicationId);
    }

    private static String base64(String s) {
        // String.valueOf turns a null name or id into the text "null" before encoding, so a null
        // never throws here.
        return Base64.encodeToString(String.valueOf(s).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
