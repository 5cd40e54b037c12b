/*
 * Holds four untyped fields whose meaning depends on which constructor filled them. Each method
 * casts the fields to the types it needs, so a method works only on an instance built with
 * matching types; otherwise the cast throws ClassCastException. The view constructor supports
 * onCancel and getRoot. The logger constructor supports handler creation. Plain Object fields let
 * the same slots serve as lazily cached Booleans for the permission checks or as report properties
 * for buildReport.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayDeque;

public final class ViewContainerHolder
    implements android.os.CancellationSignal.OnCancelListener, ViewBinding
{

    /**
     * Shared instance created lazily by getInstance.
     */
    public static ViewContainerHolder instance;
    public Object dataSource;
    public Object cachedHandler;
    public Object logger;
    public Object apiClient;

    public ViewContainerHolder(LoggerImpl loggerimpl, LoggerImpl mainloggerimpl, NotificationDatabase clientSettings, LoggerImpl loggerimpl1)
    {
        // The first two arguments are checked with names used in the exception; the other two are
        // checked without names.
        NullChecks.checkNotNull(loggerimpl, "logger");
        NullChecks.checkNotNull(mainloggerimpl, "apiClient");
        logger = loggerimpl;
        apiClient = mainloggerimpl;
        NullChecks.checkNotNull(clientSettings);
        NullChecks.checkNotNull(loggerimpl1);
        dataSource = new ActivitySlideBinding(loggerimpl, clientSettings, loggerimpl1);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances; the instance is
     * built with mode 0.
     */
    public static synchronized ViewContainerHolder getInstance()
    {
        if(instance == null)
        {
            ViewContainerHolder viewcontainerholder = new ViewContainerHolder(0);
            instance = viewcontainerholder;
        }
        return instance;
    }

    @Override
    public final void onCancel()
    {
        ((View)dataSource).clearAnimation();
        ((ViewGroup)cachedHandler).endViewTransition((View)dataSource);
        ((TaskCompletionCallback)logger).onComplete();
    }

    @Override
    public final View getRoot()
    {
        return (LinearLayout)dataSource;
    }

    /**
     * Collects the name of every missing property before failing, so one exception lists them all.
     * For example, if logger and dataSource are null the message is "Missing required properties:
     * platform version".
     */
    public final OsInfo buildReport()
    {
        String s = "";
        if((Integer)logger == null)
            s = (new StringBuilder()).append("").append(" platform").toString();
        if((String)dataSource == null)
            s = (new StringBuilder()).append(s).append(" version").toString();
        if((String)apiClient == null)
            s = AnalyticsLogger.concat(s, " buildVersion");
        if((Boolean)cachedHandler == null)
            s = AnalyticsLogger.concat(s, " jailbroken");
        if(!s.isEmpty())
        {
            throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(s).toString());
        } else
        {
            return new OsInfo((Integer)logger, (String)dataSource, (String)apiClient, (Boolean)cachedHandler);
        }
    }

    public final OutcomeRepository createHandler()
    {
        // The mode reported by the binding picks the handler type; the adapter's integer argument
        // differs between the two branches.
        return ((ActivitySlideBinding)dataSource).usesPrimaryHandler() ? new PrimaryRequestHandler((LoggerImpl)logger, (ActivitySlideBinding)dataSource, new ApiClientAdapter((LoggerImpl)apiClient, 1)) : new FallbackRequestHandler((LoggerImpl)logger, (ActivitySlideBinding)dataSource, new ApiClientAdapter((LoggerImpl)apiClient, 0));
    }

    /**
     * A cached handler is reused only if its type matches the binding's current mode; otherwise a
     * new one is built by createHandler.
     */
    public final OutcomeRepository getOrCreateHandler()
    {
        if((OutcomeRepository)cachedHandler != null)
        {
            if(!((ActivitySlideBinding)dataSource).usesPrimaryHandler() && (OutcomeRepository)cachedHandler instanceof FallbackRequestHandler)
            {
                OutcomeRepository handler1 = (OutcomeRepository)cachedHandler;
                NullChecks.checkNotNull(handler1);
                return handler1;
            }
            if(((ActivitySlideBinding)dataSource).usesPrimaryHandler() && (OutcomeRepository)cachedHandler instanceof PrimaryRequestHandler)
            {
                OutcomeRepository handler2 = (OutcomeRepository)cachedHandler;
                NullChecks.checkNotNull(handler2);
                return handler2;
            }
        }
        return createHandler();
    }

    public final boolean hasNetworkStatePermission(Context context)
    {
        // The result is cached in logger on the first call, so later calls return it without
        // checking the permission again.
        if(((Boolean) logger) == null)
        {
            int i = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
            logger = Boolean.valueOf(i == PackageManager.PERMISSION_GRANTED);
        }
        return ((Boolean) logger).booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context)
    {
        // Cached in cachedHandler on the first call, like the network-state check.
        if(((Boolean)cachedHandler) == null)
        {
            int i = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK");
            cachedHandler = Boolean.valueOf(i == PackageManager.PERMISSION_GRANTED);
        }
        ( (Boolean) cachedHandler).booleanValue();
        return ((Boolean) cachedHandler).booleanValue();
    }

    public ViewContainerHolder(int i)
    {
        // Mode 4 leaves every field unset
        if(i != 4)
        {
            dataSource = null;
            cachedHandler = null;
            logger = null;
            apiClient = new ArrayDeque();
        }
    }

    /**
     * Fields for onCancel: dataSource is the animated view, cachedHandler its parent and logger
     * the completion callback.
     */
    public ViewContainerHolder(View view, ViewGroup viewgroup, TaskCompletionCallback callback, androidx.fragment.app.AnimationInfo owner)
    {
        apiClient = owner;
        dataSource = view;
        cachedHandler = viewgroup;
        logger = callback;
    }
}
