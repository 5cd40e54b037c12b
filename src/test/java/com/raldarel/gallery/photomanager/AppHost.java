package com.raldarel.gallery.photomanager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * What a phone gives the app and a user does with it, for the tests and the start command: the
 * media database, photos on the storage, storage access, starting the activities the app asks
 * for, and a picture of each screen.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Registers the media database stand-in as the system would have it. */
    public static MediaProvider installMediaStore() {
        return Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Lists the phone's shared storage volume, as a phone always has one: Robolectric lists none,
     * and Environment.isExternalStorageManager() reads the first.
     */
    public static void mountStorage() {
        // Must run before anything reads Environment.getExternalStorageDirectory() or writes
        // photos under it.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
    }

    /**
     * All-files access as a newly installed app has it: the system's default mode, which falls
     * back to the (not granted) permission. Robolectric reports an unset mode as allowed.
     */
    public static void withholdStorage() {
        // MODE_DEFAULT has to be set explicitly: leaving the mode unset would make the app look
        // granted.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /** Gives the app all-files access, as the user would on the system's settings page. */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Granting only the app-op still leaves the runtime permission checks failing, so the read
        // and write permissions are granted too.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a small solid JPEG photo under the storage, dated {@code modified}. */
    public static File addPhoto(String folder, String name, int color, long modified) throws IOException {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        // The result of mkdirs is not checked; an existing folder is fine.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set only after the stream is closed, because writing the file would move its time to
        // now. Milliseconds since the epoch.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Copies the photos and videos of a folder (the start command's -Dphotos) into DCIM/Camera,
     * each keeping its own time, so Moments dates them as taken.
     */
    public static int copyPhotos(File from) throws IOException {
        File[] files = from.listFiles();
        int count = 0;
        File to = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        to.mkdirs();
        // listFiles gives null when the folder is missing or not a directory; then nothing is
        // copied and 0 is returned.
        for (File file : files == null ? new File[0] : files) {
            // Subfolders are skipped, not walked into.
            if (file.isFile()) {
                // COPY_ATTRIBUTES carries over the last-modified time. A name already in
                // DCIM/Camera makes Files.copy throw, because nothing is replaced.
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
                count++;
            }
        }
        return count;
    }

    /** Starts, resumes and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component; an intent without one has no class to
            // build.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Runs what those callbacks posted to the main looper, so the caller sees the settled
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's AsyncTask background while a test holds it (see holdBackground). */
    private static org.robolectric.android.util.concurrent.PausedExecutorService background;

    /**
     * Keeps the app's AsyncTasks until {@link #settle()} runs them, so a test decides when the
     * background work happens and none of it outlives the test.
     */
    public static void holdBackground() {
        // A second call replaces the held executor; work queued on the earlier one is then out of
        // settle's reach.
        background = new org.robolectric.android.util.concurrent.PausedExecutorService();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Runs the held background work and what it posts back to the main looper, until both are done. */
    public static void settle() {
        // Idle first so posted work runs even with nothing held. Repeat because results posted
        // back can queue more tasks; stop after a pass that runs no task.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background != null && background.runAll() > 0);
    }

    /** Lets the main looper run what is due within {@code millis}, the splash's delays say. */
    public static void waitFor(long millis) {
        // Advances the looper's clock; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that {@code from} asked the system to start, or null. */
    public static Intent nextStarted(Activity from) {
        // Each call removes the intent it returns, so a second call gives the one after.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks a view of the activity, as a tap would. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        }
        view.performClick();
        // Idle after the click so whatever the click posted has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless each shown button of a bar is laid out inside the bar with a width, so a user sees and taps it. */
    public static void assertButtonsShown(View screen, int barId) {
        ViewGroup bar = screen.findViewById(barId);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View button = bar.getChildAt(i);
            // Child coordinates are relative to the bar, so a right edge past the bar's width
            // means the button is cut off. Hidden and gone children are not checked.
            if (button.getVisibility() == View.VISIBLE && (button.getWidth() <= 0 || button.getRight() > bar.getWidth())) {
                throw new AssertionError(screen.getResources().getResourceName(button.getId()) + " is "
                        + button.getWidth() + " px wide at x=" + button.getLeft());
            }
        }
    }

    /** Saves what the activity shows as target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Before layout the sizes are 0 and createBitmap would reject them, so 480x800 is used
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A white ground keeps transparent areas from being saved transparent.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // A later shot with the same name overwrites the earlier file.
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
