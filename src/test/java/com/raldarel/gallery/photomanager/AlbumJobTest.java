/*
 * Drives the Album tab and an opened album through their real views under Robolectric. setUp gives
 * each test fresh storage, no database and empty static media lists, then adds three dated photos:
 * Camera a.jpg and b.jpg, and Trips c.jpg. After every click the tests drain the main looper with
 * idle, then check files on disk, media-store rows, the hide table, started intents, or the rows
 * that are shown. The helpers read the list by forcing a layout and reach the Camera album as row
 * 1, below Trips.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Album tab: the photo folders listed from the media rows with their counts, grid or
 * list, sorted as the user picks, an album's menu (hide, delete), and an album opened on its own
 * photos with their sort and multi-select actions (copy, move, new album, delete, hide, share).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {

    /**
     * One day is 86,400,000 ms; photos are dated in whole days back from now, so their age order
     * is fixed.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private File camA;
    private File camB;
    private File trip;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // AsyncTask work runs inline on the calling thread, so loading and file jobs finish within
        // the click or idle that starts them.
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
        // The ages are a.jpg 3 days, b.jpg 2 days and c.jpg 1 day, so Camera's newest photo is
        // older than Trips'.
        long now = System.currentTimeMillis();
        camA = AppHost.addPhoto("DCIM/Camera", "a.jpg", Color.RED, now - 3 * DAY);
        camB = AppHost.addPhoto("DCIM/Camera", "b.jpg", Color.GREEN, now - 2 * DAY);
        trip = AppHost.addPhoto("Pictures/Trips", "c.jpg", Color.BLUE, now - DAY);
    }

    /** Starts the app's home screen and turns to the Album tab. */
    private MainActivity openAlbumTab() {
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.viewPager.setCurrentItem(1);
        idle();
        return main;
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, so posted UI work has happened before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The album names and count labels the tab's list shows, top to bottom. */
    private static List<String> shownAlbums() {
        RecyclerView list = AlbumFragment.instance.binding.recyclerView;
        // A forced measure and layout at 480×2000 px makes the RecyclerView create its rows as
        // children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each entry joins the name and the count label with a space, for example "Camera 2
            // item" in grid mode.
            shown.add(((TextView) row.findViewById(R.id.txtAlbum)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtCount)).getText());
        }
        return shown;
    }

    @Test
    public void albumTabListsFoldersAndOpensOneOnItsPhotos() {
        MainActivity main = openAlbumTab();
        // Trips is listed above Camera, so row 1 is Camera; later helpers rely on this.
        assertEquals(List.of("Trips 1 item", "Camera 2 item"), shownAlbums());

        // Clicking the row's llMain area is expected to start the album screen for Camera.
        AlbumFragment.instance.binding.recyclerView.getChildAt(1).findViewById(R.id.llMain).performClick();
        Intent open = AppHost.nextStarted(main);
        assertEquals(FolderImageItemActivity.class.getName(), open.getComponent().getClassName());
        FolderImageItemActivity album = (FolderImageItemActivity) AppHost.start(open);
        assertEquals("Camera", album.titleView.getText().toString());
        assertEquals(2, album.gridView.getAdapter().getCount());
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            paths.add(((com.raldarel.gallery.photomanager.ModelClass.superCustomMedia) album.gridView.getAdapter().getItem(i)).getMediaPath());
        }
        // b.jpg, which is 2 days old, comes before a.jpg, which is 3 days old.
        assertEquals(List.of(camB.getPath(), camA.getPath()), paths);

        // The viewer is given the tapped index, not a path; position 1 here is a.jpg.
        album.gridView.performItemClick(null, 1, 1);
        Intent viewer = AppHost.nextStarted(album);
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("album", viewer.getStringExtra("image_type"));
        assertEquals(1, viewer.getIntExtra(g_Constants.INT_position, -1));
    }

    /** Picks a sort in the tab's sort sheet and presses OK. */
    private static void sortBy(MainActivity main, int option) {
        // The sheet is read from AlbumFragment.instance.dialog after idle, once the click has
        // shown it.
        AlbumFragment.instance.binding.sortButton.performClick();
        idle();
        android.app.Dialog sheet = AlbumFragment.instance.dialog;
        sheet.findViewById(option).performClick();
        sheet.findViewById(R.id.lin_ok).performClick();
        idle();
    }

    @Test
    public void eachSortOrdersTheAlbumsAndIsKept() throws Exception {
        // d.jpg and e.jpg are 5 and 6 days old, so Trips rises to 3 photos while its newest stays
        // 1 day old.
        AppHost.addPhoto("Pictures/Trips", "d.jpg", Color.BLUE, System.currentTimeMillis() - 5 * DAY);
        AppHost.addPhoto("Pictures/Trips", "e.jpg", Color.BLUE, System.currentTimeMillis() - 6 * DAY);
        // Trips: 3 photos, newest 1 day old; Camera: 2 photos, newest 2 days old.
        MainActivity main = openAlbumTab();
        String trips = "Trips 3 item";
        String camera = "Camera 2 item";
        // Each ascending sort puts Camera first: C before T by name, 2 before 3 by count, and a
        // newest photo 2 days old before one 1 day old; each descending sort gives the reverse.
        sortBy(main, R.id.txt_name_asc);
        assertEquals(List.of(camera, trips), shownAlbums());
        sortBy(main, R.id.txt_name_dec);
        assertEquals(List.of(trips, camera), shownAlbums());
        sortBy(main, R.id.txt_size_asc);
        assertEquals(List.of(camera, trips), shownAlbums());
        sortBy(main, R.id.txt_size_dec);
        assertEquals(List.of(trips, camera), shownAlbums());
        sortBy(main, R.id.date_ASC);
        assertEquals(List.of(camera, trips), shownAlbums());
        assertEquals(main.getString(R.string.lbl_last_modify_asc), AlbumFragment.instance.binding.sortLabel.getText().toString());
        sortBy(main, R.id.date_DESC);
        assertEquals(List.of(trips, camera), shownAlbums());
        // The last choice is stored in the shared preferences as DATE_DESC, so it outlasts this
        // screen.
        assertEquals(com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.DATE_DESC,
                com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.getSort(main));
    }

    /** Opens the ⋮ menu of the album row at {@code row} and picks {@code item}. */
    private static void albumMenu(int row, int item) {
        AlbumFragment.instance.binding.recyclerView.getChildAt(row).findViewById(R.id.imgMore).performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A true result shows that the popup has this item and ran it.
        assertTrue(popup.getMenu().performIdentifierAction(item, 0));
        idle();
    }

    /** The rows of the app's private list (table hide) for files that were in {@code folder}. */
    private static int hiddenFrom(com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper db, File folder) {
        try (android.database.Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT * FROM hide WHERE _data LIKE ?", new String[]{folder.getPath() + "/%"})) {
            return c.getCount();
        }
    }

    private static int mediaRows(File folder) {
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Files.getContentUri("external"), new String[]{"_id"},
                "_data LIKE ?", new String[]{folder.getPath() + "/%"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void hidingAnAlbumMovesItsPhotosToThePrivateList() {
        com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.setSharedPrefData(RuntimeEnvironment.getApplication(), "OneTime", "1");
        MainActivity main = openAlbumTab();
        // The layout pass creates the rows, so albumMenu can reach row 1.
        shownAlbums();
        albumMenu(1, R.id.add_to_private);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        idle();

        assertFalse(camA.exists());
        assertFalse(camB.exists());
        // a.jpg and b.jpg are gone, but the Camera folder still holds two files under 30-character
        // names, and the media store lists nothing there.
        String[] left = camA.getParentFile().list();
        assertEquals(2, left.length);
        assertEquals(30, left[0].length());
        assertEquals(0, mediaRows(camA.getParentFile()));
        com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper db = new com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper(main);
        assertEquals(2, hiddenFrom(db, camA.getParentFile()));
        // With both photos hidden, the tab no longer lists Camera.
        assertEquals(List.of("Trips 1 item"), shownAlbums());
    }

    @Test
    public void deletingAnAlbumSendsItsPhotosToTheBinOnceAllowed() {
        MainActivity main = openAlbumTab();
        shownAlbums();
        albumMenu(1, R.id.delete);
        // Deletion goes through an activity started for result with REQUEST_CODE_DELETE; the files
        // are checked only after its RESULT_OK reply is delivered to main.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(com.raldarel.gallery.photomanager.utilsClasses.Glob.REQUEST_CODE_DELETE, request.requestCode);
        assertTrue(com.android.providers.media.MediaProvider.confirm(request.intent));
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        idle();

        assertFalse(camA.exists());
        assertFalse(camB.exists());
        // Only the chosen album's photos go; Trips' c.jpg remains.
        assertTrue(trip.exists());
        assertEquals(0, mediaRows(camA.getParentFile()));
        assertEquals(List.of("Trips 1 item"), shownAlbums());
    }

    /** Opens the Camera album from the tab, as a tap on its row does. */
    private FolderImageItemActivity openCamera() {
        MainActivity main = openAlbumTab();
        // Lays out the rows so that getChildAt(1), the Camera row, exists.
        shownAlbums();
        AlbumFragment.instance.binding.recyclerView.getChildAt(1).findViewById(R.id.llMain).performClick();
        return (FolderImageItemActivity) AppHost.start(AppHost.nextStarted(main));
    }

    private static List<String> shownPhotos(FolderImageItemActivity album) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < album.gridView.getAdapter().getCount(); i++) {
            names.add(new File(((com.raldarel.gallery.photomanager.ModelClass.superCustomMedia)
                    album.gridView.getAdapter().getItem(i)).getMediaPath()).getName());
        }
        return names;
    }

    /** Long-press selection of the photo at {@code position}, then the action bar item {@code item}. */
    private static void selectAndPick(FolderImageItemActivity album, int position, int item) {
        // Checking the item reproduces the long press; after idle, the static
        // FolderImageItemActivity.actionMode is expected to hold the action bar whose menu is
        // used.
        album.gridView.setItemChecked(position, true);
        idle();
        FolderImageItemActivity.actionMode.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static int indexOfAlbum(String name) {
        for (int i = 0; i < g_Constants.superAlbumListNew.size(); i++) {
            // The folder dialog is clicked at this index, so its items are taken to follow the
            // order of superAlbumListNew.
            if (name.equals(g_Constants.superAlbumListNew.get(i).getMediaBucketName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void photosCopyAndMoveToAnotherAlbum() {
        FolderImageItemActivity album = openCamera();
        assertEquals(List.of("b.jpg", "a.jpg"), shownPhotos(album));

        // Position 0 is b.jpg; copying leaves it in Camera and adds a copy in Trips.
        selectAndPick(album, 0, R.id.menu_copy);
        android.widget.GridView folders = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder);
        folders.performItemClick(null, indexOfAlbum("Trips"), 0);
        idle();
        assertTrue(camB.exists());
        assertTrue(new File(trip.getParentFile(), "b.jpg").exists());

        // Position 1 is still a.jpg, because the copy did not change Camera.
        selectAndPick(album, 1, R.id.menu_move);
        folders = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder);
        folders.performItemClick(null, indexOfAlbum("Trips"), 0);
        idle();
        assertFalse(camA.exists());
        assertTrue(new File(trip.getParentFile(), "a.jpg").exists());
        assertEquals(List.of("b.jpg"), shownPhotos(album));
        // Camera keeps b.jpg only, and Trips counts c.jpg, the copied b.jpg and the moved a.jpg, 3
        // in all.
        assertEquals(1, mediaRows(camA.getParentFile()));
        assertEquals(3, mediaRows(trip.getParentFile()));
    }

    @Test
    public void photosGoToTheBinOrThePrivateList() {
        com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.setSharedPrefData(RuntimeEnvironment.getApplication(), "OneTime", "1");
        FolderImageItemActivity album = openCamera();

        // Position 0 is b.jpg; it goes through the same delete request and RESULT_OK reply as a
        // whole album.
        selectAndPick(album, 0, R.id.menu_delete);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(album).getNextStartedActivityForResult();
        assertTrue(com.android.providers.media.MediaProvider.confirm(request.intent));
        shadowOf(album).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertFalse(camB.exists());
        assertEquals(List.of("a.jpg"), shownPhotos(album));

        // After the deletion, a.jpg has moved up to position 0.
        selectAndPick(album, 0, R.id.menu_private);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        idle();
        assertFalse(camA.exists());
        assertEquals(0, mediaRows(camA.getParentFile()));
        com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper db = new com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper(album);
        // The one hide row under Camera is a.jpg.
        assertEquals(1, hiddenFrom(db, camA.getParentFile()));
    }

    @Test
    public void albumPhotosFollowTheChosenSort() {
        FolderImageItemActivity album = openCamera();
        // Each pair holds a sort option and the order it must produce; the last one, date_ASC, is
        // what ends up saved.
        for (Object[] pick : new Object[][]{
                {R.id.txt_name_dec, List.of("b.jpg", "a.jpg")},
                {R.id.txt_name_asc, List.of("a.jpg", "b.jpg")},
                {R.id.date_DESC, List.of("b.jpg", "a.jpg")},
                {R.id.date_ASC, List.of("a.jpg", "b.jpg")}}) {
            album.sortButton.performClick();
            album.dialog.findViewById((Integer) pick[0]).performClick();
            album.dialog.findViewById(R.id.lin_ok).performClick();
            idle();
            assertEquals(pick[1], shownPhotos(album));
        }
        // The album's sort is kept apart from the tab's: it is read with getAlbumListSort, not
        // getSort.
        assertEquals(com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.DATE_ASC,
                com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.getAlbumListSort(album));
    }

    @Test
    public void viewTypeTogglesBetweenGridAndListAndShortcutsOpenTheirScreens() {
        MainActivity main = openAlbumTab();
        AlbumFragment.instance.binding.viewTypeButton.performClick();
        idle();
        assertEquals("list", com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref.getViewtype(main));
        // In list mode the count label reads "items", against "item" in grid mode.
        assertEquals(List.of("Trips 1 items", "Camera 2 items"), shownAlbums());
        AlbumFragment.instance.binding.viewTypeButton.performClick();
        idle();
        assertEquals(List.of("Trips 1 item", "Camera 2 item"), shownAlbums());

        ((View) AlbumFragment.instance.binding.mainFunction.option2Layout).performClick();
        assertEquals(com.raldarel.gallery.photomanager.Activityy.FavouriteActivity.class.getName(),
                AppHost.nextStarted(main).getComponent().getClassName());
        ((View) AlbumFragment.instance.binding.mainFunction.option3Layout).performClick();
        assertEquals(com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity.class.getName(),
                AppHost.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void selectAllThenShareSendsEveryPhotoOfTheAlbum() {
        FolderImageItemActivity album = openCamera();
        // menu_select, picked after one photo is checked, checks both photos.
        selectAndPick(album, 0, R.id.menu_select);
        assertEquals(2, album.gridView.getCheckedItemCount());
        FolderImageItemActivity.actionMode.getMenu().performIdentifierAction(R.id.menu_share, 0);
        idle();
        Intent share = AppHost.nextStarted(album);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // One stream is sent per selected photo.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void photoMovesToANewlyNamedAlbum() {
        FolderImageItemActivity album = openCamera();
        selectAndPick(album, 1, R.id.menu_move);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateNew).performClick();
        idle();
        android.app.Dialog create = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = create.findViewById(R.id.txtNewAlbum);
        // Confirming with an empty name puts an error on the field and moves nothing.
        create.findViewById(R.id.txtDialogConfirm).performClick();
        assertEquals("Album name can not be empty!", String.valueOf(name.getError()));
        assertTrue(camA.exists());

        name.setText("Family");
        create.findViewById(R.id.txtDialogConfirm).performClick();
        idle();
        // A new album is created as a folder under Glob.mSdCard/Glob.foldername.
        File family = new File(new File(Glob.mSdCard, Glob.foldername), "Family");
        assertTrue(new File(family, "a.jpg").exists());
        assertFalse(camA.exists());
        assertEquals(List.of("b.jpg"), shownPhotos(album));
    }
}
