/*
 * Drives the recycle bin end to end: photos are trashed through the moments screen's delete or the
 * trash helper, and the bin screen, opened from the home menu or from Settings, lists them.
 * Restore, delete for good and empty bin each send a system request. The media change happens only
 * when allow confirms it and returns RESULT_OK; a cancelled result leaves everything as it was.
 * countImages queries with QUERY_ARG_MATCH_TRASHED to count the rows the gallery sees and the rows
 * the bin holds. setUp resets the bin's static action mode, the restore flag and the static media
 * lists, because statics outlive activities from one test to the next.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.providers.media.MediaProvider;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerShowActivity;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recycle bin: media moved to the bin are listed (API 35: the trashed rows), and
 * restore (request 1221), delete for good and empty bin act on them once the user allows the
 * system request.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinJobTest {

    /**
     * Three photos 100 seconds apart: red oldest, blue newest.
     */
    private File red;
    private File green;
    private File blue;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // The bin's delete task runs its background step at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // actionMode is static and would otherwise carry a selection over from an earlier test,
        // breaking assertNull and the next long-press.
        RecyclerBinActivity.actionMode = null;
        // The app's database folder, new for each test (Glob keeps its paths from the first one).
        Glob.DOWNLOAD_Video.mkdirs();
        Glob.mSdCard111.mkdirs();
        // Restore_click is static; the viewer test expects false after the bin reloads, so each
        // test starts from false.
        Glob.Restore_click = false;
        // A new app process: the media lists it keeps in statics start empty.
        g_Constants.MOMENT_LIST.clear();
        g_Constants.CUSTOM_MEDIA_ARRAY_LIST.clear();
        red = AppHost.addPhoto("DCIM/Camera", "red.jpg", Color.RED, 1_700_000_000_000L);
        green = AppHost.addPhoto("DCIM/Camera", "green.jpg", Color.GREEN, 1_700_000_100_000L);
        blue = AppHost.addPhoto("DCIM/Camera", "blue.jpg", Color.BLUE, 1_700_000_200_000L);
    }

    @Test
    public void photosDeletedFromMomentsAreRestoredDeletedForGoodAndEmptiedInTheBin() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, moments().size());

        // Moments: long-press one photo, tap the other two, delete; the user allows the request.
        ViewGroup grid = TimeLineFragment.binding.rvTimeLine;
        // The grid is laid out so its children exist. Children 1 to 3 hold the three photos: a
        // long-press starts the selection and the two clicks add to it, so all three are deleted.
        layOut(grid);
        grid.getChildAt(1).findViewById(R.id.imgView).performLongClick();
        grid.getChildAt(2).findViewById(R.id.imgView).performClick();
        grid.getChildAt(3).findViewById(R.id.imgView).performClick();
        TimeLineFragment.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the user allows the request, no untrashed photo rows are left.
        allow(main, shadowOf(main).getNextStartedActivityForResult());
        assertEquals(0, countImages(MediaStore.MATCH_EXCLUDE));

        // Home menu: the bin lists the trashed photos.
        AppHost.click(main, R.id.img_menu);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rel_bin).performClick();
        Intent next = AppHost.nextStarted(main);
        assertEquals(RecyclerBinActivity.class.getName(), next.getComponent().getClassName());
        // Home is paused and stopped as it would be when the bin covers it, so restart later
        // reloads the moments.
        home.pause().stop();
        RecyclerBinActivity bin = (RecyclerBinActivity) AppHost.start(next);
        assertEquals(3, RecyclerBinActivity.adapter.getItemCount());
        assertEquals(View.GONE, bin.noMediaLayout.getVisibility());

        // Restore: the first cell's photo gets its name back and leaves the bin.
        MediaFile restored = (MediaFile) bin.mediaFiles.get(0);
        ShadowActivity.IntentForResult request = chooseAndAct(bin, 0, R.id.menu_restore);
        assertEquals(1221, request.requestCode);
        allow(bin, request);
        // The restored file sits in the same folder as the bin entry, under the item's getName();
        // the bin-entry path itself no longer exists.
        File back = new File(new File(restored.getPath()).getParentFile(), restored.getName());
        assertTrue(back.exists());
        assertFalse(new File(restored.getPath()).exists());
        assertEquals(2, RecyclerBinActivity.adapter.getItemCount());
        assertFalse(bin.mediaFiles.contains(restored));

        // Delete for good: the file and its row are gone.
        MediaFile deleted = (MediaFile) bin.mediaFiles.get(0);
        // The bin's delete sends REQUEST_CODE_DELETE rather than 1221. Once allowed, the file is
        // gone and one trashed row is left.
        request = chooseAndAct(bin, 0, R.id.menu_delete);
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        allow(bin, request);
        assertFalse(new File(deleted.getPath()).exists());
        assertEquals(1, RecyclerBinActivity.adapter.getItemCount());
        assertEquals(1, countImages(MediaStore.MATCH_ONLY));

        // Empty bin: every item is chosen and deleted; the empty view shows.
        longPress(bin, 0);
        RecyclerBinActivity.actionMode.getMenu().performIdentifierAction(R.id.menu_empty_bin, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rel_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        allow(bin, shadowOf(bin).getNextStartedActivityForResult());
        assertEquals(0, RecyclerBinActivity.adapter.getItemCount());
        assertEquals(0, countImages(MediaStore.MATCH_ONLY));
        assertEquals(View.VISIBLE, bin.noMediaLayout.getVisibility());
        assertEquals(1, red.getParentFile().list().length);

        // Back home, Moments show the restored photo again.
        home.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(back.getPath()), moments());
    }

    @Test
    public void viewerRestoresAndDeletesTheShownItemAndTheBinReloads() {
        trash(red, green, blue);
        ActivityController<RecyclerBinActivity> binScreen =
                Robolectric.buildActivity(RecyclerBinActivity.class, fromSettings()).setup();
        RecyclerBinActivity bin = binScreen.get();
        layOut(bin);
        // A tap opens RecyclerShowActivity at wposition 0, and the bin stores a wpList11 default
        // preference before doing so.
        bin.recyclerView.getChildAt(0).performClick();
        Intent open = AppHost.nextStarted(bin);
        assertEquals(RecyclerShowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("wposition", -1));
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(bin).getString("wpList11", null));
        binScreen.pause().stop();

        RecyclerShowActivity viewer = (RecyclerShowActivity) AppHost.start(open);
        MediaFile shown = (MediaFile) viewer.mediaFiles.get(0);
        // Restore in the viewer sends request 1221. Once allowed, the shown file is back under its
        // name and the viewer's list drops to two.
        AppHost.click(viewer, R.id.img_restore);
        ShadowActivity.IntentForResult request = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(1221, request.requestCode);
        allow(viewer, request);
        assertTrue(new File(new File(shown.getPath()).getParentFile(), shown.getName()).exists());
        assertEquals(2, viewer.mediaFiles.size());

        // Read after the restore, when the pager's current item is the next file.
        MediaFile next = (MediaFile) viewer.mediaFiles.get(viewer.viewPager.getCurrentItem());
        AppHost.click(viewer, R.id.img_delete);
        request = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        allow(viewer, request);
        assertFalse(new File(next.getPath()).exists());
        assertEquals(1, viewer.mediaFiles.size());

        // Back in the bin, the list is read again.
        binScreen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, RecyclerBinActivity.adapter.getItemCount());
        assertFalse(Glob.Restore_click);
    }

    @Test
    public void refusedRequestLeavesTheBinAsItWas() {
        trash(red);
        RecyclerBinActivity bin = (RecyclerBinActivity) AppHost.start(fromSettings());
        MediaFile item = (MediaFile) bin.mediaFiles.get(0);

        ShadowActivity.IntentForResult request = chooseAndAct(bin, 0, R.id.menu_restore);
        // RESULT_CANCELED without confirm changes no media. The item stays, the selection is
        // cleared and the action mode ends.
        shadowOf(bin).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(item.getPath()).exists());
        assertEquals(1, RecyclerBinActivity.adapter.getItemCount());
        assertEquals(1, countImages(MediaStore.MATCH_ONLY));
        assertEquals(0, RecyclerBinActivity.adapter.selectedItems.size());
        assertNull(RecyclerBinActivity.actionMode);
    }

    @Test
    public void emptyBinShowsTheEmptyViewAndNoSelectAction() {
        RecyclerBinActivity bin = (RecyclerBinActivity) AppHost.start(fromSettings());

        assertEquals(0, RecyclerBinActivity.adapter.getItemCount());
        assertEquals(View.VISIBLE, bin.noMediaLayout.getVisibility());
        // An empty bin shows the empty view and hides backButton1; the three untouched photos are
        // still visible to the gallery.
        assertEquals(View.INVISIBLE, bin.backButton1.getVisibility());
        assertEquals(3, countImages(MediaStore.MATCH_EXCLUDE));
    }

    /** The intent Settings sends from its bin row. */
    private static Intent fromSettings() {
        Activity settings = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppHost.click(settings, R.id.rel_bin);
        Intent next = AppHost.nextStarted(settings);
        assertEquals(RecyclerBinActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Long-presses a cell and picks an item of the selection bar; returns the system request sent. */
    private static ShadowActivity.IntentForResult chooseAndAct(RecyclerBinActivity bin, int position, int menuId) {
        longPress(bin, position);
        RecyclerBinActivity.actionMode.getMenu().performIdentifierAction(menuId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(bin).getNextStartedActivityForResult();
        assertNotNull(request);
        return request;
    }

    /** The user allows the system request: the media change is made and RESULT_OK comes back. */
    private static void allow(Activity activity, ShadowActivity.IntentForResult request) {
        // confirm must succeed before RESULT_OK is delivered; the idle then lets the activity's
        // reload finish.
        assertTrue(MediaProvider.confirm(request.intent));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void longPress(RecyclerBinActivity bin, int position) {
        // Layout comes first, because the RecyclerView has no children to long-press until it is
        // measured and laid out.
        layOut(bin);
        bin.recyclerView.getChildAt(position).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(RecyclerBinActivity bin) {
        layOut(bin.recyclerView);
    }

    private static void layOut(View view) {
        // Exact 480×1600 specs give every item in these tests a child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** The paths Moments shows. */
    private static List<String> moments() {
        List<String> paths = new ArrayList<>();
        // Reads the static MOMENT_LIST, the list the moments screen fills.
        for (superCustomMedia media : g_Constants.MOMENT_LIST) {
            paths.add(media.getMediaPath());
        }
        return paths;
    }

    /** Moves the photos to the bin as the gallery's delete does: a trash request the user allows. */
    private static void trash(File... files) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Finds each file's row id by its _data path; moveToFirst fails the test if a file has
            // no row.
            try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                    "_data=?", new String[]{file.getPath()}, null)) {
                assertTrue(cursor.moveToFirst());
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        }
        // The trash request's saved intent is confirmed directly, so the photos are trashed
        // without any screen taking part.
        PendingIntent request = MediaStore.createTrashRequest(resolver, uris, true);
        assertTrue(MediaProvider.confirm(shadowOf(request).getSavedIntent()));
    }

    /** Photo rows the gallery sees (MATCH_EXCLUDE) or the bin holds (MATCH_ONLY). */
    private static int countImages(int trashed) {
        // MATCH_EXCLUDE counts only untrashed rows and MATCH_ONLY only trashed ones, so together
        // they show on which side of the bin each photo is.
        android.os.Bundle args = new android.os.Bundle();
        args.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, trashed);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, args, null)) {
            return cursor.getCount();
        }
    }
}
