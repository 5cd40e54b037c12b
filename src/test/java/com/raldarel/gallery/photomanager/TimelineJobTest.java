/*
 * Drives the Moments grid of the home screen against three photos in two folders and one video,
 * each with a fixed date. AsyncTasks are queued on a paused executor, so settle alternates running
 * that work and idling the main looper until the lists are built. Tests read the grid through
 * static fields: TimeLineFragment's binding and actionMode, and g_Constants' moment, section and
 * album lists. layOut must run before cell or select, because a RecyclerView has no children until
 * it is measured and laid out. positionOf turns a file name into an adapter position by adding one
 * header per date section.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.providers.media.MediaProvider;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The Moments tab: every photo and video, newest first, in date sections, and its long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class TimelineJobTest {

    /**
     * Background work waits here until settle runs it, which gives the test control over when
     * loading finishes.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private File older;
    private File newer;
    private File clip;
    private File trip;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.grantStorage();
        AppHost.mountStorage();
        // The app's AsyncTasks run their background part when the test lets the phone run on.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The app's database folder, new for each test (Glob keeps its paths from the first one).
        Glob.DOWNLOAD_Video.mkdirs();
        // The database files are deleted so that each test starts with an empty private store.
        Glob.mSdCard111.mkdirs();
        new File(g_DBHelper.DATABASEPATH).delete();
        Glob.SAVE_DATABASE.delete();
        // Dates: newer and clip are on 14 Nov (newer one minute later), older on 10 Nov, trip on 9
        // Nov. Newest first this gives newer, clip, older, trip across three day sections.
        older = AppHost.addPhoto("DCIM/Camera", "older.jpg", Color.RED, noon(2023, 11, 10));
        newer = AppHost.addPhoto("DCIM/Camera", "newer.jpg", Color.GREEN, noon(2023, 11, 14) + 60_000);
        trip = AppHost.addPhoto("Pictures/Trips", "trip.jpg", Color.BLUE, noon(2023, 11, 9));
        clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The video is 64 zero bytes; only its .mp4 name and date are checked.
            out.write(new byte[64]);
        }
        clip.setLastModified(noon(2023, 11, 14));
    }

    private static long noon(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so only the fields set next count. Months are
        // zero-based, so noon(2023, 11, 10) is 10 Nov 2023 at 12:00 local time.
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    /** Runs the background work and the main looper until both are quiet. */
    private void settle() {
        // Each round may start work for the other side (a background result posts to main, and
        // main may start more), so a fixed ten rounds are run.
        for (int i = 0; i < 10; i++) {
            background.runAll();
            ShadowLooper.idleMainLooper();
        }
    }

    private MainActivity openMoments() {
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        layOut();
        return main;
    }

    private static void layOut() {
        View grid = TimeLineFragment.binding.rvTimeLine;
        // An exact 480 by 1600 size lays out all seven rows; without it getChildAt returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
    }

    /** The grid's view at an adapter position: a day's header comes before its cells. */
    private static View cell(int adapterPosition) {
        View view = TimeLineFragment.binding.rvTimeLine.getChildAt(adapterPosition);
        // A child index equals its adapter position only while nothing is scrolled; the assertion
        // checks that.
        assertEquals(adapterPosition, TimeLineFragment.binding.rvTimeLine.getChildAdapterPosition(view));
        return view;
    }

    private static List<String> momentNames() {
        List<String> names = new ArrayList<>();
        for (superCustomMedia media : g_Constants.MOMENT_LIST) {
            names.add(new File(media.getMediaPath()).getName());
        }
        return names;
    }

    /** The grid position of a moment: each day's header comes before its cells. */
    private static int positionOf(String name) {
        // Worked case: older.jpg is index 2 and the sections hold 2, 1 and 1 items. That adds 1
        // (seen 2), adds 1 more since 2 >= 2 (seen 3), then stops, giving 4. A missing name gives
        // -1.
        int index = momentNames().indexOf(name);
        int position = index;
        int seen = 0;
        for (int i = 0; i < g_Constants.superSectionList.size() && index >= seen; i++) {
            position++;
            seen += g_Constants.superSectionList.get(i).getItemCount();
        }
        return position;
    }

    /** Long-presses the cell at the adapter position, then picks the action-mode menu item. */
    private void select(int adapterPosition, int menuId) {
        // A long press starts the action mode with this cell selected.
        cell(adapterPosition).findViewById(R.id.imgView).performLongClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(TimeLineFragment.actionMode);
        // The menu item's handler runs directly, with no toolbar tap needed.
        TimeLineFragment.actionMode.getMenu().performIdentifierAction(menuId, 0);
        settle();
    }

    @Test
    public void momentsListEveryPhotoAndVideoOpenTheViewerAndRefresh() throws Exception {
        MainActivity main = openMoments();

        assertEquals(List.of("newer.jpg", "clip.mp4", "older.jpg", "trip.jpg"), momentNames());
        assertEquals(View.VISIBLE, TimeLineFragment.binding.rvTimeLine.getVisibility());
        // Header, newer, clip, header, older, header, trip.
        assertEquals(7, TimeLineFragment.binding.rvTimeLine.getAdapter().getItemCount());
        // Position 2 is the clip, so its video badge shows.
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.imgVideo).getVisibility());

        cell(1).findViewById(R.id.imgView).performClick();
        Intent viewer = AppHost.nextStarted(main);
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("moment", viewer.getStringExtra("image_type"));
        // The viewer gets the index in the moment list (0, newer), not the adapter position 1.
        assertEquals(0, viewer.getIntExtra(g_Constants.INT_position, -1));

        // A photo taken meanwhile comes in with a pull on the list.
        AppHost.addPhoto("DCIM/Camera", "fresh.jpg", Color.YELLOW, noon(2023, 11, 15));
        SwipeRefreshLayout swipe = TimeLineFragment.binding.swipeTime;
        swipe.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // A drag from y 10 to 900 pulls far enough to start a refresh.
        swipe.onTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 100, 900, 0));
        settle();
        assertEquals("fresh.jpg", momentNames().get(0));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void deleteSendsTheSelectionToTheBin() {
        MainActivity main = openMoments();
        select(positionOf("older.jpg"), R.id.menu_delete);

        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Deleting asks the system for confirmation with request code 1231; the test's
        // MediaProvider accepts it and RESULT_OK is fed back.
        assertEquals(1231, request.requestCode);
        assertTrue(MediaProvider.confirm(request.intent));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();

        assertFalse(older.exists());
        // In the system's bin: a hidden ".trashed-" file the bin screen lists.
        assertEquals(1, older.getParentFile().list((dir, name) -> name.startsWith(".trashed-") && name.endsWith("older.jpg")).length);
        assertFalse(momentNames().contains("older.jpg"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text_message);
        assertEquals(main.getString(R.string.toast_add_bin), toast.getText().toString());
    }

    @Test
    public void copyAndMoveToAnAlbum() {
        openMoments();
        select(positionOf("older.jpg"), R.id.menu_copy);
        pickAlbum("Trips");
        assertTrue(older.exists());
        assertTrue(new File(trip.getParentFile(), "older.jpg").exists());

        // The copy rebuilt the grid, so it is laid out again before the next cell is looked up.
        layOut();
        select(positionOf("newer.jpg"), R.id.menu_move);
        pickAlbum("Trips");
        assertFalse(newer.exists());
        assertTrue(new File(trip.getParentFile(), "newer.jpg").exists());
        assertTrue(momentNames().contains("newer.jpg"));
        // Four originals plus the copy; the moved file is still listed, now from the Trips folder.
        assertEquals(5, momentNames().size());
    }

    private void pickAlbum(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView folders = sheet.findViewById(R.id.lvFolder);
        for (int i = 0; i < g_Constants.superAlbumListNew.size(); i++) {
            // Albums are matched by the parent folder name of their media path, and the list index
            // is the grid position clicked.
            if (new File(g_Constants.superAlbumListNew.get(i).getMediaPath()).getParentFile().getName().equals(name)) {
                folders.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no album " + name);
    }

    @Test
    public void hideMovesTheSelectionToPrivate() {
        MainActivity main = openMoments();
        // OneTime "1" is the flag the first pin setup writes; it is set here before hiding.
        g_SharedPref.setSharedPrefData(main, "OneTime", "1");
        select(positionOf("older.jpg"), R.id.menu_private);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        settle();

        assertFalse(older.exists());
        // The hidden photo is recorded as one row in the private table.
        assertEquals(1, new g_DBHelper(main).getPrivateData().size());
        assertFalse(momentNames().contains("older.jpg"));
    }

    @Test
    public void shareSendsTheSelectedFiles() {
        MainActivity main = openMoments();
        select(positionOf("newer.jpg"), R.id.menu_share);

        Intent share = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // Only the selected photo is sent, as a stream URI ending in its name.
        assertTrue(streams.get(0).toString().endsWith("newer.jpg"));
    }
}
