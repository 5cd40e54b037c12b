/*
 * Obtains a Firebase Cloud Messaging push token for a sender id. register validates the id, checks
 * that the Google Play services package is installed and enabled, and starts a background
 * registration thread. Each failure path reports a distinct negative code through
 * LoggerImpl.reportResult. getToken lazily creates a named Firebase app from the stored
 * credentials and reuses it on later calls. It tries FirebaseMessaging first and falls back to
 * FirebaseInstanceId through reflection when the newer API is missing at runtime. getErrorCode
 * maps thrown failures to negative codes.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

public final class FcmRegistrar implements PushRegistrar {

    /**
     * Credentials used to build the Firebase app. This is never null, because the constructor
     * substitutes an all-null set.
     */
    public final FcmCredentials config;
    public final Context context;
    public LoggerImpl listener;
    public boolean registering;
    public Thread thread;
    /**
     * Created on the first getToken call and reused afterwards.
     */
    public AppStateStore firebaseApp;

    public FcmRegistrar (Context appContext, @Nullable FcmCredentials options) {
        this.context = appContext;
        if (options == null) {
            options = new FcmCredentials(null, null, null);
        }

        this.config = options;
    }

    /**
     * Walks to the deepest cause, stopping at a cause that points to itself, and reads that
     * cause's message. The IOException test, however, applies to the outer throwable. An
     * IOException whose root message is SERVICE_NOT_AVAILABLE gives -9, one with
     * AUTHENTICATION_FAILED gives -29, any other IOException gives -11, and every other throwable
     * gives -12.
     */
    public static int getErrorCode(@NonNull Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        String message = cause.getMessage();

        if (t instanceof IOException) {
            if ("SERVICE_NOT_AVAILABLE".equals(message)) {
                return -9;
            }
            if ("AUTHENTICATION_FAILED".equals(message)) {
                return -29;
            }
            return -11;
        }
        return -12;
    }

    /**
     * Preconditions throws if applicationId or apiKey is empty, so a missing credential fails
     * before any app is created. The sender id from the first call goes into the app options, and
     * later calls reuse that app.
     */
    public final String getToken(String senderId) throws Exception {
        if (firebaseApp == null) {
            String appId = Preconditions.checkNotEmpty(config.applicationId, "ApplicationId must be set.");
            String apiKey = Preconditions.checkNotEmpty(config.apiKey, "ApiKey must be set.");
            String firebaseURL = config.firebaseUrl;
            FcmOptions firebaseOptions = new FcmOptions(appId, apiKey, null, null, senderId, null, firebaseURL);
            firebaseApp = AppStateStore.initializeApp(context, firebaseOptions, "ONESIGNAL_SDK_FCM_APP_NAME");
        }

        try {
            return getFirebaseToken();
        } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
            com.onesignal.OneSignalSdk.Log(LogLevel.INFO, "FirebaseMessaging.getToken not found, attempting to use FirebaseInstanceId.getToken", null);
            // Fall back to the older FirebaseInstanceId API, looked up by reflection
            try {
                Class<?> instanceIdClass = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
                Method getInstance = instanceIdClass.getMethod("getInstance", AppStateStore.class);
                Object instance = getInstance.invoke(null, firebaseApp);
                Method getToken = instance.getClass().getMethod("getToken", String.class, String.class);
                return (String) getToken.invoke(instance, senderId, "FCM");
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored1) {
                // Reflection failures are rethrown as an Error, which callers catching Exception
                // will not intercept.
                throw new Error("Reflection error on FirebaseInstanceId.getInstance(firebaseApp).getToken(senderId, FirebaseMessaging.INSTANCE_ID_SCOPE)", ignored1);
            }
        }
    }

    /**
     * Runs a token task on the messaging component's executor and blocks until it completes.
     * Tasks.await rejects calls from the main thread. An ExecutionException is unwrapped into the
     * task's own exception, so callers see the original failure.
     */
    public final String getFirebaseToken() throws Exception {
        FirebaseMessaging messaging = (FirebaseMessaging) firebaseApp.getComponent(FirebaseMessaging.class);
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        IndexedRunnable runnable = new IndexedRunnable(17, messaging, source);
        messaging.initExecutor.execute(runnable);
        final Task<String> task = source.getTask();
        try {
            return Tasks.await(task);
        } catch (ExecutionException e) {
            throw task.getException();
        }
    }

    @Override
    public final void register(Context context, String senderId, LoggerImpl listener) {
        this.listener = listener;

        boolean validSenderId = false;
        try {
            // A sender id counts as valid only if it parses as a number. Null, empty or
            // non-numeric input fails the parse and reports -6.
            Float.parseFloat(senderId);
            validSenderId = true;
        } catch (Throwable t) { }

        if (!validSenderId) {
            com.onesignal.OneSignalSdk.Log(LogLevel.ERROR, "Missing Google Project number!\nPlease enter a Google Project number / Sender ID on under App Settings > Android > Configuration on the OneSignal dashboard.", null);
            LoggerImpl.reportResult(-6, null);
            return;
        }

        try {
            boolean hasGMSApp = false;
            try {
                // A missing package leaves hasGMSApp false, and so does an installed but disabled
                // package.
                hasGMSApp = com.onesignal.OneSignalSdk.appContext.getPackageManager().getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA).applicationInfo.enabled;
            } catch (PackageManager.NameNotFoundException ignored) { }
            // Try to register with FCM because the Google Play Services app is installed on this device
            if (hasGMSApp) {
                startRegistrationThread(senderId);
            }
            // Android devices without the standard Google Play Services app installed will not get a push token
            else {
                com.onesignal.OneSignalRestClient.setPushUnavailable();
                com.onesignal.OneSignalSdk.Log(LogLevel.ERROR, "'Google Play services' app not installed or disabled on the device.", null);
                LoggerImpl.reportResult(-7, null);
            }
        } catch (Throwable e) {
            com.onesignal.OneSignalSdk.Log(LogLevel.ERROR, "Could not register with FCM due to an issue with your AndroidManifest.xml or with 'Google Play services'.", e);
            LoggerImpl.reportResult(-8, null);
        }
    }

    /**
     * Synchronized together with the liveness check, so concurrent calls cannot start two
     * registration threads. A call made while a thread is still running is ignored.
     */
    public final synchronized void startRegistrationThread(@NonNull final String senderId) {
        if (thread != null && thread.isAlive())
            return;

        Runnable runnable = new com.onesignal.OneSignalTaskRunnable(2, this, senderId);
        thread = new Thread(runnable);
        thread.start();
    }
}
