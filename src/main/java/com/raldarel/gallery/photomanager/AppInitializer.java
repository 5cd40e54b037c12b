/*
 * Starts app-wide services at construction. It initializes the state store before reading its
 * context, then sets the remote config flag from a check on that context and attaches one activity
 * lifecycle tracker to the Application. When a trace config is given, it also starts app-start
 * tracing on the executor.
 */
package com.raldarel.gallery.photomanager;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public final class AppInitializer {
    public AppInitializer(AppStateStore appStateStore, TraceConfig traceConfig, Executor executor) {
        appStateStore.initialize();
        Context context = appStateStore.context;
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        remoteConfig.getClass();
        boolean isDebuggable = LoadCallback.isDebuggable(context);
        RemoteConfig.settings.enabled = isDebuggable;
        remoteConfig.initializer.init(context);
        ActivityLifecycleTracker listener = ActivityLifecycleTracker.getInstance();
        synchronized (listener) {
            // The registered flag, checked under the tracker's lock, stops repeated construction
            // from adding the callbacks twice. If the application context is not an Application,
            // the flag stays false and a later call tries again.
            if (!listener.registered) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(listener);
                    listener.registered = true;
                }
            }
        }
        listener.addListener(new StartupListener());
        if (traceConfig != null) {
            AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.registerActivityLifecycleCallbacks(context);
            executor.execute(new ActivityTask(appStartTrace, 12));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
