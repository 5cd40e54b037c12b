/*
 * Exercises the photo viewer as the timeline or the favourites list opens it, against a media
 * store and storage that AppHost sets up. setUp clears the app's databases and the slideshow flag,
 * then adds three photos whose times put blue first, green second and red third on the timeline;
 * that is why position 1 shows green and the title reads "2 of 3". The helpers load the moments
 * with DataFetcher, start the viewer, reach its pages through the static binding and mediaList,
 * and read favourites back from the database. Each test clicks through one feature, then checks
 * files on disk, media store rows, the viewer's list and what is shown.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.Activityy.SlideShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.superwidget.superCustomViewPager;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;

/**
 * The photo viewer as the moments timeline opens it: it shows the tapped photo and pages, keeps
 * favourites in the app's database, deletes through the system's request, shares, shows details,
 * renames and runs the slideshow.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerJobTest {

    /**
     * Each file has its own colour, so a test can tell from the shown bitmap which photo is on
     * screen.
     */
    private File red;
    private File green;
    private File blue;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work inline, so it has finished once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        AppHost.installMediaStore();
        AppHost.grantStorage();
        // The app's folder, which MainActivity makes at start, holds the database; each test
        // starts with no favourites.
        Glob.DOWNLOAD_Video.mkdirs();
        // Removes both database files, so no favourite or hidden row from an earlier test remains.
        new File(g_DBHelper.DATABASEPATH).delete();
        Glob.SAVE_DATABASE.delete();
        // A slideshow of an earlier test leaves its last page to jump to.
        Glob.data_slide = false;
        // Times 100 seconds apart order the timeline newest first: blue at 0, green at 1, red at
        // 2.
        red = AppHost.addPhoto("DCIM/Camera", "red.jpg", Color.RED, 1_700_000_000_000L);
        green = AppHost.addPhoto("DCIM/Camera", "green.jpg", Color.GREEN, 1_700_000_100_000L);
        blue = AppHost.addPhoto("DCIM/Camera", "blue.jpg", Color.BLUE, 1_700_000_200_000L);
    }

    /** Loads the moments as the timeline does (its DataFetcher) and taps the one at position. */
    private static ShowImageActivity openFromMoments(int position) {
        new DataFetcher(null).fetchRecentData(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the viewer pages the moments list; the favourites test sets it true to open
        // the favourites list instead.
        Glob.fav_click = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
        intent.putExtra(g_Constants.INT_position, position);
        intent.putExtra("image_type", "moment");
        return (ShowImageActivity) AppHost.start(intent);
    }

    private static superHackyViewPager pager() {
        // The binding is static, so this refers to the most recently created viewer.
        return (superHackyViewPager) ShowImageActivity.binding.pager;
    }

    private static int shownColor() {
        // Pages are tagged with their position, so the current item's tag finds the page on
        // screen; the cast needs the drawable to be a BitmapDrawable.
        PhotoView page = pager().findViewWithTag(pager().getCurrentItem()).findViewById(R.id.image);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean isFavourite(File file) {
        g_DBHelper db = new g_DBHelper(RuntimeEnvironment.getApplication());
        ArrayList<superCustomMedia> favourites = db.getFavoriteFile();
        // A null from getFavoriteFile is read as no favourites.
        for (superCustomMedia media : favourites == null ? new ArrayList<superCustomMedia>() : favourites) {
            // An exact path match, so a renamed file no longer counts.
            if (media.getMediaPath().equals(file.getPath())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the viewer's "more" popup and taps one of its rows. */
    private static void menu(ShowImageActivity viewer, int row) {
        AppHost.click(viewer, R.id.lin_more);
        // The popup is not among the activity's views, so it is found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean near(int expected, int actual) {
        // Each channel must be within 40, so JPEG and scaling drift still pass: a decoded 250, 6,
        // 2 matches Color.RED, while green's 0, 255, 0 does not.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void viewerShowsTheTappedPhotoPagesAndKeepsItsFavourite() {
        ShowImageActivity viewer = openFromMoments(1);
        // The operation bar's buttons must be on screen.
        AppHost.assertButtonsShown(viewer.getWindow().getDecorView(), R.id.llOperation);

        assertEquals("2 of 3", ShowImageActivity.binding.titleText.getText().toString());
        assertTrue(near(Color.GREEN, shownColor()));

        // Page 2 is red, the oldest photo.
        pager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 of 3", ShowImageActivity.binding.titleText.getText().toString());
        assertTrue(near(Color.RED, shownColor()));

        // lin_unfav shows while the photo is not a favourite; tapping it stores the favourite and
        // swaps the two buttons.
        AppHost.click(viewer, R.id.lin_unfav);
        assertTrue(isFavourite(red));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lin_fav).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.lin_unfav).getVisibility());

        AppHost.click(viewer, R.id.lin_fav);
        assertFalse(isFavourite(red));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lin_unfav).getVisibility());
    }

    @Test
    public void aFavouriteOpensMarkedAndLeavesTheFavouritesListWhenUnmarked() {
        // Position 0 is blue, the newest photo.
        ShowImageActivity viewer = openFromMoments(0);
        AppHost.click(viewer, R.id.lin_unfav);
        viewer.finish();

        // The favourites screen's list, opened on its first photo.
        g_Global.FAVOURITE_LIST = new g_DBHelper(RuntimeEnvironment.getApplication()).getFavoriteFile();
        // With fav_click true and image_type fav, the viewer pages g_Global.FAVOURITE_LIST, just
        // filled from the database.
        Glob.fav_click = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
        intent.putExtra(g_Constants.INT_position, 0);
        intent.putExtra("image_type", "fav");
        ShowImageActivity favourites = (ShowImageActivity) AppHost.start(intent);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.lin_fav).getVisibility());

        AppHost.click(favourites, R.id.lin_fav);
        assertFalse(isFavourite(blue));
        // Unmarking removes the photo from the shared list, and with none left the viewer closes.
        assertEquals(0, g_Global.FAVOURITE_LIST.size());
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void deleteAsksTheSystemAndDropsThePhotoOnceAllowed() {
        ShowImageActivity viewer = openFromMoments(0);
        AppHost.click(viewer, R.id.llDelete);

        // Deleting is handed to the system as a request for a result.
        ShadowActivity.IntentForResult request = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        // confirm acts as the user allowing the request and reports that it went through.
        assertTrue(MediaProvider.confirm(request.intent));
        // The OK result brings the viewer back to finish: the file and its media store row are
        // gone, the list drops to two and the title is counted again.
        shadowOf(viewer).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(blue.exists());
        try (Cursor cursor = viewer.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{blue.getPath()}, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertEquals(2, ShowImageActivity.mediaList.size());
        assertEquals("1 of 2", ShowImageActivity.binding.titleText.getText().toString());
    }

    @Test
    public void anUpperCaseJpgIsDeletedThroughTheSystemsRequestToo() throws Exception {
        // Its later time puts it at position 0; the upper-case extension must still go through the
        // same request.
        File sun = AppHost.addPhoto("DCIM/Camera", "SUN.JPG", Color.YELLOW, 1_700_000_300_000L);
        ShowImageActivity viewer = openFromMoments(0);
        AppHost.click(viewer, R.id.llDelete);

        ShadowActivity.IntentForResult request = shadowOf(viewer).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(Glob.REQUEST_CODE_DELETE, request.requestCode);
        assertTrue(MediaProvider.confirm(request.intent));
        // The file is gone once the request is confirmed, before any result reaches the viewer.
        assertFalse(sun.exists());
    }

    @Test
    public void shareSendsTheShownPhotoThroughTheFileProvider() {
        ShowImageActivity viewer = openFromMoments(2);
        AppHost.click(viewer, R.id.img_share);

        Intent share = AppHost.nextStarted(viewer);
        // Even a single photo is shared as a multiple send, with one stream.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // A content URI under the app's FileProvider authority, the package name plus .provider.
        assertEquals(viewer.getPackageName() + ".provider", streams.get(0).getAuthority());
        // Position 2 is red.
        assertTrue(streams.get(0).getPath().endsWith("/red.jpg"));
    }

    @Test
    public void detailsShowTheShownPhotosNameAndPath() {
        ShowImageActivity viewer = openFromMoments(1);
        menu(viewer, R.id.rel_details);

        Dialog details = ShadowDialog.getLatestDialog();
        // Position 1 is green; the dialog shows the file's name and its absolute path.
        assertEquals("green.jpg", ((TextView) details.findViewById(R.id.tvTitleFinal)).getText().toString());
        assertEquals(green.getAbsolutePath(), ((TextView) details.findViewById(R.id.tvPathAns)).getText().toString());
    }

    @Test
    public void renameKeepsTheExtensionMovesTheMediaRowAndDropsTheFavourite() {
        ShowImageActivity viewer = openFromMoments(1);
        // Marked first, so the test can check that renaming drops the favourite.
        AppHost.click(viewer, R.id.lin_unfav);
        menu(viewer, R.id.rel_rename);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtNewAlbum)).setText("beach");
        // Only the base name is typed; the .jpg comes from the old name.
        dialog.findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File renamed = new File(green.getParentFile(), "beach.jpg");
        assertTrue(renamed.exists());
        assertFalse(green.exists());
        assertEquals(renamed.getAbsolutePath(), ((superCustomMedia) ShowImageActivity.mediaList.get(1)).getMediaPath());
        // The row with the same media id now holds the new path.
        try (Cursor cursor = viewer.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_data"}, "_id=?", new String[]{String.valueOf(((superCustomMedia) ShowImageActivity.mediaList.get(1)).getMediaId())}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(renamed.getAbsolutePath(), cursor.getString(0));
        }
        assertFalse(isFavourite(green));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renameToATakenOrEmptyNameLeavesThePhotoAsItIs() {
        ShowImageActivity viewer = openFromMoments(1);
        AppHost.click(viewer, R.id.lin_unfav);
        menu(viewer, R.id.rel_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.txtNewAlbum);

        // red.jpg already exists in the same folder, so the dialog stays open and nothing is
        // renamed.
        name.setText("red");
        dialog.findViewById(R.id.txtDialogConfirm).performClick();
        assertTrue(green.exists());
        assertTrue(dialog.isShowing());

        // An empty name sets an error on the field instead.
        name.setText("");
        dialog.findViewById(R.id.txtDialogConfirm).performClick();
        assertTrue(green.exists());
        assertNotNull(name.getError());
        // The list entry, the file and the favourite all stay as they were.
        assertEquals(green.getPath(), ((superCustomMedia) ShowImageActivity.mediaList.get(1)).getMediaPath());
        assertTrue(isFavourite(green));
    }

    @Test
    public void slideshowStartsAtTheShownPhotoAndAdvancesByItself() {
        ShowImageActivity viewer = openFromMoments(0);
        menu(viewer, R.id.rel_slideshow);

        Intent intent = AppHost.nextStarted(viewer);
        assertEquals(SlideShowImageActivity.class.getName(), intent.getComponent().getClassName());
        SlideShowImageActivity slideshow = (SlideShowImageActivity) AppHost.start(intent);
        superCustomViewPager slides = (superCustomViewPager) slideshow.binding.viewPager;
        assertEquals(0, slides.getCurrentItem());

        // One second in, the pager is on page 1; after three seconds in all it is on page 2; by
        // nine seconds the slideshow has closed after its last page.
        AppHost.waitFor(1000);
        assertEquals(1, slides.getCurrentItem());
        AppHost.waitFor(2000);
        assertEquals(2, slides.getCurrentItem());
        AppHost.waitFor(6000);
        assertTrue(slideshow.isFinishing());
    }

    @Test
    public void lockScreenWallpaperIsSetFromTheShownPhotoOnly() {
        ShowImageActivity viewer = openFromMoments(2);
        menu(viewer, R.id.rel_set_as);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the lock choice is picked before OK.
        dialog.findViewById(R.id.rel_lock).performClick();
        dialog.findViewById(R.id.lin_ok).performClick();
        // Gives the wallpaper work time to finish.
        AppHost.waitFor(300);

        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        Bitmap lock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
        assertNotNull(lock);
        assertTrue(near(Color.RED, lock.getPixel(lock.getWidth() / 2, lock.getHeight() / 2)));
        // The home screen wallpaper stays unset.
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The progress dialog is dismissed once the wallpaper is set.
        assertFalse(viewer.progressDialog.isShowing());
    }

    @Test
    public void rotateTurnsTheShownPhotoButNotTheFile() {
        ShowImageActivity viewer = openFromMoments(1);
        menu(viewer, R.id.rel_rotate);
        // The direction choices sit in a second popup, held in viewer.popupWindow.
        viewer.popupWindow.getContentView().findViewById(R.id.rel_rotate_right).performClick();

        PhotoView page = pager().findViewWithTag(pager().getCurrentItem()).findViewById(R.id.image);
        Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // A quarter turn of the 32 by 24 photo shows it 24 wide and 32 high, and rotationDegrees
        // records 90.
        assertEquals(24, shown.getWidth());
        assertEquals(32, shown.getHeight());
        assertEquals(90f, viewer.rotationDegrees, 0f);
        Bitmap file = android.graphics.BitmapFactory.decodeFile(green.getPath());
        // The file on disk is still 32 wide.
        assertEquals(32, file.getWidth());
    }

    @Test
    public void hideMovesTheShownPhotoIntoThePrivateFolder() {
        // The private lock was set up before (SetLockSuperPinActivity stores OneTime).
        g_SharedPref.setSharedPrefData(RuntimeEnvironment.getApplication(), "OneTime", "1");
        ShowImageActivity viewer = openFromMoments(1);
        // Hiding asks for confirmation first.
        AppHost.click(viewer, R.id.llPrivate);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(green.exists());
        ArrayList<superCustomMediaPrivate> hidden = new g_DBHelper(viewer).getPrivateData();
        assertEquals(1, hidden.size());
        // The private table keeps the original path, and a new path in the same folder where the
        // moved file now sits; the viewer's list drops the photo.
        assertEquals(green.getPath(), hidden.get(0).getMediaPath());
        assertTrue(new File(hidden.get(0).getMediaNewPath()).exists());
        assertEquals(green.getParent(), new File(hidden.get(0).getMediaNewPath()).getParent());
        assertEquals(2, ShowImageActivity.mediaList.size());
    }

    @Test
    public void copyAndMoveToAnAlbumPutTheShownPhotoThere() throws Exception {
        // Its older time puts it after red on the timeline, so positions 0 to 2 are still blue,
        // green and red; its folder becomes the Trip album.
        File trip = AppHost.addPhoto("Pictures/Trip", "trip.jpg", Color.WHITE, 1_600_000_000_000L);
        ShowImageActivity viewer = openFromMoments(1);
        // The albums, as the albums tab loads them.
        new DataFetcher(null).fetchData(viewer);
        shadowOf(Looper.getMainLooper()).idle();
        int album = -1;
        for (int i = 0; i < g_Constants.superAlbumListNew.size(); i++) {
            // An album is matched by the folder of its media path, and its index is the row to tap
            // in the dialog's grid.
            if (new File(g_Constants.superAlbumListNew.get(i).getMediaPath()).getParent().equals(trip.getParent())) {
                album = i;
            }
        }

        menu(viewer, R.id.relcopy);
        GridView albums = ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder);
        albums.performItemClick(null, album, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(trip.getParentFile(), "green.jpg").exists());
        // Copy leaves the source in place.
        assertTrue(green.exists());

        // Page 0 is blue, which the move takes out of the camera folder.
        pager().setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        menu(viewer, R.id.rel_move);
        albums = ShadowDialog.getLatestDialog().findViewById(R.id.lvFolder);
        albums.performItemClick(null, album, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(trip.getParentFile(), "blue.jpg").exists());
        assertFalse(blue.exists());
        // The moved photo leaves the viewer's list.
        assertEquals(3, ShowImageActivity.mediaList.size());
    }

    @Test
    public void moveToANewAlbumMakesItAndPutsTheShownPhotoThere() {
        ShowImageActivity viewer = openFromMoments(1);
        menu(viewer, R.id.rel_move);
        // tvCreateNew opens a second dialog for the new album's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateNew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.txtNewAlbum)).setText("Beach");
        create.findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The new album is made under the app's gallery directory.
        assertTrue(new File(new File(g_AppUtils.createGalleryDirectory(), "Beach"), "green.jpg").exists());
        assertFalse(green.exists());
        assertEquals(2, ShowImageActivity.mediaList.size());
    }

    @Test
    public void aVideoPageHasNoEditButtonAndPlaysInThePlayer() throws Exception {
        File clip = new File(blue.getParentFile(), "clip.mp4");
        // 64 zero bytes: only the .mp4 name and the time matter for the listing, and the test
        // never plays the clip.
        java.nio.file.Files.write(clip.toPath(), new byte[64]);
        // Newest time, so the clip is page 0.
        clip.setLastModified(1_700_000_300_000L);
        ShowImageActivity viewer = openFromMoments(0);
        // A video page hides the edit button.
        assertEquals(View.GONE, viewer.findViewById(R.id.lin_edit).getVisibility());

        pager().findViewWithTag(0).findViewById(R.id.ivVideo).performClick();
        Intent play = AppHost.nextStarted(viewer);
        assertEquals(SingleVideoPlayerNewActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the clip's path as video_path.
        assertEquals(clip.getPath(), play.getStringExtra("video_path"));
    }
}
