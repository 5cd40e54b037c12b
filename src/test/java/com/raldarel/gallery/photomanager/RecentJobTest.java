/*
 * Tests the recent-photos screen: which photos count as recent compared with a stored date, how
 * the timeline's strip opens the screen, and what the selection menu's delete, hide and share do.
 * AsyncTask background steps are queued on a PausedExecutorService and run only inside settle,
 * where they alternate with main-looper idling, so loading finishes at points the test chooses.
 * The recent list is read from the static g_Constants.RECENT_IMAGES. Most tests store a recent
 * date with g_SharedPref.setRecentTime, add photos on both sides of it and then open the screen
 * through openRecent.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Recent photos: what came since the screen was last left, reached from the timeline's recent strip. */
@RunWith(RobolectricTestRunner.class)
public class RecentJobTest {

    /**
     * Queued background tasks stay pending until runAll is called, which lets a test hold the
     * screen in its loading state.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppHost.installMediaStore();
        AppHost.grantStorage();
        AppHost.mountStorage();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The app's database folder, new for each test (Glob keeps its paths from the first one).
        Glob.DOWNLOAD_Video.mkdirs();
        Glob.mSdCard111.mkdirs();
        new File(g_DBHelper.DATABASEPATH).delete();
        Glob.SAVE_DATABASE.delete();
    }

    private void settle() {
        // Ten rounds let a chain settle in which a background task posts to the main thread and
        // that posts another background task. A chain longer than ten rounds would be left
        // unfinished.
        for (int i = 0; i < 10; i++) {
            background.runAll();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * clear() zeroes every field first, so seconds and milliseconds are 0; at(14, 14, 30) is
     * exactly 14:30:00.000 local time on the 14th of a fixed month.
     */
    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2023, Calendar.NOVEMBER, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Keeps the list's order, so tests can check that newest comes first.
     */
    private static List<String> recentNames() {
        List<String> names = new ArrayList<>();
        for (superCustomMedia media : g_Constants.RECENT_IMAGES) {
            names.add(new File(media.getMediaPath()).getName());
        }
        return names;
    }

    /**
     * The controller is kept so deleteSendsTheSelectionToTheBin can pause and resume the same
     * activity around the system request.
     */
    private ActivityController<RecentActivity> screen;

    /** Opens the recent screen as the timeline's strip does. */
    private RecentActivity openRecent() {
        // setup() takes the activity through create, start and resume; settle then runs the
        // loading it queued.
        screen = Robolectric.buildActivity(RecentActivity.class, new Intent(context, RecentActivity.class)).setup();
        settle();
        return screen.get();
    }

    private static void touch(View view, int action, long downTime, long time, float x) {
        // Builds an event at y = 40 with no meta state and recycles it after dispatch, as obtain
        // requires.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 40, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses a grid cell, then picks the selection menu's item. */
    private void select(RecentActivity recent, int position, int menuId) {
        // Fixed 480×800 exact measure and layout give the grid real children before an item is
        // checked.
        recent.gridView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recent.gridView.layout(0, 0, 480, 800);
        // Checking an item starts the action mode through the main looper, so the idle must come
        // before actionMode is read.
        recent.gridView.setItemChecked(position, true);
        ShadowLooper.idleMainLooper();
        assertNotNull(recent.actionMode);
        recent.actionMode.getMenu().performIdentifierAction(menuId, 0);
        settle();
    }

    @Test
    public void recentStripOpensTheNewPhotosAndLeavingStoresTheDate() throws Exception {
        MainActivity main = (MainActivity) AppHost.start(new Intent(context, MainActivity.class));
        // MainActivity is started and settled before the photos exist, so the recent list reflects
        // photos added afterwards.
        settle();
        long now = System.currentTimeMillis();
        // One photo is a day old and one is a minute in the future, so only new.jpg falls after
        // the date the screen compares against.
        AppHost.addPhoto("DCIM/Camera", "old.jpg", Color.RED, now - 24L * 60 * 60 * 1000);
        AppHost.addPhoto("DCIM/Camera", "new.jpg", Color.GREEN, now + 60_000);

        // A swipe to the right over the recent strip shows its card, a tap there opens the screen.
        View strip = TimeLineFragment.binding.hlistRecent;
        // The swipe goes down at x 10, moves to 150 at +50 ms and lifts at 300 at +100 ms, 290 px
        // to the right. The tap that follows stays at x 40, so it reads as a tap and not a swipe.
        long down = SystemClock.uptimeMillis();
        touch(strip, MotionEvent.ACTION_DOWN, down, down, 10);
        touch(strip, MotionEvent.ACTION_MOVE, down, down + 50, 150);
        touch(strip, MotionEvent.ACTION_UP, down, down + 100, 300);
        assertEquals(View.VISIBLE, TimeLineFragment.binding.cardRecent.getVisibility());
        down = SystemClock.uptimeMillis();
        touch(strip, MotionEvent.ACTION_DOWN, down, down, 40);
        touch(strip, MotionEvent.ACTION_UP, down, down + 50, 40);
        Intent intent = AppHost.nextStarted(main);
        assertEquals(RecentActivity.class.getName(), intent.getComponent().getClassName());

        RecentActivity recent = (RecentActivity) AppHost.start(intent);
        settle();
        assertEquals(List.of("new.jpg"), recentNames());
        assertEquals(1, recent.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, recent.mainLayout.getVisibility());
        // A null view is passed because the click listener here needs only the position.
        recent.gridView.performItemClick(null, 0, 0);
        Intent viewer = AppHost.nextStarted(recent);
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("recent", viewer.getStringExtra("image_type"));

        // Leaving by back finishes the screen, starts MainActivity and stores the current time as
        // the new recent date, checked to within 2000 ms.
        recent.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(recent.isFinishing());
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(recent).getComponent().getClassName());
        Date stored = g_SharedPref.getRecentTime(context);
        assertTrue(Math.abs(stored.getTime() - System.currentTimeMillis()) < 2000);
    }

    @Test
    public void onlyPhotosAfterTheStoredDateAreRecentAfternoonsIncluded() throws Exception {
        // The stored date is 14:30 on the 14th. before.jpg (14:29) and morning.jpg (10:00) are
        // earlier and left out; after.jpg (14:31) and later.jpg (next day 9:00) are kept, newest
        // first.
        AppHost.addPhoto("DCIM/Camera", "morning.jpg", Color.RED, at(14, 10, 0));
        AppHost.addPhoto("DCIM/Camera", "before.jpg", Color.RED, at(14, 14, 29));
        AppHost.addPhoto("DCIM/Camera", "after.jpg", Color.GREEN, at(14, 14, 31));
        AppHost.addPhoto("DCIM/Camera", "later.jpg", Color.BLUE, at(15, 9, 0));
        g_SharedPref.setRecentTime(context, new Date(at(14, 14, 30)));
        ShadowLooper.idleMainLooper();

        openRecent();
        assertEquals(List.of("later.jpg", "after.jpg"), recentNames());
    }

    @Test
    public void nothingNewShowsTheEmptyView() throws Exception {
        AppHost.addPhoto("DCIM/Camera", "old.jpg", Color.RED, at(14, 10, 0));
        // The only photo is from the 14th at 10:00 and the date is the 15th at 10:00, so nothing
        // is recent.
        g_SharedPref.setRecentTime(context, new Date(at(15, 10, 0)));

        RecentActivity recent = openRecent();
        assertEquals(View.GONE, recent.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, recent.noDataView.getVisibility());
    }

    @Test
    public void deleteSendsTheSelectionToTheBin() throws Exception {
        File photo = AppHost.addPhoto("DCIM/Camera", "new.jpg", Color.GREEN, at(15, 9, 0));
        g_SharedPref.setRecentTime(context, new Date(at(14, 10, 0)));
        RecentActivity recent = openRecent();

        // Delete asks for confirmation in a dialog, then starts a system request with
        // REQUEST_CODE_DELETE and shows the toast_add_bin text.
        select(recent, 0, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        settle();
        ShadowActivity.IntentForResult request = shadowOf(recent).getNextStartedActivityForResult();
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text_message);
        assertEquals(recent.getString(R.string.toast_add_bin), toast.getText().toString());

        // The system's confirmation screen covers the recent screen until the user allows it.
        screen.pause();
        // MediaProvider.confirm applies the requested media change. RESULT_OK and the resume then
        // let the screen reload: the file is gone and the list is empty.
        assertTrue(MediaProvider.confirm(request.intent));
        shadowOf(recent).receiveResult(request.intent, Activity.RESULT_OK, null);
        screen.resume();
        settle();
        assertFalse(photo.exists());
        assertTrue(recentNames().isEmpty());
    }

    @Test
    public void hideMovesTheSelectionToPrivate() throws Exception {
        File photo = AppHost.addPhoto("DCIM/Camera", "new.jpg", Color.GREEN, at(15, 9, 0));
        AppHost.addPhoto("DCIM/Camera", "other.jpg", Color.BLUE, at(15, 8, 0));
        g_SharedPref.setRecentTime(context, new Date(at(14, 10, 0)));
        // OneTime "1" marks the lock as set up, as setup does after saving a PIN, so hide acts on
        // the photo directly.
        g_SharedPref.setSharedPrefData(context, "OneTime", "1");
        RecentActivity recent = openRecent();

        select(recent, 0, R.id.menu_private);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        settle();

        // Hiding removes the file, adds one private row and drops only that photo from the recent
        // list.
        assertFalse(photo.exists());
        assertEquals(1, new g_DBHelper(context).getPrivateData().size());
        assertEquals(List.of("other.jpg"), recentNames());
    }

    @Test
    public void shareSendsTheSelectedFiles() throws Exception {
        AppHost.addPhoto("DCIM/Camera", "new.jpg", Color.GREEN, at(15, 9, 0));
        g_SharedPref.setRecentTime(context, new Date(at(14, 10, 0)));
        RecentActivity recent = openRecent();

        select(recent, 0, R.id.menu_share);
        Intent share = AppHost.nextStarted(recent);
        // Sharing sends ACTION_SEND_MULTIPLE even for a single photo, with one stream whose URI
        // ends in the file's name.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).toString().endsWith("new.jpg"));
    }
}
