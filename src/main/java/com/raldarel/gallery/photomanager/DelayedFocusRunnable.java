/*
 * Runs one of many unrelated deferred tasks, chosen by taskId in a switch, with payload and target
 * cast to whatever that case expects. Branches cover showing a menu popup, storing or
 * unregistering a lifecycle callbacks object, a reflective activity call, worker start and
 * foreground steps, work-registry updates, thread priority and StrictMode setup, image-loader
 * dispatch, soft-keyboard toggling, camera and GL filter setup, and a serial executor's drain
 * loop. Ids absent from the switch, such as 1, fall into that drain loop. The two constructors
 * take their arguments in different orders, so a swapped pair fails with ClassCastException only
 * when run.
 */
package com.raldarel.gallery.photomanager;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.work.Worker;

import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DelayedFocusRunnable implements Runnable {
    public final int taskId;
    public final Object payload;
    /**
     * Not final because the default branch replaces it with each task it polls, so a re-dispatch
     * resumes with the next task.
     */
    public Object target;

    /**
     * Takes the id first and payload before target; the other constructor takes target first and
     * the id last.
     */
    public DelayedFocusRunnable(int taskId, Object payload, Object target) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }

    /**
     * finishTask runs under the target's lock even when the payload throws, so the completion is
     * released on both paths while the exception still propagates.
     */
    private void runAndRelease() {
        try {
            ((Runnable) payload).run();
        } finally {
            synchronized (((TaskCompletion) target).lock) {
                ((TaskCompletion) target).finishTask();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts true so an already showing popup counts as shown; it turns false only when the
        // helper has no anchor to show against.
        boolean popupShown;
        switch (taskId) {
            case 0:
                ActionMenuPresenter overflowMenuState = (ActionMenuPresenter) payload;
                MenuContainer menuContainer = overflowMenuState.menuContainer;
                if (menuContainer != null) {
                    menuContainer.changeMenuMode();
                }
                View view = (View) overflowMenuState.anchorView;
                // Without a window token the anchor is not attached, so nothing is shown, yet
                // pendingPopup is still cleared below on every path.
                if (view != null && view.getWindowToken() != null) {
                    PopupMenuHelper overflowPopupHelper = (PopupMenuHelper) target;
                    boolean isShowing = overflowPopupHelper.isShowing();
                    popupShown = true;
                    if (!isShowing) {
                        if (overflowPopupHelper.anchorView == null) {
                            popupShown = false;
                        } else {
                            overflowPopupHelper.show(0, 0, false, false);
                        }
                    }
                    if (popupShown) {
                        overflowMenuState.activePopup = (PopupMenuHelper) target;
                    }
                }
                overflowMenuState.pendingPopup = null;
                return;
            case 2:
                ((ActivityLeakCleaner) target).savedRef = payload;
                return;
            // Unregisters the payload from the target Application so it stops receiving activity
            // lifecycle callbacks.
            case 3:
                Application application = (Application) target;
                application.unregisterActivityLifecycleCallbacks((ActivityLeakCleaner) payload);
                return;
            case 4:
                try {
                    // Prefers the method that also takes a reason string; when it is null the
                    // two-argument fallback is invoked, and a null fallback throws
                    // NullPointerException, which the handler below swallows.
                    Method reasonMethod = ActivityReflection.reasonMethod;
                    if (reasonMethod != null) {
                        reasonMethod.invoke(target, payload, false, "AppCompat recreation");
                    } else {
                        ActivityReflection.fallbackMethod.invoke(target, payload, false);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses such as NullPointerException, and every other
                    // throwable, end the task silently.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 5:
                try {
                    // Completes the target future with the worker's foreground info, or with
                    // whatever obtaining it threw.
                    ForegroundInfo foregroundInfo = ((Worker) payload).getForegroundInfo();
                    ((ResultFuture) target).setResult(foregroundInfo);
                    return;
                } catch (Throwable e) {
                    ((ResultFuture) target).setException(e);
                    return;
                }
            case 6:
                // Skipped once the runner's future is cancelled.
                if (!(((WorkerRunner) payload).resultFuture.state instanceof CancelledState)) {
                    try {
                        ((ResultFuture) target).get();
                        WorkLogger logger = WorkLogger.get();
                        String traceId = WorkerRunner.TAG;
                        String workerClassName = ((WorkerRunner) payload).workSpec.workerClassName;
                        logger.getClass();
                        ((WorkerRunner) payload).resultFuture.setFuture(((WorkerRunner) payload).worker.startWork());
                        return;
                    } catch (Throwable e) {
                        ((WorkerRunner) payload).resultFuture.setException(e);
                        return;
                    }
                }
                return;
            case 7:
                try {
                    // Blocks on the runner's future; a null result leaves the runner's result
                    // unchanged, cancellation and interruption and execution failures are caught,
                    // and finishWork runs through the finally on every path, even when some other
                    // throwable propagates.
                    WorkResult workResult = (WorkResult) ((WorkerRunner) payload).resultFuture.get();
                    if (workResult == null) {
                        WorkLogger logger = WorkLogger.get();
                        String traceId = WorkerRunner.TAG;
                        String workerClassName = ((WorkerRunner) payload).workSpec.workerClassName;
                        logger.getClass();
                    } else {
                        WorkLogger logger = WorkLogger.get();
                        String traceId = WorkerRunner.TAG;
                        String workerClassName = ((WorkerRunner) payload).workSpec.workerClassName;
                        workResult.toString();
                        logger.getClass();
                        ((WorkerRunner) payload).result = workResult;
                    }
                } catch (CancellationException e) {
                    WorkLogger logger = WorkLogger.get();
                    String traceId = WorkerRunner.TAG;
                    logger.getClass();
                } catch (InterruptedException | ExecutionException e) {
                    WorkLogger logger = WorkLogger.get();
                    String traceId = WorkerRunner.TAG;
                    logger.getClass();
                } finally {
                    ((WorkerRunner) payload).finishWork();
                }
                return;
            case 8:
                WorkLogger logger2 = WorkLogger.get();
                String schedulerTraceId = DelayedWorkTracker.TAG;
                String workSpecId = ((Registry) target).id;
                logger2.getClass();
                ((DelayedWorkTracker) payload).processor.enqueue((Registry) target);
                return;
            case 9:
                // Looks up the string key from target in the store's index; a missing or invalid
                // entry leaves the holder untouched.
                Registry lookup = ((RegistryHolder) payload).store.index.lookup((String) target);
                if (lookup != null && lookup.isValid()) {
                    Object lock = ((RegistryHolder) payload).lock;
                    // The map insert, the append and the change notification happen under one
                    // lock, so threads holding it never see map and collection out of step;
                    // listeners are called while the lock is still held.
                    synchronized (lock) {
                        ((RegistryHolder) payload).byKey.put(WorkSpecUtils.workSpecIdOf(lookup), lookup);
                        ((RegistryHolder) payload).ordered.add(lookup);
                        ((RegistryHolder) payload).notifier.notifyChanged(((RegistryHolder) payload).ordered);
                    }
                    return;
                }
                return;
            case 10:
                runAndRelease();
                return;
            case 11:
                // As in case 6, nothing happens when the task's future is already cancelled.
                if (!(((WorkForegroundTask) payload).resultFuture.state instanceof CancelledState)) {
                    try {
                        ForegroundInfo foregroundInfo2 = (ForegroundInfo) ((ResultFuture) target).get();
                        if (foregroundInfo2 == null) {
                            // This throw is caught below, so a worker without foreground info
                            // fails the task's future instead of the calling thread.
                            throw new IllegalStateException("Worker was marked important (" + ((WorkForegroundTask) payload).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                        }
                        WorkLogger logger3 = WorkLogger.get();
                        String traceId = WorkForegroundTask.TAG;
                        String workerClassName = ((WorkForegroundTask) payload).workSpec.workerClassName;
                        logger3.getClass();
                        ResultFuture resultFuture = ((WorkForegroundTask) payload).resultFuture;
                        ForegroundUpdater foregroundSetter = ((WorkForegroundTask) payload).foregroundUpdater;
                        Context context = ((WorkForegroundTask) payload).context;
                        UUID id = ((WorkForegroundTask) payload).workRequest.getId();
                        ForegroundUpdater foregroundUpdater = foregroundSetter;
                        foregroundUpdater.getClass();
                        // A fresh future is completed by the display task on the updater's
                        // executor; chaining it means the task's future finishes only when that
                        // display task does.
                        ResultFuture resultFuture2 = new ResultFuture();
                        ((Executor) foregroundUpdater.executor).execute(new InAppMessageDisplayTask(foregroundUpdater, resultFuture2, id, foregroundInfo2, context, 1));
                        resultFuture.setFuture(resultFuture2);
                        return;
                    } catch (Throwable e) {
                        ((WorkForegroundTask) payload).resultFuture.setException(e);
                        return;
                    }
                }
                return;
            case 12:
                // Priority 10 is Android's background thread priority; the target then runs on
                // this same thread.
                android.os.Process.setThreadPriority(10);
                ((Runnable) target).run();
                return;
            case 13:
                ThreadPolicyTask threadPolicyTask = (ThreadPolicyTask) payload;
                // penaltyDeath makes any network access on this thread crash the process, and the
                // policy is set only when the flag is on.
                if (threadPolicyTask.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) target).run();
                    return;
                } catch (Throwable e) {
                    // Throwables from the task go to the error handler instead of escaping the
                    // thread.
                    threadPolicyTask.errorHandler.report(e);
                    return;
                }
            case 14:
                AppInfoCollector.attach((AppInfoCollector) payload, (ShowPrivateImageBinding) target);
                return;
            case 15:
                ForgotPasswordViews forgotPasswordViews = (ForgotPasswordViews) payload;
                // Checks whether the disk cache already holds a file for this cache key; a cached
                // image goes to the wallpaperLayout executor and an uncached one to the favourite
                // executor, after both are renewed by recreateShutdownExecutors.
                boolean exists = ((LoaderConfig) forgotPasswordViews.root).diskCache.get(((LoadAndDisplayImageTask) target).cacheKey).exists();
                forgotPasswordViews.recreateShutdownExecutors();
                if (exists) {
                    ((Executor) forgotPasswordViews.wallpaperLayout).execute((LoadAndDisplayImageTask) target);
                    return;
                } else {
                    ((Executor) forgotPasswordViews.favourite).execute((LoadAndDisplayImageTask) target);
                    return;
                }
            case 16:
                InputMethodManager inputMethodManager = ((ImageMenuClickListener) payload).hostActivity.inputMethodManager;
                // SHOW_FORCED with hide flags 0 toggles the keyboard against the edit text's
                // application window token; case 17 does the same from another activity's manager.
                inputMethodManager.toggleSoftInputFromWindow(((EditText) target).getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                return;
            case 17:
                InputMethodManager inputMethodManager2 = ((ShowPrivateImageActivity) payload).inputMethodManager;
                inputMethodManager2.toggleSoftInputFromWindow(((EditText) target).getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                return;
            case 18:
                WhatsappShowImageActivity whatsappShowImageActivity = (WhatsappShowImageActivity) payload;
                Glob.showtoast(whatsappShowImageActivity, whatsappShowImageActivity.getResources().getString(R.string.download_success));
                // The download layout is shown only when the file exists.
                if (!((File) target).exists()) {
                    ((LinearLayout) whatsappShowImageActivity.binding.device).setVisibility(View.GONE);
                    return;
                } else {
                    ((LinearLayout) whatsappShowImageActivity.binding.device).setVisibility(View.VISIBLE);
                    return;
                }
            case 19:
                // glGenTextures needs a current GL context, so this case must run on the thread
                // that owns it; the new texture backs the SurfaceTexture that receives camera
                // frames.
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                ((FilterPipeline) payload).surfaceTexture = new SurfaceTexture(textures[0]);
                try {
                    ((Camera) target).setPreviewTexture(((FilterPipeline) payload).surfaceTexture);
                    ((Camera) target).setPreviewCallback((FilterPipeline) payload);
                    ((Camera) target).startPreview();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                // The old filter is destroyed only after the new one is assigned; the new one is
                // then initialised, its program bound, and given the pipeline's stored output size
                // so it draws at the existing dimensions.
                GlImageFilter glImageFilter = ((FilterPipeline) payload).filter;
                ((FilterPipeline) payload).filter = (GlImageFilter) target;
                if (glImageFilter != null) {
                    glImageFilter.destroy();
                }
                ((FilterPipeline) payload).filter.init();
                GLES20.glUseProgram(((FilterPipeline) payload).filter.program);
                ((FilterPipeline) payload).filter.setOutputSize(((FilterPipeline) payload).outputWidth, ((FilterPipeline) payload).outputHeight);
                return;
            case 21:
                BitmapFilter bitmapFilter = (BitmapFilter) payload;
                // A textureId of -1 means no texture yet, so the bitmap is uploaded once; a null
                // or recycled bitmap leaves it at -1.
                if (bitmapFilter.textureId == -1 && target != null && !((Bitmap) target).isRecycled()) {
                    // Texture unit 3 is made active before the upload so the texture binds there.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    bitmapFilter.textureId = RadixChecker.loadTexture((Bitmap) target, -1, false);
                    return;
                }
                return;
            default:
                // Runs queued tasks; after 16 runs it hands itself back to the dispatcher when one is needed.
                int runCount = 0;
                SerialExecutor serialExecutor;
                // Example: with tasks queued, the 16th run raises runCount to 16; if the
                // dispatcher then needs a dispatch, the loop exits with target already holding the
                // next polled task and this runnable is dispatched again to run it. Otherwise it
                // keeps draining on this thread, and an empty queue ends it.
                do {
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable e) {
                        // Task failures are reported with an empty context and do not stop the
                        // loop.
                        ErrorReporter.report(EmptyExecutionContext.INSTANCE, e);
                    }
                    serialExecutor = (SerialExecutor) payload;
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = SerialExecutor.STATE_UPDATER;
                    Runnable pollTask = serialExecutor.pollTask();
                    if (pollTask == null) {
                        return;
                    }
                    target = pollTask;
                } while (++runCount < 16 || !serialExecutor.dispatcher.isDispatchNeeded());
                serialExecutor.dispatcher.dispatch(serialExecutor, this);
                return;
        }
    }

    /**
     * Argument order here is target, payload, id, unlike the first constructor.
     */
    public DelayedFocusRunnable(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.target = obj;
        this.payload = obj2;
    }
}
