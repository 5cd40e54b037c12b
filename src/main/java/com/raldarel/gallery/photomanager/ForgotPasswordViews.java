/*
 * Holds one of several unrelated groups of objects in a single class, with typeId recording which
 * constructor built it. bind looks up the child views of a laid-out view and builds a typeId 6
 * holder, while the other three constructors build typeId 0, 1 and 2 holders from service objects.
 * Each method reads the fields under the meaning one typeId gives them. startIfHasListeners suits
 * typeId 1, recreateShutdownExecutors suits typeId 2, and getRoot needs root to be a LinearLayout
 * for 6 or a RelativeLayout for any other value.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/* One class backs several holders; typeId tells which constructor built it, and each constructor fills the fields with its own objects. */
public final class ForgotPasswordViews implements ViewBinding {
    /**
     * The dedicated constructors set 0, 1 and 2, and the view constructor takes the value from its
     * caller, which bind gives as 6.
     */
    public final int typeId;
    public Object whatsappStatus;
    public final Object root;
    public final Object cleanerLayout;
    /**
     * Not final because recreateShutdownExecutors may swap in a new executor for typeId 2 holders,
     * as it may also for favourite.
     */
    public Object wallpaperLayout;
    public final Object favouriteLayout;
    public final Object rootLayout;
    public final Object privateLayout;
    public final Object removeDuplicate;
    /**
     * The typeId 0 constructor never assigns favourite or lock, so both stay null there.
     */
    public Object favourite;
    public Object lock;

    /**
     * The only constructor that takes typeId from the caller; favouriteLayout is typed Object
     * while the other slots take View.
     */
    public ForgotPasswordViews(ViewGroup root, View favourite, View wallpaperLayout, View cleanerLayout, Object favouriteLayout, View rootLayout, View privateLayout, View lock, View removeDuplicate, View whatsappStatus, int i) {
        this.typeId = i;
        this.root = root;
        this.favourite = favourite;
        this.wallpaperLayout = wallpaperLayout;
        this.cleanerLayout = cleanerLayout;
        this.favouriteLayout = favouriteLayout;
        this.rootLayout = rootLayout;
        this.privateLayout = privateLayout;
        this.lock = lock;
        this.removeDuplicate = removeDuplicate;
        this.whatsappStatus = whatsappStatus;
    }

    /**
     * Builds typeId 0; whatsappStatus gets a new LinkedNode(9), and the arguments go into fields
     * whose names don't match them.
     */
    public ForgotPasswordViews(Context context, TaskQueue taskQueue, Marker6 marker, ForegroundProcessor foregroundRunner, WorkDatabase database, Registry workEntry, ArrayList arrayList) {
        this.typeId = 0;
        this.whatsappStatus = new LinkedNode(9);
        // Stores the application-wide context, not the context passed in.
        this.root = context.getApplicationContext();
        this.cleanerLayout = marker;
        this.wallpaperLayout = foregroundRunner;
        this.favouriteLayout = taskQueue;
        this.rootLayout = database;
        this.privateLayout = workEntry;
        this.removeDuplicate = arrayList;
    }

    public ForgotPasswordViews(AppStateStore appstateStore, InstallationIdSource scheduler, FetchHandler eventManager, ConfigRepository leaseManager, Context context, String str, ConfigMetadataStore continuations, ScheduledExecutorService executor) {
        this.typeId = 1;
        // The set must exist before the RealtimeConfigClient is built, since this same instance is handed to
        // it and later read by startIfHasListeners.
        this.favourite = new LinkedHashSet();
        // The client gets every argument given here plus the shared set; the same arguments are
        // also kept in this holder's fields.
        this.wallpaperLayout = new RealtimeConfigClient(appstateStore, scheduler, eventManager, leaseManager, context, str, (Set) this.favourite, continuations, executor);
        this.favouriteLayout = appstateStore;
        this.cleanerLayout = eventManager;
        this.rootLayout = scheduler;
        this.privateLayout = leaseManager;
        this.root = context;
        this.lock = str;
        this.removeDuplicate = continuations;
        this.whatsappStatus = executor;
    }

    /**
     * typeId 2. recreateShutdownExecutors relies on root being this LoaderConfig.
     */
    public ForgotPasswordViews(LoaderConfig configuration) {
        this.typeId = 2;
        // Builds typeId 2 state: a synchronized map, a weak-keyed map, three flags that all start
        // false and a plain Object in whatsappStatus.
        this.favouriteLayout = Collections.synchronizedMap(new HashMap());
        this.rootLayout = new WeakHashMap();
        this.privateLayout = new AtomicBoolean(false);
        this.lock = new AtomicBoolean(false);
        this.removeDuplicate = new AtomicBoolean(false);
        this.whatsappStatus = new Object();
        this.root = configuration;
        this.favourite = configuration.taskExecutor;
        this.wallpaperLayout = configuration.cachedTaskExecutor;
        // Unlike the two executors taken from the configuration, this cached pool is always
        // created here.
        this.cleanerLayout = Executors.newCachedThreadPool(new NamedThreadFactory2(5, "uil-pool-d-"));
    }

    /**
     * Checks the required children in a fixed order and returns at the first one missing; i always
     * holds the id being checked, so if lin_fav is absent the exception names lin_fav and no later
     * id is looked up.
     */
    public static ForgotPasswordViews bind(View view) {
        int i = R.id.favrouite;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.favrouite, view);
        if (imageView != null) {
            i = R.id.layy_wp;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.layy_wp, view);
            if (linearLayout != null) {
                i = R.id.lin_claner;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_claner, view);
                if (linearLayout2 != null) {
                    i = R.id.lin_fav;
                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_fav, view);
                    if (linearLayout3 != null) {
                        // The outer view itself is not looked up, so it can't be missing, but the
                        // cast fails if it is not a LinearLayout.
                        LinearLayout linearLayout4 = (LinearLayout) view;
                        i = R.id.lin_private;
                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(R.id.lin_private, view);
                        if (linearLayout5 != null) {
                            i = R.id.lock;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.lock, view);
                            if (imageView2 != null) {
                                i = R.id.remove_duplicate;
                                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.remove_duplicate, view);
                                if (imageView3 != null) {
                                    i = R.id.whtsapp_status;
                                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(R.id.whtsapp_status, view);
                                    if (imageView4 != null) {
                                        // Maps favrouite to favourite, layy_wp to wallpaperLayout,
                                        // lin_claner to cleanerLayout, lin_fav to favouriteLayout,
                                        // the outer view to both root and rootLayout, and the
                                        // remaining images to lock, removeDuplicate and
                                        // whatsappStatus.
                                        return new ForgotPasswordViews(linearLayout4, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, imageView2, imageView3, imageView4, 6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first missing child into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Only for typeId 1 holders, where favourite is the set shared with the RealtimeConfigClient. An empty
     * set schedules nothing; otherwise it calls scheduleConnection(0).
     */
    public final synchronized void startIfHasListeners() {
        if (!((Set) this.favourite).isEmpty()) {
            ((RealtimeConfigClient) this.wallpaperLayout).scheduleConnection(0L);
        }
    }

    @Override
    public final View getRoot() {
        View view;
        // Only typeId 6 returns root as a LinearLayout; any other value goes through
        // getRootLayout, so root must then be a RelativeLayout.
        switch (this.typeId) {
            case 3:
                view = getRootLayout();
                break;
            case 4:
                view = getRootLayout();
                break;
            case 5:
                view = getRootLayout();
                break;
            case 6:
                return (LinearLayout) this.root;
            default:
                view = getRootLayout();
                break;
        }
        return view;
    }

    /**
     * Every branch makes the same cast, so any root that is not a RelativeLayout throws
     * ClassCastException.
     */
    public final RelativeLayout getRootLayout() {
        int i = this.typeId;
        Object obj = this.root;
        switch (i) {
            case 3:
                return (RelativeLayout) obj;
            case 4:
                return (RelativeLayout) obj;
            case 5:
                return (RelativeLayout) obj;
            default:
                return (RelativeLayout) obj;
        }
    }

    /**
     * Valid only for typeId 2 holders, since root is cast to LoaderConfig.
     */
    public final void recreateShutdownExecutors() {
        LoaderConfig configuration = (LoaderConfig) this.root;
        // Only an executor not supplied by the caller is rebuilt, and only once it is shut down;
        // an executor still running is kept.
        if (!configuration.customExecutor && ((ExecutorService) ((Executor) this.favourite)).isShutdown()) {
            this.favourite = CollectionHelper.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
        // The cached executor is rebuilt with the same pool size, priority and processing type as
        // the task executor.
        if (!configuration.customCachedExecutor && ((ExecutorService) ((Executor) this.wallpaperLayout)).isShutdown()) {
            this.wallpaperLayout = CollectionHelper.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
    }
}
