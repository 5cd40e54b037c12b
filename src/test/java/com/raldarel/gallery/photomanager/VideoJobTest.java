/*
 * Drives the app's Video tab end to end under Robolectric, using three small video files written
 * to shared storage before each test: two in Movies/Clips and one in DCIM/Holiday, each a
 * different number of days old. Each test starts MainActivity through AppHost and selects the
 * video page. It reads what the album RecyclerView and the album grid show, then acts through
 * clicks, the selection action mode, popup menus and dialogs. Background tasks run inline, and
 * idle() drains the main looper after each step, so assertions see finished work. Results are
 * checked on disk, in media rows read through the content resolver, and in the app's hide table.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Video tab: the video folders listed from the media rows, a video album opened on
 * its videos with its multi-select actions, and a video played in the player screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    /**
     * One day in milliseconds, 24*60*60*1000 = 86,400,000, used to back-date the clips.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Clips/one.mp4, three days old: the oldest file, shown second in the Clips grid by default.
     */
    private File clip1;
    /**
     * Clips/two.mp4, two days old: the newer clip, shown first in the Clips grid by default.
     */
    private File clip2;
    /**
     * Holiday/sea.mp4, one day old: the newest video overall, which puts Holiday above Clips by
     * default.
     */
    private File holiday;

    /** A small file with a video extension, which the media stand-in indexes as a video. */
    private static File addVideo(String folder, String name, long modified) throws IOException {
        // Resolves the folder under the shared storage root and creates any missing parents, so
        // nested paths such as Movies/Clips work on fresh storage.
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every video is 2048 zero bytes, so an album's size grows with its count: Holiday
            // 2048 bytes, Clips 4096.
            out.write(new byte[2048]);
        }
        // Set after the stream is closed, because writing the bytes would otherwise leave the
        // modification time at now.
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // Runs AsyncTask work inline on the calling thread, so loading and file operations finish
        // within the click that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The phone's Download and Documents folders, where the app keeps its database and backup.
        Glob.mSdCard.mkdirs();
        Glob.mSdCard111.mkdirs();
        // A fresh install: no database or backup left there by an earlier test.
        RuntimeEnvironment.getApplication().deleteDatabase(new File(Glob.DOWNLOAD_Video, "gallery2020.db").getPath());
        Glob.SAVE_DATABASE.delete();
        // A new app process: the media lists it keeps in statics start empty.
        g_Constants.PHOTO_ARRAY_LIST.clear();
        g_Constants.VIDEO_ALBUM_LIST.clear();
        g_Constants.VideoList.clear();
        VideoAlbumAdapter.videoList.clear();
        // The clips are dated relative to now (one.mp4 3 days, two.mp4 2 days, sea.mp4 1 day old),
        // so the date sorts have a fixed answer.
        long now = System.currentTimeMillis();
        clip1 = addVideo("Movies/Clips", "one.mp4", now - 3 * DAY);
        clip2 = addVideo("Movies/Clips", "two.mp4", now - 2 * DAY);
        holiday = addVideo("DCIM/Holiday", "sea.mp4", now - DAY);
    }

    /**
     * Drains the paused main looper; work posted by a click, such as adapter refreshes and
     * dialogs, runs only then.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity openVideoTab() {
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Page index 2 of the view pager is the video page; idling lets its fragment build the
        // album list.
        main.viewPager.setCurrentItem(2);
        idle();
        return main;
    }

    /**
     * Row labels in screen order, each as the album name plus its count text, e.g. "Clips 2
     * videos".
     */
    private static List<String> shownVideoAlbums() {
        RecyclerView list = VideoAlbumFragment.instance.recyclerView;
        // Measuring and laying out at 480 by 2000 pixels makes the RecyclerView bind its rows;
        // without this, getChildCount stays 0 and the list would read as empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.txtAlbum)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtCount)).getText());
        }
        return shown;
    }

    /**
     * By default Holiday, whose video is newer, sits above Clips, so row 1 is Clips; the intent
     * its click produces is started by hand.
     */
    private VideoItemActivity openClips() {
        MainActivity main = openVideoTab();
        assertEquals(List.of("Holiday 1 videos", "Clips 2 videos"), shownVideoAlbums());
        VideoAlbumFragment.instance.recyclerView.getChildAt(1).performClick();
        Intent open = AppHost.nextStarted(main);
        assertEquals(VideoItemActivity.class.getName(), open.getComponent().getClassName());
        return (VideoItemActivity) AppHost.start(open);
    }

    private static ResizableGridView grid(VideoItemActivity album) {
        return (ResizableGridView) album.views.gvAlbumItem;
    }

    /** The videos the album's grid shows (its adapter draws VIDEO_LIST by position). */
    private static List<String> shownVideos(VideoItemActivity album) {
        List<String> names = new ArrayList<>();
        // Counts come from the grid's adapter but names from the static VIDEO_LIST, so the result
        // holds only while the two stay in step.
        for (int i = 0; i < grid(album).getAdapter().getCount(); i++) {
            names.add(new File(g_Constants.VIDEO_LIST.get(i).getMediaPath()).getName());
        }
        return names;
    }

    @Test
    public void videoTabListsFoldersAndAVideoPlays() {
        VideoItemActivity album = openClips();
        assertEquals("Clips", album.views.tvTooltitle.getText().toString());
        assertEquals(List.of("two.mp4", "one.mp4"), shownVideos(album));

        // Position 1 is one.mp4, the older clip, so the player must receive clip1's path.
        grid(album).performItemClick(null, 1, 1);
        Intent play = AppHost.nextStarted(album);
        assertEquals(SingleVideoPlayerNewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(clip1.getPath(), play.getStringExtra("video_path"));

        // Gives that path a 60,000 ms duration and no preparation delay, so the shadow MediaPlayer
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip1.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<SingleVideoPlayerNewActivity> controller = Robolectric.buildActivity(SingleVideoPlayerNewActivity.class, play).setup();
        idle();
        SingleVideoPlayerNewActivity player = controller.get();
        assertTrue(player.player.isPlaying());
        assertEquals(60_000, player.player.getDuration());

        // One forward tap must move the position to at least 5,000 ms from the start.
        player.findViewById(R.id.iv_video_forward).performClick();
        idle();
        int afterForward = player.player.getCurrentPosition();
        assertTrue("at " + afterForward, afterForward >= 5000);

        // Leaving the screen pauses the video; coming back plays on from where it was.
        controller.pause().stop();
        idle();
        assertFalse(player.player.isPlaying());
        controller.restart().start().resume();
        idle();
        assertTrue(player.player.isPlaying());
        // The position after returning is no earlier than before leaving, so playback did not
        // restart from 0.
        assertTrue(player.player.getCurrentPosition() >= afterForward);
    }

    /** Long-press selection of the video at {@code position}, then the action bar item {@code item}. */
    private static void selectAndPick(VideoItemActivity album, int position, int item) {
        // Checking a grid item starts the app's selection action mode; the item is then fired from
        // that mode's menu.
        grid(album).setItemChecked(position, true);
        idle();
        album.actionMode.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Index of the named album in VideoList, or -1. The tests use it as the row position in the
     * copy/move folder dialog, which relies on that dialog listing albums in VideoList order.
     */
    private static int indexOfVideoAlbum(String name) {
        for (int i = 0; i < g_Constants.VideoList.size(); i++) {
            if (name.equals(g_Constants.VideoList.get(i).getMediaBucketName())) {
                return i;
            }
        }
        return -1;
    }

    /** The rows of the app's private list (table hide) for files that were in {@code folder}. */
    private static int hiddenFrom(com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper db, File folder) {
        // The pattern folder/% matches files anywhere under the folder, but not the folder itself.
        try (android.database.Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT * FROM hide WHERE _data LIKE ?", new String[]{folder.getPath() + "/%"})) {
            return c.getCount();
        }
    }

    private static int mediaRows(File folder) {
        // Counts media rows whose _data path lies under the folder, using the same folder/%
        // pattern.
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Files.getContentUri("external"), new String[]{"_id"},
                "_data LIKE ?", new String[]{folder.getPath() + "/%"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void videosCopyMoveToAnotherAlbumAndGoToTheBinOrPrivate() {
        com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.setSharedPrefData(RuntimeEnvironment.getApplication(), "OneTime", "1");
        VideoItemActivity album = openClips();
        File holidayDir = holiday.getParentFile();

        // Position 0 is two.mp4; copying it into Holiday must leave the original in place.
        selectAndPick(album, 0, R.id.menu_copy);
        ((android.widget.GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder))
                .performItemClick(null, indexOfVideoAlbum("Holiday"), 0);
        idle();
        assertTrue(clip2.exists());
        assertTrue(new File(holidayDir, "two.mp4").exists());

        // After the copy the grid still shows two.mp4 then one.mp4, so position 1 is one.mp4,
        // which the move takes out of Clips.
        selectAndPick(album, 1, R.id.menu_move);
        ((android.widget.GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder))
                .performItemClick(null, indexOfVideoAlbum("Holiday"), 0);
        idle();
        assertFalse(clip1.exists());
        assertTrue(new File(holidayDir, "one.mp4").exists());
        // Holiday now holds sea.mp4, the copied two.mp4 and the moved one.mp4, giving three media
        // rows.
        assertEquals(3, mediaRows(holidayDir));
        assertEquals(List.of("two.mp4"), shownVideos(album));

        // Only two.mp4 remains, at position 0; making it private removes the file and its media
        // row and adds one hide row whose path was under Clips.
        selectAndPick(album, 0, R.id.menu_private);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        idle();
        assertFalse(clip2.exists());
        assertEquals(0, mediaRows(clip2.getParentFile()));
        com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper db = new com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper(album);
        // clip1's parent is the Clips folder, the one clip2 was in.
        assertEquals(1, hiddenFrom(db, clip1.getParentFile()));
    }

    @Test
    public void deletedVideosGoToTheBinOnceAllowed() {
        VideoItemActivity album = openClips();
        // Position 0 is two.mp4. The delete is requested by an activity started for result under
        // REQUEST_CODE_DELETE, which is confirmed and answered with RESULT_OK before the outcome
        // is checked.
        selectAndPick(album, 0, R.id.menu_delete);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        assertTrue(com.android.providers.media.MediaProvider.confirm(request.intent));
        shadowOf(album).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertFalse(clip2.exists());
        assertTrue(clip1.exists());
        assertEquals(1, mediaRows(clip1.getParentFile()));
        // Only one.mp4 is left, both on disk and in the grid's list.
        assertEquals(List.of("one.mp4"), shownVideos(album));
    }

    /** Opens the ⋮ menu of the video album row at {@code row} and picks {@code item}. */
    private static void albumMenu(int row, int item) {
        // Taps the row's more button, then fires the item on the latest popup menu; the assert
        // fails if the menu does not handle that id.
        VideoAlbumFragment.instance.recyclerView.getChildAt(row).findViewById(R.id.imgMore).performClick();
        idle();
        assertTrue(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0));
        idle();
    }

    @Test
    public void albumMenuHidesOrDeletesAVideoAlbum() {
        com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.setSharedPrefData(RuntimeEnvironment.getApplication(), "OneTime", "1");
        MainActivity main = openVideoTab();
        // Lays the list out so rows exist for albumMenu to click.
        shownVideoAlbums();
        // Row 1 is Clips; hiding it moves both clips into the hide table and drops the album from
        // the list.
        albumMenu(1, R.id.add_to_private);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        idle();
        assertFalse(clip1.exists());
        assertFalse(clip2.exists());
        assertEquals(0, mediaRows(clip1.getParentFile()));
        com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper db = new com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper(main);
        assertEquals(2, hiddenFrom(db, clip1.getParentFile()));
        assertEquals(List.of("Holiday 1 videos"), shownVideoAlbums());

        // With Clips gone, Holiday is row 0.
        albumMenu(0, R.id.delete);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        assertTrue(com.android.providers.media.MediaProvider.confirm(request.intent));
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertFalse(holiday.exists());
        assertEquals(0, mediaRows(holiday.getParentFile()));
    }

    @Test
    public void theListLayoutsAlbumMenuDeletesAVideoAlbumToo() {
        // Switches the album list to the listVideo layout before the tab opens; the rows must
        // still read the same.
        com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.setViewtypeVideo(RuntimeEnvironment.getApplication(), "listVideo");
        MainActivity main = openVideoTab();
        assertEquals(List.of("Holiday 1 videos", "Clips 2 videos"), shownVideoAlbums());
        albumMenu(0, R.id.delete);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        assertTrue(com.android.providers.media.MediaProvider.confirm(request.intent));
        // Here the file is checked right after confirm, with no result delivered to the activity.
        assertFalse(holiday.exists());
    }

    @Test
    public void eachSortOrdersTheVideoAlbums() {
        openVideoTab();
        AppHost.assertButtonsShown(VideoAlbumFragment.instance.getView(), R.id.lin_menu);
        // Holiday: 1 video, 1 day old; Clips: 2 videos, newest 2 days old.
        String holidayRow = "Holiday 1 videos";
        String clipsRow = "Clips 2 videos";
        // Name sorts compare Clips and Holiday alphabetically. Size sorts compare 1 video against
        // 2 (2048 against 4096 bytes). Date sorts use each album's newest video, Clips 2 days old
        // and Holiday 1 day old, so ascending puts Clips first.
        for (Object[] pick : new Object[][]{
                {R.id.txt_name_asc, List.of(clipsRow, holidayRow)},
                {R.id.txt_name_dec, List.of(holidayRow, clipsRow)},
                {R.id.txt_size_asc, List.of(holidayRow, clipsRow)},
                {R.id.txt_size_dec, List.of(clipsRow, holidayRow)},
                {R.id.date_ASC, List.of(clipsRow, holidayRow)},
                {R.id.date_DESC, List.of(holidayRow, clipsRow)}}) {
            // Each round opens the sort dialog, picks an option, confirms with lin_ok and reads
            // the reordered rows.
            VideoAlbumFragment.instance.getView().findViewById(R.id.ivSort).performClick();
            idle();
            VideoAlbumFragment.instance.loadingDialog.findViewById((Integer) pick[0]).performClick();
            VideoAlbumFragment.instance.loadingDialog.findViewById(R.id.lin_ok).performClick();
            idle();
            assertEquals(pick[1], shownVideoAlbums());
        }
    }

    @Test
    public void albumVideosFollowTheChosenSort() {
        VideoItemActivity album = openClips();
        // one.mp4 is 3 days old and two.mp4 is 2, so the name and date orders agree.
        for (Object[] pick : new Object[][]{
                {R.id.txt_name_asc, List.of("one.mp4", "two.mp4")},
                {R.id.txt_name_dec, List.of("two.mp4", "one.mp4")},
                {R.id.date_ASC, List.of("one.mp4", "two.mp4")},
                {R.id.date_DESC, List.of("two.mp4", "one.mp4")}}) {
            album.views.imgSort.performClick();
            // The album's sort dialog is held in copyMoveDialog.
            album.copyMoveDialog.findViewById((Integer) pick[0]).performClick();
            album.copyMoveDialog.findViewById(R.id.lin_ok).performClick();
            idle();
            assertEquals(pick[1], shownVideos(album));
        }
        // The last pick was date_DESC, so that is the stored video album sort after the loop.
        assertEquals(com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.DATE_DESC,
                com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.getVideoAlbumListSort(album));
    }
}
