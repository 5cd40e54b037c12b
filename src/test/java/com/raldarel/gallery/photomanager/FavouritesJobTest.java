/*
 * Tests the favourites feature end to end under Robolectric, through the real activities, the
 * app's static lists and its SQLite database. setUp prepares storage, access and a fresh database,
 * and writes three photos. markTwoInTheViewer then favourites two of them through the photo
 * viewer. Each test opens FavouriteActivity, either directly or from the home screen's shortcut.
 * It then checks the grid, g_Global.FAVOURITE_LIST and the favorite table against one another.
 * Glob, g_Global and ShowImageActivity.binding are statics that outlive a test, so setUp has to
 * reset what they point at.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** Favourites: photos marked in the viewer are listed, gone files are pruned, and unfavourite removes rows. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    /**
     * Recreated by setUp for each test; the tests match their paths against each favourite's media
     * path.
     */
    private File a;
    private File b;
    private File c;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // AsyncTasks run on the calling thread the moment they start, so only what they post back
        // to the main looper is left for settle to run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the database before any activity opens it, so no favourites left by an earlier
        // test carry over.
        freshDatabase();
        // Modified times are 100 seconds apart, with a the newest and c the oldest, so each photo
        // has its own date in the moments.
        a = AppHost.addPhoto("DCIM/Camera", "a.jpg", Color.RED, 1_700_000_300_000L);
        b = AppHost.addPhoto("DCIM/Camera", "b.jpg", Color.GREEN, 1_700_000_200_000L);
        c = AppHost.addPhoto("DCIM/Camera", "c.jpg", Color.BLUE, 1_700_000_100_000L);
    }

    /**
     * The app's database folder (Download/Gallery, which MainActivity makes on a phone's Download
     * folder) with no database in it yet. Glob keeps its paths in statics from the first test of
     * the run, so they are cleared here rather than trusted to be new.
     */
    static void freshDatabase() {
        Glob.DOWNLOAD_Video.mkdirs();
        Glob.mSdCard111.mkdirs();
        // delete returns false when no file exists, and that result is ignored, so the first test
        // of a run passes here too.
        new File(g_DBHelper.DATABASEPATH).delete();
        Glob.SAVE_DATABASE.delete();
    }

    /**
     * Only idles the main looper, unlike AppHost.settle, because setUp already makes background
     * work run inline.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the viewer on the moments as the timeline does and taps the heart on the first two photos. */
    private void markTwoInTheViewer() {
        // Loads the moments list that the viewer reads from when image_type is "moment".
        new DataFetcher(null).fetchRecentData(RuntimeEnvironment.getApplication());
        settle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
        intent.putExtra(g_Constants.INT_position, 0);
        intent.putExtra("image_type", "moment");
        ShowImageActivity viewer = (ShowImageActivity) AppHost.start(intent);
        AppHost.click(viewer, R.id.lin_unfav);
        ((superHackyViewPager) ShowImageActivity.binding.pager).setCurrentItem(1);
        settle();
        AppHost.click(viewer, R.id.lin_unfav);
    }

    /** Opens the favourites with the intent the home screen's shortcut sends. */
    private FavouriteActivity openFavourites() {
        FavouriteActivity fav = (FavouriteActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), FavouriteActivity.class));
        settle();
        return fav;
    }

    /** Taps the favourites shortcut on the home screen. */
    private FavouriteActivity openFromHome() {
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Robolectric only records the intent the shortcut sends, so it is checked and then
        // started by hand.
        AppHost.click(main, R.id.lin_fav);
        Intent open = AppHost.nextStarted(main);
        assertEquals(FavouriteActivity.class.getName(), open.getComponent().getClassName());
        FavouriteActivity fav = (FavouriteActivity) AppHost.start(open);
        settle();
        return fav;
    }

    @Test
    public void favouritesMarkedInTheViewerAreListedOpenedAndUnfavourited() throws Exception {
        markTwoInTheViewer();
        FavouriteActivity fav = openFromHome();
        GridView grid = (GridView) fav.binding.crashed;
        assertEquals(2, grid.getCount());
        // The favourites list has b before a, although a was the first photo marked.
        assertEquals(b.getPath(), g_Global.FAVOURITE_LIST.get(0).getMediaPath());
        assertEquals(a.getPath(), g_Global.FAVOURITE_LIST.get(1).getMediaPath());

        // Tapping the second cell should open the viewer on the favourites list at index 1, which
        // its title shows as "2 of 2".
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Intent viewer = AppHost.nextStarted(fav);
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("fav", viewer.getStringExtra("image_type"));
        assertEquals(1, viewer.getIntExtra(g_Constants.INT_position, -1));
        ShowImageActivity shown = (ShowImageActivity) AppHost.start(viewer);
        assertEquals("2 of 2", ShowImageActivity.binding.titleText.getText().toString());
        shown.finish();

        // The id of b, the first row, is read before unfavouriting so its row can be looked up in
        // the table afterwards.
        int removedId = g_Global.FAVOURITE_LIST.get(0).getMediaId();
        // Checking a grid item starts the action mode whose menu holds the unfavourite action.
        grid.setItemChecked(0, true);
        settle();
        assertNotNull(fav.actionMode);
        fav.actionMode.getMenu().performIdentifierAction(R.id.icon_unfav, 0);
        settle();

        g_DBHelper db = new g_DBHelper(fav);
        assertFalse(db.getFavoriteData(removedId));
        assertEquals(1, db.getFavoriteFile().size());
        assertEquals(a.getPath(), db.getFavoriteFile().get(0).getMediaPath());
        assertEquals(1, grid.getCount());
        // Unfavouriting also ends the action mode and clears the activity's reference to it.
        assertNull(fav.actionMode);
    }

    @Test
    public void aFavouriteWhoseFileIsGoneIsPrunedFromTheListAndTable() throws Exception {
        markTwoInTheViewer();
        // The file goes before the favourites open, so the pruning has to happen when the list
        // loads.
        assertTrue(b.delete());
        FavouriteActivity fav = openFavourites();
        assertEquals(1, ((GridView) fav.binding.crashed).getCount());
        assertEquals(a.getPath(), g_Global.FAVOURITE_LIST.get(0).getMediaPath());
        // Reads the database file directly rather than through g_DBHelper, so the check sees the
        // rows as stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(g_DBHelper.DATABASEPATH, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT _data FROM favorite", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(a.getPath(), rows.getString(0));
        } finally {
            db.close();
        }
    }

    @Test
    public void favouritesComeBackFromTheBackupWhenTheDatabaseIsGone() {
        // The backup's folder under Documents, as an earlier install left it.
        Glob.SAVE_DATABASE.getParentFile().mkdirs();
        markTwoInTheViewer();
        // A new install, or a cleared Download folder, leaves only the backup.
        assertTrue(new File(g_DBHelper.DATABASEPATH).delete());
        FavouriteActivity fav = openFavourites();
        // Both favourites come back from the backup alone, since the database file was deleted.
        assertEquals(2, ((GridView) fav.binding.crashed).getCount());
    }

    @Test
    public void noFavouritesShowsTheEmptyView() {
        // With no favourites, the empty view os shows and addLayout is hidden.
        FavouriteActivity fav = openFavourites();
        assertEquals(View.VISIBLE, ((View) fav.binding.os).getVisibility());
        assertEquals(View.GONE, fav.addLayout.getVisibility());
    }
}
