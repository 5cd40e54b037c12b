/*
 * Packs several unrelated roles into one class: the constructor used picks the role and records it
 * in variant, and the four Object slots primary, secondary, tertiary and quaternary hold whatever
 * that role needs. The inflate factory builds a progress-dialog view binding, and the Context
 * constructors hold four constraint trackers. The ActionMode.Callback constructor adapts support
 * action-mode callbacks to a framework callback, caching menu and mode wrappers. The Executor
 * constructor gives a serial task queue, the Database constructor backs the SystemIdInfo query and
 * insert, the Throwable constructor builds a chain of error descriptions, and the no-argument
 * constructor makes three pools and an array. Each method casts the slots to the types its own
 * role stored.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ControlItemBinding implements androidx.appcompat.view.ActionMode.Callback, ViewBinding {
    /**
     * Per role: root view, battery-charging tracker, framework ActionMode.Callback, Executor,
     * Database, error message, or the first SimplePool.
     */
    public final Object primary;

    /**
     * Per role: first child view, network-state tracker, list of action-mode wrappers, lock
     * object, a DatabaseCallback, compressed stack trace, or the third SimplePool.
     */
    public final Object tertiary;

    /**
     * Not final because runAsync and runAsyncWithTask replace the queue's tail task here; in other
     * roles it holds the Lottie view, the context, a tracker, a DatabaseCallback, the class name
     * or a pool.
     */
    public Object secondary;
    /**
     * Per role: second child view, storage-not-low tracker, HashMap of menu wrappers, ThreadLocal,
     * another DatabaseCallback, the cause's binding (null when there is no cause), or an array of
     * 32 EquationVariable slots.
     */
    public Object quaternary;

    // Selects which of the merged roles this instance plays.
    public int variant;

    /**
     * View-binding constructor; variant only decides how getRoot casts primary, and inflate passes
     * 7 so the root is read as a CardView.
     */
    public ControlItemBinding(
        ViewGroup rootView,
        ImageView adAnimLotie,
        View firstView,
        View secondView,
        int variant) {
        this.variant = variant;
        this.primary = rootView;
        this.secondary = adAnimLotie;
        this.tertiary = firstView;
        this.quaternary = secondView;
    }

    @Override
    public View getRoot() {
        // Variant 6 roots are LinearLayouts; every other variant casts primary to CardView, which
        // matches the root that inflate stores.
        switch (variant) {
            case 6: 
                return (LinearLayout) primary;

            default: 
                return (CardView) primary;

        }
    }

    /**
     * Inflates dialog_progress unattached and checks three required children in order; id is
     * advanced just before each lookup, so the error names the first missing child, e.g. a missing
     * dot progress bar leaves id at R.id.progress.
     */
    public static ControlItemBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_progress, null, false);
        int id = R.id.ad_anim_lotie;
        LottieAnimationView adAnimLotie = (LottieAnimationView) ViewFinder.findChildViewById(R.id.ad_anim_lotie, rootView);
        if (adAnimLotie != null) {
            id = R.id.progress;
            DotProgressBar progress = (DotProgressBar) ViewFinder.findChildViewById(R.id.progress, rootView);
            if (progress != null) {
                id = R.id.progressCustom;
                ProgressBar progressCustom = (ProgressBar) ViewFinder.findChildViewById(R.id.progressCustom, rootView);
                if (progressCustom != null) {
                    return new ControlItemBinding((CardView) rootView, adAnimLotie, progress, progressCustom, 7);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * flags is ignored; checkedContext runs inside the this(...) argument because the delegating
     * call must come first in a constructor.
     */
    public ControlItemBinding(Context context, LinkedNode taskExecutor, int flags) {
        this(checkedContext(context), taskExecutor);
    }

    /**
     * Builds the four trackers on the application context: ConstraintTracker kinds 0, 1 and 2 fill
     * the battery-charging, battery-not-low and storage-not-low slots, with the network tracker
     * chosen by API level in between.
     */
    public ControlItemBinding(Context context, LinkedNode taskExecutor) {
        this(context, taskExecutor,
                new ConstraintTracker(applicationContextOf(context), taskExecutor, 0),
                new ConstraintTracker(applicationContextOf(context), taskExecutor, 1),
                networkStateTracker(applicationContextOf(context), taskExecutor),
                new ConstraintTracker(applicationContextOf(context), taskExecutor, 2));
    }

    /**
     * Returns the context unchanged after failing fast on null.
     */
    private static Context checkedContext(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        return context;
    }

    /**
     * Fails fast if getApplicationContext returns null, so no tracker is built without one.
     */
    private static Context applicationContextOf(Context context) {
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        return applicationContext;
    }

    /**
     * API 24 and newer gets ConnectionHolder (a network callback); older releases get the legacy tracker.
     */
    private static StateTracker networkStateTracker(Context applicationContext, LinkedNode taskExecutor) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? new ConnectionHolder(applicationContext, taskExecutor)
                : new ConstraintTrackerLegacy(applicationContext, taskExecutor);
    }

    /**
     * Variant 3 holder; the parameter names given to the null checks show each tracker's role, and
     * the context is checked but not stored.
     */
    public ControlItemBinding(Context context, LinkedNode taskExecutor,
    StateTracker tracker,
   ConstraintTracker constraintTracker,
    StateTracker tracker2,
   StateTracker tracker3) {
        this.variant = 3;
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(tracker, "batteryChargingTracker");
        NullChecks.checkNotNullParameter(constraintTracker, "batteryNotLowTracker");
        NullChecks.checkNotNullParameter(tracker2, "networkStateTracker");
        NullChecks.checkNotNullParameter(tracker3, "storageNotLowTracker");
        this.primary = tracker;
        this.secondary = constraintTracker;
        this.tertiary = tracker2;
        this.quaternary = tracker3;
    }

    /**
     * Action-mode adapter: primary is the framework callback that receives every event, secondary
     * the context for new wrappers, tertiary the wrappers made so far, and quaternary maps each
     * support Menu to its wrapper.
     */
    public ControlItemBinding(Context context, ActionMode.Callback callback) {
        this.variant = 1;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList<>();
        this.quaternary = new java.util.HashMap();

    }

    /**
     * Serial queue: secondary starts as an already-completed Task so the first submitted callable
     * does not wait, tertiary is the lock for swapping the tail, and an ActivityTask is posted to
     * the executor straight away.
     */
    public ControlItemBinding(Executor executor2) {
        this.variant = 4;
        this.tertiary = new Object();
        this.quaternary = new ThreadLocal();
        this.secondary = Tasks.forResult((Object) null);
        this.primary = executor2;
        executor2.execute(new ActivityTask(this, 11));
    }

    /**
     * Three DatabaseCallback kinds over the same database; insertSystemIdInfo uses the kind-2 one
     * in secondary as its ItemDao.
     */
    public ControlItemBinding(Database database) {
        this.variant = 0;
        this.primary = database;
        this.secondary = new DatabaseCallback(this, database, 2);
        this.tertiary = new DatabaseCallback(this, database, 0);
        this.quaternary = new DatabaseCallback(this, database, 1);
    }

    /**
     * Stores message, class name and trimmed stack trace, then recurses on getCause, so an error
     * with one cause yields a binding whose quaternary holds one more binding whose quaternary is
     * null.
     */
    public ControlItemBinding(Throwable error, StackTraceTrimmer stackTraceConverter) {
        this.variant = 5;
        this.primary = error.getLocalizedMessage();
        this.secondary = error.getClass().getName();
        this.tertiary = stackTraceConverter.compressStackTrace(error.getStackTrace());
        Throwable cause = error.getCause();
        this.quaternary = cause != null ? new ControlItemBinding(cause, stackTraceConverter) : null;
    }

    /**
     * Three pools of 1 << 8 = 256 items each and an array of 1 << 5 = 32 EquationVariable slots,
     * all empty.
     */
    public ControlItemBinding() {
        this.variant = 2;
        int MAX_ITEMS = 1 << 8;
        this.primary = new SimplePool(MAX_ITEMS, 0);
        this.secondary = new SimplePool(MAX_ITEMS, 0);
        this.tertiary = new SimplePool(MAX_ITEMS, 0);
        this.quaternary = new EquationVariable[1 << 5];
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public final SystemIdInfo getSystemIdInfo(final WorkGenerationId id) {
        NullChecks.checkNotNullParameter(id, "id");
        SqlQuery __statement = SqlQuery.acquire(2,"SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
          String workSpecId = id.workSpecId;
          // A null workSpecId goes through bindNull instead of bindString.
          if (workSpecId == null) {
            __statement.bindNull(1);
          } else {
            __statement.bindString(1, workSpecId);
          }
          __statement.bindLong(2, id.generation);

        // primary holds the Database in variant 0.
        Database __db = (Database) primary;


        __db.assertNotSuspendingTransaction();
        Cursor _cursor = ViewFinder.query(__db,__statement);
        try {
          // Column positions come from the cursor by name, so the order of the SELECT * columns
          // does not matter.
          final int _cursorIndexOfWorkSpecId = RadixChecker.getColumnIndex(_cursor,"work_spec_id");
          final int _cursorIndexOfGeneration = RadixChecker.getColumnIndex(_cursor,"generation");
          final int _cursorIndexOfSystemId = RadixChecker.getColumnIndex(_cursor,"system_id");
          final SystemIdInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpWorkSpecId;
            if (_cursor.isNull(_cursorIndexOfWorkSpecId)) {
              _tmpWorkSpecId = null;
            } else {
              _tmpWorkSpecId = _cursor.getString(_cursorIndexOfWorkSpecId);
            }
            final int _tmpGeneration;
            _tmpGeneration = _cursor.getInt(_cursorIndexOfGeneration);
            final int _tmpSystemId;
            _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId);
            // Generation and system id are read as ints; the work spec id stays null when its
            // column is NULL.
            _result = new SystemIdInfo(_tmpWorkSpecId,_tmpGeneration,_tmpSystemId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when reading
          // a column throws.
          _cursor.close();
          __statement.release();
        }
    }

    /**
     * Inserts through the ItemDao in secondary inside a transaction; setTransactionSuccessful is
     * reached only when insert returns normally, so endTransaction commits in that case and
     * otherwise ends without the success mark.
     */
    public final void insertSystemIdInfo(final SystemIdInfo systemIdInfo) {
        final Database __db = (Database) primary;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          ((ItemDao) secondary).insert(systemIdInfo);

          __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Creates and caches a wrapper the first time a support menu is seen, so repeated callbacks
     * for the same menu get the same wrapper object.
     */
    public final Menu getMenu(Menu supportMenu) {
        Menu menu = (Menu) ((java.util.HashMap) quaternary).getOrDefault(supportMenu, null);
        if (menu == null) {
            menu = new MenuWrapper((Context)secondary, supportMenu);
            ((java.util.HashMap) quaternary).put(supportMenu, menu);
        }
        return menu;
    }

    /**
     * Finds the wrapper whose callback field is this exact mode (identity, not equals) by linear
     * scan, skipping null entries, or creates one and appends it.
     */
    public final ActionModeWrapper wrapperFor(androidx.appcompat.view.ActionMode mode) {
        ArrayList activeModes = (ArrayList) tertiary;

        for (int i = 0, size = activeModes.size(); i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) (activeModes.get(i));
            if (wrapper != null && wrapper.callback == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper compatActionMode = new ActionModeWrapper((Context)secondary, mode);
        activeModes.add(compatActionMode);
        return compatActionMode;
    }

    /**
     * Under the tertiary lock, chains the callable after the current tail task on the executor and
     * makes the returned task's follow-up the new tail, so callables run one after another in
     * submission order; the lock keeps two callers from chaining onto the same tail.
     */
    public final Task runAsync(Callable task) {
        synchronized (tertiary) {
            Task resultTask = ((Task) secondary).continueWith((Executor) primary, new JsonReaderOptions(this, task, 12));
            secondary = resultTask.continueWith((Executor) primary, new MessagingLogger(this, 22));
            return resultTask;
        }
    }

    /**
     * Same ordering as runAsync, but continueWithTask waits for the Task the continuation
     * produces, so the tail advances only once that inner task finishes.
     */
    public final Task runAsyncWithTask(Callable task) {
        synchronized (tertiary) {
            Task resultTask;
            resultTask = ((Task) secondary).continueWithTask((Executor) primary, new JsonReaderOptions(this, task, 12));
            secondary = resultTask.continueWith((Executor) primary, new MessagingLogger(this, 22));
            return resultTask;
        }
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode,
            Menu menu) {
        // Each callback maps the support mode and menu to their cached framework wrappers before
        // forwarding to primary; the boolean callbacks return primary's answer unchanged.
        return ((ActionMode.Callback) primary).onCreateActionMode(wrapperFor(mode), getMenu(menu));
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode,
            Menu menu) {
        return ((ActionMode.Callback) primary).onPrepareActionMode(wrapperFor(mode), getMenu(menu));
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode,
            MenuItem item) {
        // Menu items are wrapped afresh on every click rather than cached, and the cast needs item
        // to be a SupportMenuItem.
        return ((ActionMode.Callback) primary).onActionItemClicked(wrapperFor(mode),
            new MenuItemWrapper((Context)secondary, (SupportMenuItem) item));
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) primary).onDestroyActionMode(wrapperFor(mode));
    }
}
