/*
 * A Runnable that packs many small deferred jobs into one class. The constructor stores a target
 * object and an integer kind, and run() casts the target to the type that kind expects and acts on
 * it once. The kinds cover several kinds of work. Kind 7 refreshes database invalidation through
 * notifyObservers and fetchInvalidatedTableIds. Some kinds rebuild a menu. Kind 3 runs list
 * auto-scroll frames, and kind 26 advances a slideshow; both repost this same instance. Others
 * deliver a LiveData value, drain a reference queue, retry a remote config connection, or toggle
 * the system UI of several video player screens. The caller must pair each kind with a target of
 * the matching type, or the cast throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.Activityy.SlideShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoPlayerActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superCustomViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

public final class ActivityTask implements Runnable {
    /**
     * Chooses the branch that run() takes; it is fixed when the task is constructed.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; its runtime type must match kind.
     */
    public final Object target;

    public ActivityTask(Object param, int kind) {
        this.kind = kind;
        this.target = param;
    }

    /**
     * Collects invalidated table ids under the read lock of the database's close lock, then passes
     * that set to every registered observer wrapper. The read only happens when three things hold:
     * the tracker initializes, pendingRefresh flips atomically from true to false, and no
     * transaction is already open on the writable database. The atomic flip means several queued
     * posts lead to one read. In every other case, and on IllegalStateException or
     * SQLiteException, the set is empty and no observer is called.
     */
    private void notifyObservers() {
        Set set;
        TableInvalidationTracker object = (TableInvalidationTracker) target;
        // Holding the read lock keeps the database from being closed while it is queried. The lock
        // is released in finally on every path.
        Lock readWriteLock = object.database.closeLock.readLock();
        NullChecks.checkNotNull(readWriteLock, "readWriteLock.readLock()");
        readWriteLock.lock();
        try {
            if (object.ensureInitialized() && object.pendingRefresh.compareAndSet(true, false) && !object.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                SupportDatabase supportSQLiteDatabase = object.database.getOpenHelper().getWritableDatabase();
                // Reading the ids and running the cleanup statement share one transaction, so both
                // commit together.
                supportSQLiteDatabase.beginTransaction();
                try {
                    set = this.fetchInvalidatedTableIds();
                    supportSQLiteDatabase.setTransactionSuccessful();
                } finally {
                    supportSQLiteDatabase.endTransaction();
                }
            } else {
                set = EmptySetObject.INSTANCE;
            }
        } catch (IllegalStateException illegalStateException) {
            set = EmptySetObject.INSTANCE;
        } catch (SQLiteException sqliteException) {
            set = EmptySetObject.INSTANCE;
        } finally {
            readWriteLock.unlock();
        }
        // Observers are notified only after the lock is released, and only when at least one table
        // id was found.
        if (!((Collection) set).isEmpty()) {
            object = (TableInvalidationTracker) this.target;
            // Iterating while synchronized on observerMap means other code that also locks the map
            // cannot change it mid-loop.
            synchronized (object.observerMap) {
                Iterator iterator = object.observerMap.entrySet().iterator();
                while (true) {
                    Iterator nodeIterator = iterator;
                    if (!nodeIterator.hasNext()) {
                        return;
                    }
                    Map.Entry entry = (Map.Entry) nodeIterator.next();
                    ((TableObserverWrapper) entry.getValue()).notifyTables(set);
                }
            }
        }
    }

    /**
     * Reads column 0 as an int from each row of the modification log whose invalidated flag is 1.
     * The LinkedHashSet keeps cursor order and keeps a repeated id only once. Callers must run
     * this inside a transaction, as notifyObservers does. If any id is found, the tracker's
     * prepared cleanupStatement is executed once. For example, rows with ids 3 and 5 give {3, 5}
     * and one executeUpdateDelete call.
     */
    public final Set fetchInvalidatedTableIds() {
        TableInvalidationTracker object = (TableInvalidationTracker) this.target;
        Set tableIds = new LinkedHashSet();
        Cursor query = object.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (query.moveToNext()) {
                tableIds.add(query.getInt(0));
            }
        } catch (Throwable throwable) {
            RadixChecker.closeFinally(query, throwable);
            throw throwable;
        }
        RadixChecker.closeFinally(query, null);
        Set component2 = tableIds;
        // With no invalidated rows the cleanup statement is skipped and the empty set is returned.
        if (!component2.isEmpty()) {
            // A null cleanupStatement throws IllegalStateException here. Inside notifyObservers
            // this ends the transaction and becomes an empty result, so no observer is notified.
            if (((TableInvalidationTracker) this.target).cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            SQLiteStatement supportSQLiteStatement = ((TableInvalidationTracker) this.target).cleanupStatement;
            if (supportSQLiteStatement == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            supportSQLiteStatement.executeUpdateDelete();
        }
        return component2;
    }

    @Override
    public final void run() {
        // Every listed case returns or throws, so the statement after the switch runs only for
        // kinds no case matches.
        switch (kind) {
            case 0: {
                try {
                    // Calls access$001 on the target activity. Only two failures are swallowed,
                    // each matched by exact message text: the IllegalStateException raised after
                    // onSaveInstanceState, and the NullPointerException about a null fragment host
                    // handler. Any other exception, or those types with another message,
                    // propagates.
                    ComponentActivity.access$001(((ComponentActivity) target));
                } catch (IllegalStateException illegalStateException) {
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) throw illegalStateException;
                } catch (NullPointerException nullPointerException) {
                    if (!TextUtils.equals(nullPointerException.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) throw nullPointerException;
                }
                return;
            }
            case 1: {
                // Rebuilds the toolbar's options menu. Item-change dispatching is paused while the
                // menu is cleared and refilled, and it is resumed in finally even if a callback
                // throws. If either the create or the prepare callback returns false, the menu is
                // cleared again, so it ends up empty.
                ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.target;
                Window.Callback callback = toolbarActionBar.windowCallback;
                Menu menu = toolbarActionBar.ensureMenu();
                MenuContainer menuContainer;
                if (menu instanceof MenuContainer) {
                    menuContainer = (MenuContainer) menu;
                } else {
                    menuContainer = null;
                }
                if (menuContainer != null) {
                    menuContainer.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuContainer != null) {
                        menuContainer.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 2: {
                // Recomputes the drawable's state with updateState(true), then invalidates it so
                // the next draw uses that state.
                StateDrawable drawable = (StateDrawable) this.target;
                drawable.updateState(true);
                drawable.invalidateSelf();
                return;
            }
            case 3: {
                // One frame of list auto-scrolling. As long as scrolling continues, this same
                // instance is posted again for the next animation frame.
                ListAutoScroller scroller = (ListAutoScroller) this.target;
                if (!scroller.animating) return;
                // A pending reset restarts the ramp at the current animation time. stopTime -1
                // means no stop is scheduled, and targetAlpha is set to 0.5.
                if (scroller.needsReset) {
                    scroller.needsReset = false;
                    ScrollRamp ramp = scroller.ramp;
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    ramp.startTime = now;
                    ramp.stopTime = -1L;
                    ramp.offset = now;
                    ramp.targetAlpha = 0.5f;
                }
                ScrollRamp ramp = scroller.ramp;
                // Counts as finished only when a stop has been scheduled and the ramp-down
                // duration after that stop has also passed.
                boolean finished = ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration;
                if (!finished && scroller.shouldAnimate()) {
                    // A one-time synthetic ACTION_CANCEL is sent to the target view, so any touch
                    // sequence it is tracking ends before scrolling. The event is recycled right
                    // after use.
                    if (scroller.needsCancel) {
                        scroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        scroller.targetView.onTouchEvent(event);
                        event.recycle();
                    }
                    // An offset of 0 means the ramp was never started, so there is no earlier time
                    // to measure the delta from.
                    if (ramp.offset == 0L) throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.getValueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - ramp.offset;
                    // Moving offset forward means the next frame measures only the time elapsed
                    // since this one.
                    ramp.offset = currentAnimationTimeMillis;
                    // The ramp value v is shaped as 4v - 4v², which is 0 at v = 0 and at v = 1 and
                    // peaks at 1 when v = 0.5. That factor is multiplied by the elapsed
                    // milliseconds and targetVelocity, then truncated to int. Example: 16 ms
                    // elapsed, v = 0.5 and velocity 2 give 16 × 1 × 2 = 32.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity);
                    ListViewScrollHelper.scrollBy(scroller.listView, delta);
                    View view = scroller.targetView;
                    WeakHashMap map = ViewTagRegistry.viewMap;
                    ViewPostHelper.postOnAnimation(view, this);
                    return;
                }
                // When finished, or when shouldAnimate() is false, animating is cleared and
                // nothing is reposted. Any later run of this task then returns at once.
                scroller.animating = false;
                return;
            }
            case 4: {
                ((DragHelper) this.target).setDragState(0);
                return;
            }
            case 5: {
                WindowUtils2.checkNotNull(this.target);
                throw null;
            }
            case 6: {
                Object object2;
                // The pending value is taken and reset to NOT_SET while holding mDataLock, so a
                // value posted after this point starts a new pending value. The taken value is
                // delivered through setValue outside the lock.
                synchronized (((androidx.lifecycle.LiveData) this.target).mDataLock) {
                    object2 = ((androidx.lifecycle.LiveData) this.target).mPendingData;
                    ((androidx.lifecycle.LiveData) this.target).mPendingData = androidx.lifecycle.LiveData.NOT_SET;
                }
                ((androidx.lifecycle.LiveData) this.target).setValue(object2);
                return;
            }
            case 7: {
                this.notifyObservers();
                return;
            }
            case 8: {
                ViewPager pager = (ViewPager) this.target;
                // The pager is set to idle before populate() runs.
                pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
                pager.populate();
                return;
            }
            case 9: {
                ImageRequestManager manager = (ImageRequestManager) this.target;
                manager.owner.handle(manager);
                return;
            }
            case 10: {
                // Blocks on the reference queue and cleans up each reference as it is enqueued,
                // with no end of its own. The only exit is an interrupt; its flag is set again
                // before returning so the code that owns the thread can still see it.
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanup((TrackedReference) cleaner.referenceQueue.remove());
                        }
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 11: {
                ((ThreadLocal) ((ControlItemBinding) this.target).quaternary).set(Boolean.TRUE);
                return;
            }
            case 12: {
                AppStartTrace trace = (AppStartTrace) this.target;
                // If onCreateTime is still null when this runs, the start is recorded as coming
                // from the background.
                if (trace.onCreateTime == null) {
                    trace.isStartedFromBackground = true;
                }
                return;
            }
            case 13: {
                RealtimeConfigClient scheduler = (RealtimeConfigClient) this.target;
                // Does nothing unless isRetryAllowed() is true. Inside the backoff window it
                // reschedules for the end of that window. Otherwise it fetches the installation id
                // and token together. Once both tasks complete, successfully or not
                // (whenAllComplete does not fail on their failures), TaskContinuation runs on the
                // scheduler's executor. After the task it returns completes, ContinuationHandler
                // kind 9 runs on the same executor.
                if (scheduler.isRetryAllowed()) {
                    BackoffMetadata metadata = scheduler.metadataStore.getBackoffMetadata();
                    // still inside the backoff window: wait for it to end
                    if (new Date(scheduler.clock.currentTimeMillis()).before(metadata.backoffEndTime)) {
                        scheduler.retryWhenBackoffEnds();
                        return;
                    }
                    InstallationIdSource installations = scheduler.installations;
                    Task idTask = installations.fetchId();
                    Task tokenTask = installations.fetchToken();
                    Task allTask = Tasks.whenAllComplete(idTask, tokenTask);
                    TaskContinuation continuation = new TaskContinuation(scheduler, tokenTask, idTask, 2);
                    ScheduledExecutorService executor = scheduler.executor;
                    Task connectionTask = allTask.continueWithTask(executor, continuation);
                    Tasks.whenAllComplete(connectionTask).continueWith(executor, new ContinuationHandler(9, scheduler, connectionTask));
                }
                return;
            }
            case 14: {
                WindowUtils2.checkNotNull(this.target);
                throw null;
            }
            case 15: {
                ((MaterialSpinner) this.target).collapse();
                return;
            }
            case 16: {
                // Tells the task's listener that it was cancelled (its view was collected or reused).
                LoadAndDisplayImageTask task = (LoadAndDisplayImageTask) this.target;
                LoadListener listener = task.listener;
                listener.onLoadingCancelled(task.cacheKey, task.imageAware.viewRef.get());
                return;
            }
            case 17: {
                // Kinds 17 to 20 and kind 27 only set the shared static check_ShowingAd flag to
                // true. An unmatched kind has the same effect.
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            }
            case 18: {
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            }
            case 19: {
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            }
            case 20: {
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            }
            case 21: {
                // Marks the chrome visible and animates a color from black to white over 240 ms
                // with ArgbEvaluator, which interpolates each channel. Each animated value goes to
                // an AnimatorUpdateHandler of kind 2 created for the activity.
                ShowImageActivity activity = (ShowImageActivity) this.target;
                activity.chromeVisible = true;
                int colorFrom = ColorUtils.getColor(activity, R.color.md_black_1000);
                int colorTo = ColorUtils.getColor(activity, R.color.white);
                ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                animator.setDuration(240L);
                animator.addUpdateListener(new AnimatorUpdateHandler(activity, 2));
                animator.start();
                return;
            }
            case 22: {
                MediaScanThread thread = (MediaScanThread) this.target;
                // The controller layout follows the bottom box's visibility, and the system UI flags
                // switch with it.
                if (((SingleVideoPlayerActivity) thread.target).bottomBox.getVisibility() == View.VISIBLE) {
                    ((SingleVideoPlayerActivity) thread.target).controllerLayout.setVisibility(View.VISIBLE);
                    ((SingleVideoPlayerActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // In the visible state only layout flags are set, so the system bars are shown
                    // while content keeps its stable full-screen layout.
                    return;
                }
                ((SingleVideoPlayerActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                ((SingleVideoPlayerActivity) thread.target).controllerLayout.setVisibility(View.GONE);
                return;
            }
            case 23: {
                // Kinds 23, 24, 25 and 28 repeat the same toggle for other player activities, each
                // reached through the MediaScanThread's target field. When the bottom box is not
                // visible, HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE are added to the layout
                // flags, which hides both system bars in immersive mode, and the controller layout
                // is set to GONE.
                MediaScanThread thread = (MediaScanThread) this.target;
                if (((SingleVideoPlayerBinActivity) thread.target).bottomBox.getVisibility() == View.VISIBLE) {
                    ((SingleVideoPlayerBinActivity) thread.target).controllerLayout.setVisibility(View.VISIBLE);
                    ((SingleVideoPlayerBinActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    return;
                }
                ((SingleVideoPlayerBinActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                ((SingleVideoPlayerBinActivity) thread.target).controllerLayout.setVisibility(View.GONE);
                return;
            }
            case 24: {
                MediaScanThread thread = (MediaScanThread) this.target;
                if (((SingleVideoPlayerNewActivity) thread.target).bottomBox.getVisibility() == View.VISIBLE) {
                    ((SingleVideoPlayerNewActivity) thread.target).controllerLayout.setVisibility(View.VISIBLE);
                    ((SingleVideoPlayerNewActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    return;
                }
                ((SingleVideoPlayerNewActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                ((SingleVideoPlayerNewActivity) thread.target).controllerLayout.setVisibility(View.GONE);
                return;
            }
            case 25: {
                MediaScanThread thread = (MediaScanThread) this.target;
                if (((SingleVideoPlayerSaveActivity) thread.target).bottomBox.getVisibility() == View.VISIBLE) {
                    ((SingleVideoPlayerSaveActivity) thread.target).controllerLayout.setVisibility(View.VISIBLE);
                    ((SingleVideoPlayerSaveActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    return;
                }
                ((SingleVideoPlayerSaveActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                ((SingleVideoPlayerSaveActivity) thread.target).controllerLayout.setVisibility(View.GONE);
                return;
            }
            case 26: {
                // One slideshow step. The activity's slideshowTask is set to this instance, the
                // pager moves to the next position, and this same instance is posted again after
                // 2000 ms.
                SlideShowImageActivity activity = (SlideShowImageActivity) this.target;
                activity.slideshowTask = this;
                // Stepping goes on while currentPosition + 1 is at most the list size. With 5
                // items, positions 0 through 4 pass and are advanced; at 5 the check fails and
                // onBackPressed is called.
                if (activity.currentPosition + 1 <= ShowImageActivity.mediaList.size()) {
                    try {
                        ViewPager pager = (superCustomViewPager) activity.binding.viewPager;
                        pager.mPopulatePending = false;
                        pager.setCurrentItemInternal(++activity.currentPosition, 0, true, false);
                        // The new position and a true slide flag are copied into static fields of
                        // Glob.
                        Glob.store_pos = activity.currentPosition;
                        Glob.data_slide = true;
                        activity.handler.postDelayed(activity.slideshowTask, 2000L);
                        return;
                    } catch (Exception exception) {
                        activity.slideshowTask = null;
                        activity.handler = null;
                        activity.finish();
                        return;
                    }
                }
                activity.onBackPressed();
                return;
            }
            case 27: {
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            }
            case 28: {
                MediaScanThread thread = (MediaScanThread) this.target;
                if (((VideoPlayerActivity) thread.target).bottomBox.getVisibility() == View.VISIBLE) {
                    ((VideoPlayerActivity) thread.target).controllerLayout.setVisibility(View.VISIBLE);
                    ((VideoPlayerActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    return;
                }
                ((VideoPlayerActivity) thread.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                ((VideoPlayerActivity) thread.target).controllerLayout.setVisibility(View.GONE);
                return;
            }
        }
        // Reached only for a kind that no case matches.
        AppOpenManagerAds.check_ShowingAd = true;
    }
}
