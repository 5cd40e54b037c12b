/*
 * Exercises the WhatsApp status saver end to end under Robolectric. Before each test, two photos,
 * a short video file and a .nomedia file are written into the status folder, and the system's
 * storage documents provider is registered to serve that folder. Tests go from the home shortcut
 * through the access dialog and the folder picker's result into the saver, then on to the saved
 * statuses screen, the viewer and the video players; AppHost starts each captured intent by hand,
 * and idle() drains the main looper between steps. The picked tree is kept in the app's
 * preferences under wa_path_gallery, which decides whether the shortcut asks for access again or
 * opens the saver.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The WhatsApp status saver, from the home screen's shortcut: the status folder is picked once
 * through the system's folder picker (Android 11+), its photos and videos are listed in their
 * tabs, a saved status lands in Download/Gallery/WDownload and shows under the saved statuses,
 * where it can be shared and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusSaverJobTest {

    /**
     * Status folder path relative to the shared storage root; the statuses are written here and
     * TREE points at it.
     */
    private static final String STATUS_DIR = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /** The folder the user picks, as the system's picker hands it back. */
    private static final Uri TREE = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY,
            "primary:" + STATUS_DIR);

    /**
     * status1.jpg, the red photo; its parent is the status folder on disk.
     */
    private File photo1;
    /**
     * status3.mp4, written next to the photos.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        // The shared storage is mounted, as on a phone (Robolectric reports it removed).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.grantStorage();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The system's storage documents provider, which serves the picked folder.
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        // The two photos' times differ by 1_700_000_100_000 - 1_700_000_000_000 = 100,000 ms, with
        // status2 the later.
        photo1 = AppHost.addPhoto(STATUS_DIR, "status1.jpg", Color.RED, 1_700_000_000_000L);
        AppHost.addPhoto(STATUS_DIR, "status2.jpg", Color.GREEN, 1_700_000_100_000L);
        video = new File(photo1.getParentFile(), "status3.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A short fixed byte sequence, enough for a non-empty file whose saved copy can be
            // compared byte for byte.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // By Android convention .nomedia keeps a folder out of media indexing; the tabs list only
        // the three statuses, not this file.
        new File(photo1.getParentFile(), ".nomedia").createNewFile();
    }

    /**
     * Registers a package named com.whatsapp with the shadow package manager; without it the
     * shortcut shows the install dialog instead of asking for access.
     */
    private static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Where a saved status is expected: Download/Gallery/WDownload under the shared storage root.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/Gallery/WDownload/" + name);
    }

    /** The first grid under {@code root} whose adapter is of {@code type}. */
    private static RecyclerView grid(View root, Class<?> type) {
        // Depth-first search in child order. The root itself is checked first, and null is
        // returned when no RecyclerView under the root has an adapter of that type.
        if (root instanceof RecyclerView && type.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sorted in natural order, so tests compare names regardless of adapter order; each element
     * must be a WhatsappModel or the cast fails.
     */
    private static List<String> names(List<?> models) {
        List<String> names = new ArrayList<>();
        for (Object model : models) {
            names.add(((WhatsappModel) model).getVideo_name());
        }
        names.sort(null);
        return names;
    }

    private static MainActivity openMain() {
        return (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Taps the home screen's status saver entry; what follows depends on whether the package is
     * installed and a folder is stored.
     */
    private static void tapShortcut(MainActivity main) {
        ((MainContentBinding) main.mainBinding.content).whatsAppLayout.performClick();
        idle();
    }

    /** The shortcut, the access dialog's OK, and the system picker answered with {@code result}. */
    private static void pickFolder(MainActivity main, int resultCode, Intent result) {
        tapShortcut(main);
        // With the package installed and no folder stored, the tap shows the access dialog.
        assertTrue(main.wppPermissionDialog.isShowing());
        main.wppPermissionDialog.findViewById(R.id.permi_ok).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker intent is checked both as a start for result and as AppHost's next started
        // intent.
        assertEquals(picker.intent, AppHost.nextStarted(main));
        shadowOf(main).receiveResult(picker.intent, resultCode, result);
        // Gives the result's handling time to finish before the caller checks it.
        AppHost.waitFor(300);
    }

    private static WhatsAppSaverActivity openSaver() {
        installWhatsApp();
        MainActivity main = openMain();
        pickFolder(main, Activity.RESULT_OK, new Intent().setData(TREE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // With the folder now stored, the second tap starts the saver directly.
        tapShortcut(main);
        Intent open = AppHost.nextStarted(main);
        assertEquals(WhatsAppSaverActivity.class.getName(), open.getComponent().getClassName());
        WhatsAppSaverActivity saver = (WhatsAppSaverActivity) AppHost.start(open);
        idle();
        return saver;
    }

    @Test
    public void statusesAreListedSavedAndShownUnderSaved() throws Exception {
        WhatsAppSaverActivity saver = openSaver();

        // Photos and Videos tabs list the status folder's photos and its video.
        RecyclerView photos = grid(saver.binding.viewPager, WhatsappStatusAdapter.class);
        RecyclerView videos = grid(saver.binding.viewPager, VideoStatusListAdapter.class);
        // status1 and status2 are in the Photos tab and status3.mp4 alone is in Videos; .nomedia
        // appears in neither.
        assertEquals(Arrays.asList("status1.jpg", "status2.jpg"), names(((WhatsappStatusAdapter) photos.getAdapter()).items));
        assertEquals(Arrays.asList("status3.mp4"), names(((VideoStatusListAdapter) videos.getAdapter()).items));

        // The download button of a photo copies it into the app's WDownload folder.
        String name = ((WhatsappModel) ((WhatsappStatusAdapter) photos.getAdapter()).items.get(0)).getVideo_name();
        // The item's own file in the status folder, against which the saved copy is compared.
        File source = new File(photo1.getParentFile(), name);
        photos.getChildAt(0).findViewById(R.id.ivDownload).performClick();
        idle();
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(saved(name).toPath()));

        // The saved statuses screen lists it.
        AppHost.click(saver, R.id.img_saver);
        // img_saver leads to the saved statuses screen, whose grid must list only the one saved
        // file.
        WhatsAppCreationActivity creation = (WhatsAppCreationActivity) AppHost.start(AppHost.nextStarted(saver));
        RecyclerView savedGrid = grid(creation.binding.viewPager, WhatsappMediaAdapter.class);
        assertNotNull(savedGrid);
        assertEquals(Arrays.asList(name), names(((WhatsappMediaAdapter) savedGrid.getAdapter()).items));

        // Opened there, it is shared as the saved file and deleted from the folder.
        savedGrid.getChildAt(0).findViewById(R.id.ivWhatspp).performClick();
        idle();
        WhatsappShowImageActivity viewer = (WhatsappShowImageActivity) AppHost.start(AppHost.nextStarted(creation));
        AppHost.click(viewer, R.id.img_share);
        Intent share = AppHost.nextStarted(viewer);
        // Sharing from the saved screen sends a multi-item intent whose first stream reads back
        // the status's bytes.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri shared = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertArrayEquals(Files.readAllBytes(source.toPath()),
                readAll(viewer.getContentResolver().openInputStream(shared)));
        AppHost.click(viewer, R.id.img_delete);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the delete dialog removes only the copy in WDownload; the status itself
        // stays.
        confirm.findViewById(R.id.txtDialogConfirm).performClick();
        idle();
        assertFalse(saved(name).exists());
        assertTrue(source.exists());
    }

    @Test
    public void withoutWhatsAppTheShortcutOffersItsStorePage() {
        MainActivity main = openMain();
        tapShortcut(main);
        assertTrue(main.wppInstallDialog.isShowing());
        // No activity starts until the install dialog's OK is tapped.
        assertNull(AppHost.nextStarted(main));
        main.wppInstallDialog.findViewById(R.id.permi_ok).performClick();
        idle();
        Intent store = AppHost.nextStarted(main);
        // OK opens the app's store page with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
    }

    @Test
    public void aCancelledFolderPickKeepsNothingAndAsksAgain() {
        installWhatsApp();
        MainActivity main = openMain();
        // A cancelled picker returns RESULT_CANCELED with no data intent.
        pickFolder(main, Activity.RESULT_CANCELED, null);
        // Nothing is stored, so the preference keeps its empty default.
        assertEquals("", main.getSharedPreferences(main.getPackageName(), 0).getString("wa_path_gallery", ""));
        tapShortcut(main);
        // The next tap therefore asks for access again instead of opening the saver.
        assertTrue(main.wppPermissionDialog.isShowing());
        assertNull(AppHost.nextStarted(main));
    }

    @Test
    public void theFolderPickIsKeptSoTheSaverOpensStraightAway() {
        WhatsAppSaverActivity saver = openSaver();
        // The stored value is the picked tree URI's string form.
        assertEquals(TREE.toString(), saver.getSharedPreferences(saver.getPackageName(), 0).getString("wa_path_gallery", ""));
        MainActivity again = openMain();
        // A fresh MainActivity reads the stored pick and starts the saver on the first tap.
        tapShortcut(again);
        assertEquals(WhatsAppSaverActivity.class.getName(), AppHost.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aSavedStatusIsSharedRatherThanSavedAgain() {
        WhatsAppSaverActivity saver = openSaver();
        RecyclerView photos = grid(saver.binding.viewPager, WhatsappStatusAdapter.class);
        // The second photo's download button; once the photo is saved, it switches to the share
        // icon.
        View button = photos.getChildAt(1).findViewById(R.id.ivDownload);
        button.performClick();
        idle();
        assertEquals(R.drawable.ic_wa_share, shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId());
        button.performClick();
        idle();
        Intent share = AppHost.nextStarted(saver);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
    }

    @Test
    public void aVideoStatusIsSavedFromTheVideosTab() throws Exception {
        WhatsAppSaverActivity saver = openSaver();
        RecyclerView videos = grid(saver.binding.viewPager, VideoStatusListAdapter.class);
        videos.getChildAt(0).findViewById(R.id.ivDownload).performClick();
        idle();
        // The saved video must match the status video byte for byte.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved("status3.mp4").toPath()));

        // Played from the saved statuses, its forward button skips ahead and rewind goes back.
        AppHost.click(saver, R.id.img_saver);
        WhatsAppCreationActivity creation = (WhatsAppCreationActivity) AppHost.start(AppHost.nextStarted(saver));
        // The only saved item is the video, so the viewer opened from the saved grid offers play.
        Intent play = playFromViewer(creation, grid(creation.binding.viewPager, WhatsappMediaAdapter.class));
        // Gives the path the player intent carries a 60,000 ms duration, so the shadow MediaPlayer
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play.getStringExtra("video_path")),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SingleVideoPlayerSaveActivity player = (SingleVideoPlayerSaveActivity) AppHost.start(play);
        player.findViewById(R.id.iv_video_forward).performClick();
        idle();
        player.findViewById(R.id.iv_video_forward).performClick();
        idle();
        int afterForward = player.player.getCurrentPosition();
        // Two forward taps must reach at least 10,000 ms.
        assertTrue("at " + afterForward, afterForward >= 10_000);
        player.findViewById(R.id.iv_video_back).performClick();
        idle();
        // Rewind must land strictly before that position.
        assertTrue("at " + player.player.getCurrentPosition(), player.player.getCurrentPosition() < afterForward);
    }

    @Test
    public void theViewerSharesAndSavesTheStatusShownAndSetsTheCopyAsWallpaper() throws Exception {
        WhatsAppSaverActivity saver = openSaver();
        RecyclerView photos = grid(saver.binding.viewPager, WhatsappStatusAdapter.class);
        String name = ((WhatsappModel) ((WhatsappStatusAdapter) photos.getAdapter()).items.get(0)).getVideo_name();
        WhatsappShowImageActivity viewer = openInViewer(saver, photos);
        // The wallpaper option stays hidden until the status has a saved copy.
        assertEquals(View.GONE, viewer.findViewById(R.id.lin_wallpaper).getVisibility());
        // Shared before it is saved, the status goes as its own document.
        AppHost.click(viewer, R.id.img_share);
        Uri shared = AppHost.nextStarted(viewer).<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertArrayEquals(Files.readAllBytes(new File(photo1.getParentFile(), name).toPath()),
                readAll(viewer.getContentResolver().openInputStream(shared)));
        // Download copies the shown status into WDownload and reveals the wallpaper option.
        AppHost.click(viewer, R.id.img_download);
        assertArrayEquals(Files.readAllBytes(new File(photo1.getParentFile(), name).toPath()),
                Files.readAllBytes(saved(name).toPath()));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lin_wallpaper).getVisibility());

        // The saved copy then becomes the wallpaper, home and lock screen.
        setWallpaper(viewer, R.id.rel_both);
        // rel_both must at least set the home screen bitmap.
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aSavedStatusSetForTheLockScreenLeavesTheHomeScreenAlone() {
        WhatsAppSaverActivity saver = openSaver();
        WhatsappShowImageActivity viewer = openInViewer(saver, grid(saver.binding.viewPager, WhatsappStatusAdapter.class));
        AppHost.click(viewer, R.id.img_download);
        setWallpaper(viewer, R.id.rel_lock);
        // rel_lock sets only the lock screen bitmap; the home screen's stays unset.
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aVideoStatusPlaysFromTheViewer() {
        WhatsAppSaverActivity saver = openSaver();
        RecyclerView videos = grid(saver.binding.viewPager, VideoStatusListAdapter.class);
        // The video item's path is the URI string the player must receive.
        String uri = ((VideoStatusListAdapter) videos.getAdapter()).items.get(0).getPath();
        Intent play = playFromViewer(saver, videos);
        assertEquals(SingleVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        SingleVideoPlayerActivity player = (SingleVideoPlayerActivity) AppHost.start(play);
        assertEquals(uri, player.videoPath);
    }

    /** Opens the grid's first status in the viewer. */
    private static WhatsappShowImageActivity openInViewer(Activity screen, RecyclerView grid) {
        // Opens the first cell through its ivWhatspp button and starts the viewer intent this
        // produces.
        grid.getChildAt(0).findViewById(R.id.ivWhatspp).performClick();
        idle();
        return (WhatsappShowImageActivity) AppHost.start(AppHost.nextStarted(screen));
    }

    /** Sets the viewer's saved copy as the wallpaper of the screens the choice names. */
    private static void setWallpaper(WhatsappShowImageActivity viewer, int choiceId) {
        // lin_wallpaper opens a choice dialog; the chosen option plus lin_ok sets the wallpaper,
        // which is given time to finish.
        AppHost.click(viewer, R.id.lin_wallpaper);
        android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        choice.findViewById(choiceId).performClick();
        choice.findViewById(R.id.lin_ok).performClick();
        AppHost.waitFor(300);
    }

    /** Opens the grid's first status in the viewer and taps its play button: the player's intent. */
    private static Intent playFromViewer(Activity screen, RecyclerView grid) {
        WhatsappShowImageActivity viewer = openInViewer(screen, grid);
        // ivVideo is the viewer's play control; the intent it starts is returned without starting
        // the player.
        viewer.findViewById(R.id.ivVideo).performClick();
        idle();
        return AppHost.nextStarted(viewer);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        // Closes the stream even when reading fails; readAllBytes reads to the end.
        try (java.io.InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
