/*
 * Drives the photo edit flow end to end under Robolectric with native graphics, so bitmaps are
 * really decoded and encoded. Each test starts from one photo in a camera folder, opens it in the
 * viewer as the timeline does, and goes through the crop screen; most then land in the editor on
 * the cropped copy. Tools are tapped with real touch events, and panels are saved or cancelled
 * through their header views. After a dialog is confirmed, the main looper is idled so queued work
 * finishes before the file's centre pixel or bytes are checked. Every check on output goes through
 * cropped(), which finds the crop's new file beside the photo.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.crop.CropActivity;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

/**
 * Editing a photo from the viewer: the edit button crops it into a new IMG_&lt;time&gt;.jpg beside
 * it, and the editor saves a slider's change into that file or leaves it as it was on discard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditJobTest {

    /**
     * The single source photo; its folder is also where the crop writes its copy, which cropped()
     * searches.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so loads and saves done that way have
        // finished by the time the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        AppHost.installMediaStore();
        AppHost.grantStorage();
        // Makes the app's folder, which the app would otherwise create when it starts.
        Glob.DOWNLOAD_Video.mkdirs();
        // A mid-range brown leaves room for brightening to raise red and blue by more than 30; the
        // free crop test shows the photo decodes as 32 by 24.
        photo = AppHost.addPhoto("DCIM/Camera", "photo.jpg", Color.rgb(120, 60, 30), 1_700_000_000_000L);
    }

    /** The viewer on the photo as the timeline opens it, then its edit button. */
    private static CropActivity cropFromViewer() {
        // Fills the moments list the viewer reads for image_type moment; idling lets any work the
        // fetch queued on the main thread run.
        new DataFetcher(null).fetchRecentData(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
        // Position 0 is the only photo.
        intent.putExtra(g_Constants.INT_position, 0);
        intent.putExtra("image_type", "moment");
        ShowImageActivity viewer = (ShowImageActivity) AppHost.start(intent);
        // The toolbar's crop button opens the same screen.
        AppHost.click(viewer, R.id.fab_camera1);
        assertEquals(CropActivity.class.getName(), AppHost.nextStarted(viewer).getComponent().getClassName());
        // The edit button must start the crop screen too, and this is the intent the test goes on
        // with.
        AppHost.click(viewer, R.id.lin_edit);
        Intent crop = AppHost.nextStarted(viewer);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity screen = (CropActivity) AppHost.start(crop);
        // The image loader decodes the photo on its own thread and hands it to the crop view on
        // the main thread: wait for it as a user would.
        long end = System.currentTimeMillis() + 10_000;
        while (screen.cropImageView.getCroppedBitmap() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the loader's thread a chance to run between idles.
            Thread.yield();
        }
        assertNotNull(screen.cropImageView.getCroppedBitmap());
        return screen;
    }

    private File[] cropped() {
        // Matches IMG_, eight digits, an underscore, six digits and .jpg, so the source photo.jpg
        // is never counted; listFiles returns null when the folder cannot be listed, which becomes
        // an empty array.
        File[] files = photo.getParentFile().listFiles((dir, name) -> name.matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        return files == null ? new File[0] : files;
    }

    /** Crops the photo square and saves; returns the editor the crop screen opens. */
    private ImageEditorActivity cropSquareAndSave() {
        CropActivity crop = cropFromViewer();
        // A 1:1 frame on the 32 by 24 photo is 24 by 24, the size the first test reads back from
        // the saved file.
        AppHost.click(crop, R.id.button1_1);
        AppHost.click(crop, R.id.txt_done);
        Intent edit = AppHost.nextStarted(crop);
        assertEquals(ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        return (ImageEditorActivity) AppHost.start(edit);
    }

    /** Taps the editor's tool at position (0 filter, 1 brightness, ...), as a finger would. */
    private static void tapTool(ImageEditorActivity editor, int position) {
        RecyclerView tools = editor.findViewById(R.id.rvControl);
        View row = tools.getChildAt(position);
        // Centre of the row in the RecyclerView's coordinates, since child bounds are relative to
        // their parent; getChildAt indexes laid-out children, so the position matches the tool
        // only while the first row is the first child.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reach the list's touch handling as a
        // tap.
        tools.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tools.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets what the tap queued on the main thread, such as showing the tool's panel, run
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int centre(File file) {
        // Decodes the saved file afresh, so the result reflects what was written rather than what
        // the editor holds; for a 24 by 24 crop this reads pixel (12, 12).
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void cropSquareSavesANewSquarePhotoBesideItAndTheEditorSavesTheBrightenedPhoto() {
        ImageEditorActivity editor = cropSquareAndSave();
        // Done is light on the editor's dark toolbar, as on the crop screen.
        assertEquals(Color.WHITE, ((TextView) editor.findViewById(R.id.txt_done)).getCurrentTextColor());

        File[] saved = cropped();
        // The folder listing is the failure message, showing what was written if the count is not
        // one.
        assertEquals(Arrays.toString(photo.getParentFile().list()), 1, saved.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        assertEquals(24, size.outWidth);
        assertEquals(24, size.outHeight);
        // The editor works on the crop's new file, not on the source photo.
        assertEquals(saved[0].getPath(), editor.imageFile.getPath());
        int before = centre(saved[0]);

        tapTool(editor, 1);
        ToolPanel brightness = new ToolPanel(editor, R.id.lin_brightness);
        assertEquals(View.VISIBLE, brightness.panel.getVisibility());
        ((SeekBar) editor.findViewById(R.id.brightnessSeekbar)).setProgress(90);
        // Ticking the panel's save applies the slider value; the cancel test below does the same
        // steps with the cross instead.
        brightness.save();
        AppHost.click(editor, R.id.txt_done);
        // Done asks for confirmation; the latest dialog's confirm button carries out the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int after = centre(saved[0]);
        // A rise of more than 30 in both red and blue shows the pixel brightened as a whole, not
        // one channel shifted.
        assertTrue(Color.red(after) > Color.red(before) + 30);
        assertTrue(Color.blue(after) > Color.blue(before) + 30);
        assertTrue(editor.isFinishing());
        // Still one IMG_ file, so saving wrote over the crop's file instead of adding another.
        assertEquals(1, cropped().length);
    }

    @Test
    public void aFilterPickedAndSavedChangesTheSavedPixels() {
        ImageEditorActivity editor = cropSquareAndSave();
        File saved = cropped()[0];
        int before = centre(saved);

        tapTool(editor, 0);
        RecyclerView filters = editor.findViewById(R.id.recyclerViewFilter);
        // Child 2 is the third laid-out filter row.
        filters.getChildAt(2).performClick();
        new ToolPanel(editor, R.id.lin_filter).save();
        AppHost.click(editor, R.id.txt_done);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only a difference is required, since each filter changes pixels in its own way.
        assertNotEquals(before, centre(saved));
    }

    @Test
    public void discardLeavesTheCroppedPhotoAsItWas() throws Exception {
        ImageEditorActivity editor = cropSquareAndSave();
        File saved = cropped()[0];
        // Raw bytes, so even a re-encode that kept the colours would fail the check.
        byte[] before = java.nio.file.Files.readAllBytes(saved.toPath());

        tapTool(editor, 1);
        ((SeekBar) editor.findViewById(R.id.brightnessSeekbar)).setProgress(90);
        new ToolPanel(editor, R.id.lin_brightness).save();
        // Back with a pending change asks before leaving; confirming finishes the editor without
        // writing the file.
        AppHost.click(editor, R.id.img_back);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        assertTrue(Arrays.equals(before, java.nio.file.Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aCancelledSliderLeavesThePhotoAsItWasSaved() {
        ImageEditorActivity editor = cropSquareAndSave();
        File saved = cropped()[0];
        int before = centre(saved);

        tapTool(editor, 1);
        ((SeekBar) editor.findViewById(R.id.brightnessSeekbar)).setProgress(90);
        // The cross should drop the slider's change, so Done saves the image as it was cropped.
        new ToolPanel(editor, R.id.lin_brightness).cancel();
        AppHost.click(editor, R.id.txt_done);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int after = centre(saved);
        // A tolerance of 12 per channel allows small drift if the file is encoded again, while
        // progress 90 moves channels by more than 30, as the first test shows.
        assertTrue(Math.abs(Color.red(after) - Color.red(before)) < 12);
        assertTrue(Math.abs(Color.green(after) - Color.green(before)) < 12);
    }

    @Test
    public void cropFrameFollowsTheChosenRatio() {
        CropActivity crop = cropFromViewer();
        AppHost.click(crop, R.id.button16_9);
        Bitmap wide = crop.cropImageView.getCroppedBitmap();
        // A tolerance of 0.1 absorbs whole-pixel rounding: 16/9 is about 1.78, so ratios from 1.68
        // to 1.88 pass.
        assertEquals(16f / 9f, wide.getWidth() / (float) wide.getHeight(), 0.1f);

        AppHost.click(crop, R.id.buttonFree);
        Bitmap free = crop.cropImageView.getCroppedBitmap();
        // Free keeps the whole photo, 32 by 24.
        assertEquals(32, free.getWidth());
        assertEquals(24, free.getHeight());
        // Choosing frames only changes the view; the source photo is still there.
        assertTrue(photo.exists());
    }

    /** One of the editor's tool panels, with its save tick (the row's last view). */
    private static final class ToolPanel {
        /**
         * The panel root; its first child is the header row, which holds the cross first and the
         * save tick last.
         */
        final ViewGroup panel;

        ToolPanel(ImageEditorActivity editor, int id) {
            panel = editor.findViewById(id);
        }

        void save() {
            ViewGroup header = (ViewGroup) panel.getChildAt(0);
            // The tick is found as the header's last child, so views added in the middle of the
            // header do not move it.
            header.getChildAt(header.getChildCount() - 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Its cancel cross, the header's first view. */
        void cancel() {
            ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
            // Idles after the click, as save does, so work it queued has run before the next step.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
