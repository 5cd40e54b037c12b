/*
 * Drives the duplicate-photo cleaner under Robolectric with native graphics. Each test writes
 * JPEGs to emulated external storage, starts the home screen or the scan screen, and waits for the
 * background scan. It then reads the results straight from DuplicateUtils statics, fragment
 * statics and MediaStore rows. The helpers draw 800x800 two-colour pictures with an optional
 * brightness shift. A byte-for-byte copy of one lands in the Exact group, and a redrawn, shifted
 * one lands in the Similar group. setUp must run before each test, because the scans rely on its
 * media store, storage and synchronous AsyncTask executor.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Duplicate and similar photos: the scan puts identical files under Exact and look-alike
 * photos under Similar; deleting the marked copies removes their files and rows and keeps one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuplicateCleanerJobTest {

    /**
     * The beach pictures share these two halves, so the original, its copy and its edit differ
     * only by the shift passed to picture.
     */
    private static final int ORANGE = Color.rgb(200, 120, 40);
    private static final int SKY = Color.rgb(30, 90, 200);

    @Before
    public void setUp() {
        // The scan reads files from storage and rows from the media store, so both are set up and
        // access is granted before any activity starts.
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // The scan tasks run their background step at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void scanFindsCopiesAndLookAlikesAndDeletingMarkedKeepsOne() throws Exception {
        File beach = photo("DCIM/Camera", "beach.jpg", ORANGE, SKY, 0);
        // Its colours are far from the beach ones, so it must join no group in any phase.
        File forest = photo("Pictures", "forest.jpg", Color.rgb(20, 160, 60), Color.rgb(240, 240, 10), 0);
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // Earlier scans in the same app process: one finds nothing (both tabs looked at), one is left with back.
        AppHost.click(main, R.id.lin_claner);
        // The home click starts the scanning screen, and starting that gives the results screen.
        // With only two unlike photos, both lists come back empty.
        g_DuplicateActivity none = (g_DuplicateActivity) AppHost.start(AppHost.nextStarted(AppHost.start(AppHost.nextStarted(main))));
        assertTrue(DuplicateUtils.exactPhotoList.isEmpty() && DuplicateUtils.similarPhotoList.isEmpty());
        // Child 1 of the tab strip is the Similar tab, so both tabs are shown on an empty result
        // before going back.
        none.tabLayout.tabStrip.getChildAt(1).performClick();
        none.onBackPressed();
        main = AppHost.start(AppHost.nextStarted(none));
        // With background work held, the scan cannot report before back is pressed, so settling
        // afterwards must start no results screen.
        AppHost.holdBackground();
        AppHost.click(main, R.id.lin_claner);
        Activity cancelled = AppHost.start(AppHost.nextStarted(main));
        cancelled.onBackPressed();
        AppHost.settle();
        assertNull(AppHost.nextStarted(cancelled));
        // Restores the synchronous executor from setUp so the next scan runs to the end.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // A byte copy has the same content, so it must pair with beach under Exact. The edit is
        // redrawn with shift 4, so its bytes differ but it still looks alike.
        File copy = new File(beach.getParentFile(), "beach_copy.jpg");
        Files.copy(beach.toPath(), copy.toPath());
        File edited = photo("Pictures", "beach_edit.jpg", ORANGE, SKY, 4);
        AppHost.click(main, R.id.lin_claner);
        Intent intent = AppHost.nextStarted(main);
        assertEquals(g_ScanningActivity.class.getName(), intent.getComponent().getClassName());
        Activity scanning = AppHost.start(intent);
        AppHost.waitFor(0);
        g_DuplicateActivity results = (g_DuplicateActivity) AppHost.start(AppHost.nextStarted(scanning));

        // Names are sorted on both sides, so the check holds whatever order the scan found the two
        // files in.
        assertEquals(1, DuplicateUtils.exactPhotoList.size());
        assertEquals(names(beach, copy), names((DuplicateGroup) DuplicateUtils.exactPhotoList.get(0)));
        assertEquals("Duplicates Found: 1", DuplicateFragment.tvFound.getText().toString());
        assertEquals(1, DuplicateUtils.similarPhotoList.size());
        List<String> similar = names((DuplicateGroup) DuplicateUtils.similarPhotoList.get(0));
        assertTrue(similar.contains(edited.getName()));
        assertFalse(similar.contains(forest.getName()));

        // A tap on a photo of a group shows it in the preview.
        RecyclerView exact = DuplicateFragment.rvDuplicate;
        // A RecyclerView has no child rows until it is measured and laid out, and the same holds
        // for the grid inside the first row.
        layOut(exact);
        android.view.ViewGroup grid = exact.getChildAt(0).findViewById(R.id.gvSetImages);
        layOut(grid);
        grid.getChildAt(0).findViewById(R.id.ivDuplicate).performClick();
        Intent open = AppHost.nextStarted(results);
        assertEquals(g_DuplicatePreviewActivity.class.getName(), open.getComponent().getClassName());
        g_DuplicatePreviewActivity preview = (g_DuplicatePreviewActivity) AppHost.start(open);
        // The preview gets its photo through the "imageItem" extra, and its title must be that
        // file's name.
        String shown = ((MediaItem) open.getSerializableExtra("imageItem")).path;
        assertEquals(new File(shown).getName(), preview.tvName.getText().toString());
        assertTrue(names(beach, copy).contains(new File(shown).getName()));
        // Decoded at about 300 px on its shorter side rather than at full size.
        assertTrue(((android.graphics.drawable.BitmapDrawable) preview.ivPreview.getDrawable()).getBitmap().getWidth() < 800);

        // Select all marks every copy but the first of each group; delete removes the marked one.
        DuplicateFragment.selectall.performClick();
        // The only exact group has two photos, and select all leaves the first unmarked, so
        // exactly one is marked.
        assertEquals(1, DuplicateUtils.lockedExactPhotos.size());
        MediaItem marked = (MediaItem) DuplicateUtils.lockedExactPhotos.get(0);
        g_DuplicateActivity.deleteLayout.performClick();
        AppHost.waitFor(0);

        assertFalse(new File(marked.path).exists());
        // The two sides differ only when exactly one of beach and copy is left.
        assertTrue(beach.exists() != copy.exists());
        assertTrue(edited.exists() && forest.exists());
        assertFalse(imagePaths().contains(marked.path));
        // Four photos were indexed (beach, forest, copy, edit), and one row is removed with the
        // file, so three remain.
        assertEquals(3, imagePaths().size());
        assertEquals(1, ((DuplicateGroup) DuplicateUtils.exactPhotoList.get(0)).items.size());
        assertEquals(1, DuplicateUtils.getPhotoCleanedCount(results));

        // Similar tab: the group's box marks all but its first photo; delete, as confirmed, keeps that one.
        results.tabLayout.tabStrip.getChildAt(1).performClick();
        AppHost.waitFor(0);
        assertEquals(1, DuplicateUtils.storageLocation);
        RecyclerView groups = SimilarPhotosFragment.similarRecycler;
        layOut(groups);
        // Ticks the group box of the first similar group. The group now holds the surviving beach
        // photo and the edit, so one of them is marked.
        groups.getChildAt(0).findViewById(R.id.cbSetSelect).performClick();
        assertEquals(1, DuplicateUtils.similarPhotoGroups.size());
        MediaItem look = (MediaItem) DuplicateUtils.similarPhotoGroups.get(0);
        results.findViewById(R.id.similar_rel_delete).performClick();
        // Deleting from the Similar tab asks first, and nothing is removed until the dialog's yes
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        AppHost.waitFor(0);

        assertFalse(new File(look.path).exists());
        // Of the three beach-coloured photos, exactly one may survive both deletes. Forest plus
        // that one give the two rows counted next.
        int left = (beach.exists() ? 1 : 0) + (copy.exists() ? 1 : 0) + (edited.exists() ? 1 : 0);
        assertEquals(1, left);
        assertTrue(forest.exists());
        assertEquals(2, imagePaths().size());
        assertEquals(1, ((DuplicateGroup) DuplicateUtils.similarPhotoList.get(0)).items.size());
    }

    @Test
    public void aRecycledPhotoRowShowsAndMarksItsOwnPhoto() throws Exception {
        photo("DCIM/Camera", "beach.jpg", ORANGE, SKY, 0);
        // Some bytes after the picture, as cameras leave, so the two files differ in size.
        Files.write(photo("Pictures", "beach_edit.jpg", ORANGE, SKY, 4).toPath(), new byte[100],
                java.nio.file.StandardOpenOption.APPEND);
        g_DuplicateActivity results = (g_DuplicateActivity) AppHost.start(AppHost.nextStarted(scan()));
        results.tabLayout.tabStrip.getChildAt(1).performClick();
        AppHost.waitFor(0);
        RecyclerView groups = SimilarPhotosFragment.similarRecycler;
        layOut(groups);
        android.widget.GridView grid = groups.getChildAt(0).findViewById(R.id.gvSetImages);
        DuplicateImageAdapter adapter = (DuplicateImageAdapter) grid.getAdapter();
        MediaItem first = (MediaItem) adapter.items.get(0);
        MediaItem second = (MediaItem) adapter.items.get(1);
        // The size label is formatted from dateAdded, so differing values let the label show which
        // photo a row is bound to.
        assertTrue(first.dateAdded != second.dateAdded);

        // The grid hands the first photo's row back for the second, as it does when rows are recycled.
        View row = adapter.getView(1, adapter.getView(0, null, grid), grid);
        assertEquals(DuplicateUtils.formatSize(second.dateAdded),
                ((android.widget.TextView) row.findViewById(R.id.tvDuplicateSize)).getText().toString());
        row.findViewById(R.id.cbDuplicate).performClick();
        // Only the photo at the row's current position may be marked, not the one the row first
        // showed.
        assertTrue(second.selected);
        assertFalse(first.selected);
    }

    @Test
    public void hashOfSampledColoursMatchesWithinTheTolerance() throws Exception {
        // The match checks below read this static tolerance.
        DuplicateUtils.similarityTolerance = 10;
        List same = hash(ORANGE, SKY, 0);
        List nudged = hash(ORANGE, SKY, 4);
        List other = hash(Color.rgb(20, 160, 60), Color.rgb(240, 240, 10), 0);

        // The hash has 113 samples, and matches compares the first 32 and the following 81 as
        // separate blocks.
        assertEquals(113, same.size());
        assertTrue(matches(same, hash(ORANGE, SKY, 0)));
        assertTrue(matches(same, nudged));
        assertFalse(matches(same, other));

        // A channel may be up to the tolerance above, but must be less than the tolerance below.
        assertTrue(DuplicateUtils.countSimilarMatches(pixels(100, 32), pixels(110, 32), 32, 31));
        assertFalse(DuplicateUtils.countSimilarMatches(pixels(100, 32), pixels(90, 32), 1, 31));
        // Enough matching samples are needed: 19 of 32 here.
        List half = pixels(100, 32);
        // Changing 14 of 32 leaves 18 matching, one short of 19. Restoring one sample gives 19 and
        // the check passes.
        for (int i = 0; i < 14; i++) {
            ((ImageHash) half.get(i)).red = 200;
        }
        assertFalse(DuplicateUtils.countSimilarMatches(pixels(100, 32), half, 19, 31));
        ((ImageHash) half.get(0)).red = 100;
        assertTrue(DuplicateUtils.countSimilarMatches(pixels(100, 32), half, 19, 31));
    }

    @Test
    public void smallIdenticalPhotosAreExactOnlyAndMatchingLevelSetsTolerance() throws Exception {
        // A stored matching level of 10 must give the scan a tolerance of 15.
        RuntimeEnvironment.getApplication().getSharedPreferences("matchingLevelPref", 0).edit()
                .putInt("matchingLevel", 10).commit();
        File small = AppHost.addPhoto("DCIM/Camera", "small.jpg", Color.RED, 1_700_000_000_000L);
        Files.copy(small.toPath(), new File(small.getParentFile(), "small_copy.jpg").toPath());

        // The scan sets the tolerance and thumbnail size statics that are read below.
        Activity scanning = scan();

        assertEquals(15, DuplicateUtils.similarityTolerance);
        assertEquals(32, DuplicateUtils.thumbnailHeight);
        assertEquals(81, DuplicateUtils.thumbnailWidth);
        assertEquals(1, DuplicateUtils.exactPhotoList.size());
        assertEquals(2, ((DuplicateGroup) DuplicateUtils.exactPhotoList.get(0)).items.size());
        // Photos under 768 px (96 px at 1/8) are not hashed, so they form no similar group.
        assertEquals(0, DuplicateUtils.similarPhotoList.size());
        assertEquals(g_DuplicateActivity.class.getName(), AppHost.nextStarted(scanning).getComponent().getClassName());
    }

    @Test
    public void cancelledScanOpensNoResults() throws Exception {
        photo("DCIM/Camera", "beach.jpg", ORANGE, SKY, 0);
        g_ScanningActivity scanning = (g_ScanningActivity) scan();
        assertEquals(g_DuplicateActivity.class.getName(), AppHost.nextStarted(scanning).getComponent().getClassName());

        // Back while a scan is still to report: the scan is cancelled and its result opens nothing.
        scanning.onBackPressed();
        assertTrue(DuplicateUtils.getCancelFlag(scanning));
        // Simulates the scan reporting after back was pressed. With the cancel flag set, the
        // result starts nothing and the screen still finishes.
        scanning.duplicateTask.onPostExecute(new ArrayList<>());
        assertNull(AppHost.nextStarted(scanning));
        assertTrue(scanning.isFinishing());
    }

    /** Starts the scan screen with the intent the home cleaner shortcut sends, and lets the scan finish. */
    private static Activity scan() {
        // The cancel flag is stored and a set flag makes the result open nothing, so it is cleared
        // before every scan.
        DuplicateUtils.setCancelFlag(RuntimeEnvironment.getApplication(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), g_ScanningActivity.class);
        // The intent is started from the application context rather than an activity, so it
        // carries the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity scanning = AppHost.start(intent);
        AppHost.waitFor(0);
        return scanning;
    }

    private static void layOut(View view) {
        // A fixed 480x800 exact size makes layout produce child rows without a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static List<String> names(File... files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        // A null comparator sorts by natural String order, so the two names lists can be compared
        // whatever order the files came in.
        names.sort(null);
        return names;
    }

    private static List<String> names(DuplicateGroup group) {
        List<String> names = new ArrayList<>();
        for (Object item : group.items) {
            names.add(new File(((MediaItem) item).path).getName());
        }
        names.sort(null);
        return names;
    }

    private static List<String> imagePaths() {
        List<String> paths = new ArrayList<>();
        // Lists the _data path of every external image row, so a count or a contains check shows
        // whether a delete removed the row.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    private static boolean matches(List first, List second) {
        // Both blocks must pass: 19 of the first 32 samples and 24 of the next 81.
        return DuplicateUtils.countSimilarMatches(first.subList(0, 32), second.subList(0, 32), 19, 31)
                && DuplicateUtils.countSimilarMatches(first.subList(32, 113), second.subList(32, 113), 24, 80);
    }

    private static List hash(int left, int right, int shift) {
        // Scaling to 256x256 first hashes the pictures the way the tests compare them, by their
        // samples rather than their full 800 px size.
        return new ImageHasher(2).sampleColors(Bitmap.createScaledBitmap(picture(left, right, shift), 256, 256, true));
    }

    private static List pixels(int value, int count) {
        // Each entry has red, green and blue equal to the value, so only the tolerance decides a
        // match.
        List list = new ArrayList();
        for (int i = 0; i < count; i++) {
            ImageHash hash = new ImageHash();
            hash.red = value;
            hash.green = value;
            hash.blue = value;
            list.add(hash);
        }
        return list;
    }

    /** An 800x800 photo: two colour halves and a grey square in the middle; shift brightens it a little. */
    private static Bitmap picture(int left, int right, int shift) {
        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(nudge(left, shift));
        canvas.drawRect(0, 0, 400, 800, paint);
        paint.setColor(nudge(right, shift));
        canvas.drawRect(400, 0, 800, 800, paint);
        paint.setColor(nudge(Color.rgb(128, 128, 128), shift));
        // The grey square covers 300 to 500 on both axes, across the seam of the two halves.
        canvas.drawRect(300, 300, 500, 500, paint);
        return bitmap;
    }

    private static File photo(String folder, String name, int left, int right, int shift) throws IOException {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        // Creates the folder first, because FileOutputStream fails when the parent directory is
        // missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture(left, right, shift).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static int nudge(int color, int shift) {
        // Adds the shift to every channel. The largest channel used here is 240, so a shift of 4
        // gives 244 and stays within 255.
        return Color.rgb(Color.red(color) + shift, Color.green(color) + shift, Color.blue(color) + shift);
    }
}
