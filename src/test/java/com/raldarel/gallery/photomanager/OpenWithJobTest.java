/*
 * Tests of opening media from another app. Each test builds an intent as a sending app would,
 * resolves it against the app's manifest with the package manager, starts the resolved activity
 * and checks what it shows and does. setUp seeds one blue photo. assertShowsBeach checks that the
 * screen's current file, its title and the colour of the centre pixel all match that photo. The
 * helpers chain: open resolves the intent and insists on the open-with screen, contentUri looks
 * the photo up in the media store, and shown waits for the image loader.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.Activityy.OpenwithIntentActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Opening a photo from another app: a VIEW (file or content uri) or SEND intent resolved through
 * the manifest opens the open-with screen on the photo, whose share, delete and edit act on that
 * file (print is not checked: the host has no print service); a video opens the video player.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenWithJobTest {

    /**
     * The seeded photo, made fresh for each test; the delete test removes it.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // A fixed timestamp keeps the photo's date the same on every run.
        photo = AppHost.addPhoto("DCIM/Camera", "beach.jpg", Color.BLUE, 1_700_000_000_000L);
    }

    /** The intent as the system delivers it: to the activity the app's manifest names for it. */
    private static Intent resolved(Intent intent) {
        // A null result means no activity in the manifest accepts the intent, and the test fails
        // naming it.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        // The copy gets an explicit component, as the system delivers a resolved intent.
        return new Intent(intent).setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    private static OpenwithIntentActivity open(Intent intent) {
        Intent delivered = resolved(intent);
        // Only the open-with screen is accepted here, so the video test calls resolved directly.
        assertEquals(OpenwithIntentActivity.class.getName(), delivered.getComponent().getClassName());
        return (OpenwithIntentActivity) AppHost.start(delivered);
    }

    /** The media row's content uri of a file, as a gallery or file manager hands it on. */
    private static Uri contentUri(File file) {
        // Finds the photo's row id by its file path in the DATA column.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            // Fails if the media store has no row for the file.
            assertTrue(cursor.moveToFirst());
            // The id is appended to the external images uri, giving the form other apps hand on.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        }
    }

    /** The photo the screen shows, once the image loader has decoded it. */
    private static Bitmap shown(OpenwithIntentActivity screen) {
        PhotoView view = (PhotoView) screen.binding.endedAt;
        // The image loader delivers its result later, and the view may hold a non-bitmap
        // placeholder until then. The main looper is idled for up to five seconds until a bitmap
        // drawable arrives.
        long deadline = System.currentTimeMillis() + 5000;
        Drawable drawable = view.getDrawable();
        while (!(drawable instanceof BitmapDrawable) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            drawable = view.getDrawable();
        }
        assertTrue("no photo shown", drawable instanceof BitmapDrawable);
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private static void assertShowsBeach(OpenwithIntentActivity screen, File photo) {
        assertEquals(photo.getAbsolutePath(), screen.currentFile.getAbsolutePath());
        assertEquals("beach.jpg", ((TextView) screen.binding.generatorType).getText().toString());
        Bitmap bitmap = shown(screen);
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The centre pixel must be strongly blue with little red or green; the bounds leave room
        // for JPEG compression.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60);
    }

    @Test
    public void viewedPhotoIsShownSharedEditedAndDeleted() throws Exception {
        OpenwithIntentActivity screen = open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/jpeg"));
        assertShowsBeach(screen, photo);
        // The operation bar's buttons must be visible to be tapped.
        AppHost.assertButtonsShown(screen.getWindow().getDecorView(), R.id.llOperation);

        // Share hands the photo's content to the chooser.
        AppHost.click(screen, R.id.img_share);
        Intent share = AppHost.nextStarted(screen);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri shared = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The shared uri must open to the same bytes as the file on disk.
        try (InputStream in = screen.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        // Edit opens the editor on the photo's file.
        AppHost.click(screen, R.id.llEdit);
        Intent edit = AppHost.nextStarted(screen);
        assertEquals(ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the file path under g_Constants.INT_imgPath.
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra(g_Constants.INT_imgPath));

        // Delete, confirmed, removes the file and leaves the screen.
        AppHost.click(screen, R.id.llDelete);
        // Delete asks first, and the dialog's confirm button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aContentUriFromAnotherAppShowsItsPhoto() {
        OpenwithIntentActivity screen = open(new Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(photo), "image/jpeg"));
        // A content uri resolves to the same file, name and picture as a file uri.
        assertShowsBeach(screen, photo);
    }

    @Test
    public void aSharedJpegIsShownAndSharedOn() {
        OpenwithIntentActivity screen = open(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, contentUri(photo)));
        assertShowsBeach(screen, photo);
        AppHost.click(screen, R.id.img_share);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, AppHost.nextStarted(screen).getAction());
    }

    @Test
    public void aSharedUriWithNoFileBehindItOpensTheScreenEmpty() {
        OpenwithIntentActivity screen = open(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999_999)));
        assertNull(screen.currentFile);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aVideoOpensTheVideoPlayerOnItsFile() throws Exception {
        // A small file typed video/mp4 is enough, since only the routing and the path are checked.
        File video = new File(photo.getParentFile(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Intent delivered = resolved(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/mp4"));
        // Video is routed to the player instead of the open-with screen.
        assertEquals(SingleVideoPlayerNewActivity.class.getName(), delivered.getComponent().getClassName());
        SingleVideoPlayerNewActivity player = (SingleVideoPlayerNewActivity) AppHost.start(delivered);
        assertEquals(video.getAbsolutePath(), player.videoPath);
    }

    @Test
    public void withoutStorageAccessItAsksAndShowsThePhotoOnceGranted() {
        AppHost.withholdStorage();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/jpeg");
        OpenwithIntentActivity screen = open(view);
        // Without access the screen shows no file and asks for all-files access under request code
        // 1011.
        assertNull(screen.currentFile);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1011, request.requestCode);
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        AppHost.grantStorage();
        // Once access is granted and the result is delivered, the screen loads the photo it was
        // opened with.
        screen.onRequestPermissionsResult(1011, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.waitFor(300);
        assertEquals(photo.getAbsolutePath(), screen.currentFile.getAbsolutePath());
    }
}
