/*
 * Robolectric tests of the home screen, each building MainActivity over two seeded photos and
 * checking views, started intents, static lists and preference files. Much of what the tests read
 * is static app state (g_Constants.MOMENT_LIST, TimeLineFragment.binding and instance,
 * RatingDialog1.rateDialog, the Glob flags), so reloads are detected by a change in a static count
 * or instance. The helpers share one pattern: act on a view, then take the intent the activity
 * started with AppHost.nextStarted, failing with the view's resource name if there is none. A test
 * that changes Glob.Exit_dialog_ad_show puts it back in a finally block, because the field
 * outlives the test.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.RatingDialog1;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The home screen (MainActivity): its tabs, shortcut buttons, camera button and overflow menu, and
 * the rules they rest on: the stored column count, the exit count, the rating on the second launch,
 * the storage access dialogs, the reloads (after the camera, on USB) and the start-up folders.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenJobTest {

    /**
     * The application context, used for intents, the package manager and the preference files.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        AppHost.holdBackground();
        app = RuntimeEnvironment.getApplication();
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // Two photos in two folders, two seconds and one second old. The moments list therefore
        // starts at 2, and the camera, USB and access tests look for it to reach 3 or return to 2.
        long now = System.currentTimeMillis();
        AppHost.addPhoto("DCIM/Camera", "IMG_1.jpg", Color.RED, now - 2_000);
        AppHost.addPhoto("Pictures", "IMG_2.jpg", Color.BLUE, now - 1_000);
    }

    @Test
    public void tabsSwitchByTapAndBySwipe() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        TextView title = main.findViewById(R.id.text_regular);

        // A tap on the Album tab.
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The title at the top follows the selected tab.
        assertEquals(main.getString(R.string.lbl_album), title.getText().toString());

        // A swipe from right to left moves on to Video, and its tab follows.
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(main.getString(R.string.str_video), title.getText().toString());

        // Back from another tab returns to Moments.
        main.onBackPressed();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void shortcutButtonsOpenTheirScreens() {
        MainActivity main = startMain();
        // The lin_claner button opens the scanning screen.
        assertEquals(g_ScanningActivity.class.getName(), clickAndNext(main, R.id.lin_claner));
        // No PIN set yet: the private folder starts with setting one.
        assertEquals(SetLockSuperPinActivity.class.getName(), clickAndNext(main, R.id.lin_private));
        assertEquals(FavouriteActivity.class.getName(), clickAndNext(main, R.id.lin_fav));

        // Without WhatsApp the saver offers to install it.
        AppHost.click(main, R.id.layy_wp);
        // The install offer is held in a MainActivity field, so the test can check it and press
        // No.
        assertTrue(main.wppInstallDialog.isShowing());
        main.wppInstallDialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(main.wppInstallDialog.isShowing());
        // With WhatsApp and its status folder granted, the saver opens.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("wa_path_gallery", "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
                .commit();
        assertEquals(WhatsAppSaverActivity.class.getName(), clickAndNext(main, R.id.layy_wp));
    }

    @Test
    public void cameraButtonSetsTheFlagAndTheNewPhotoShowsOnReturn() throws Exception {
        // The controller is built directly rather than through startMain, so the test can stop and
        // restart the same instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        AppHost.settle();
        MainActivity main = controller.get();
        assertEquals(2, g_Constants.MOMENT_LIST.size());

        AppHost.click(main, R.id.fabCamera);
        // A tap on the camera button raises Glob.camera_click before the still-image camera is
        // started.
        assertTrue(Glob.camera_click);
        Intent camera = AppHost.nextStarted(main);
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, camera.getAction());

        // The camera saves a photo; back on the home screen the tabs reload.
        controller.pause().stop();
        AppHost.addPhoto("DCIM/Camera", "IMG_3.jpg", Color.GREEN, System.currentTimeMillis());
        controller.restart().start().resume();
        AppHost.settle();
        // The flag is cleared again on return, and the list has grown from 2 to 3.
        assertFalse(Glob.camera_click);
        assertEquals(3, g_Constants.MOMENT_LIST.size());
    }

    @Test
    public void usbDeviceComingReloadsTheTabs() throws Exception {
        startMain();
        assertEquals(2, g_Constants.MOMENT_LIST.size());
        // No lifecycle change happens here: the list reaches 3 only because the USB-attached
        // broadcast sets off a reload.
        AppHost.addPhoto("DCIM/Camera", "IMG_USB.jpg", Color.GREEN, System.currentTimeMillis());
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        AppHost.waitFor(1000);
        AppHost.settle();
        assertEquals(3, g_Constants.MOMENT_LIST.size());
    }

    @Test
    public void startMakesTheAppFolderAndRestoresTheDatabaseBackup() throws Exception {
        // The phone's Download folder, and the backup an earlier install left under Documents.
        byte[] backup = "backup of gallery2020.db".getBytes(StandardCharsets.UTF_8);
        // The copy is expected under Glob.DOWNLOAD_Video, with the same file name as the backup.
        File restored = new File(Glob.DOWNLOAD_Video, "gallery2020.db");
        Glob.mSdCard.mkdirs();
        // Any copy left by an earlier run is removed, so only this start can make the byte check
        // pass.
        restored.delete();
        Glob.SAVE_DATABASE.getParentFile().mkdirs();
        Files.write(Glob.SAVE_DATABASE.toPath(), backup);
        try {
            startMain();
            assertTrue(Glob.DOWNLOAD_Video.isDirectory());
            // The restored database must match the backup byte for byte.
            assertArrayEquals(backup, Files.readAllBytes(restored.toPath()));
        } finally {
            // Both files are removed even on failure, so later tests start without a backup.
            Glob.SAVE_DATABASE.delete();
            restored.delete();
        }
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivity main = startMain();
        // The rel_sort_by row leads to the PIN setup screen while no PIN is set.
        assertEquals(SetLockSuperPinActivity.class.getName(), menuRowAndNext(main, R.id.rel_sort_by));
        assertEquals(SettingActivity.class.getName(), menuRowAndNext(main, R.id.rel_setting));
        assertEquals(Feddback_Activity.class.getName(), menuRowAndNext(main, R.id.rel_feedback));
        assertEquals(RecyclerBinActivity.class.getName(), menuRowAndNext(main, R.id.rel_bin));

        openMenu(main).getContentView().findViewById(R.id.rel_shareapp).performClick();
        idle();
        Intent chooser = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share-app sends plain text through a chooser, and the text carries this package's store
        // id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        openMenu(main).getContentView().findViewById(R.id.rel_columns).performClick();
        idle();
        // The columns row opens a dialog rather than starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chosenColumnCountIsStoredAndTheMomentsGridReadsItBack() {
        MainActivity main = startMain();
        openMenu(main).getContentView().findViewById(R.id.rel_columns).performClick();
        idle();
        Dialog columns = ShadowDialog.getLatestDialog();
        columns.findViewById(R.id.ll4Column).performClick();
        columns.findViewById(R.id.lin_ok).performClick();
        AppHost.settle();
        assertFalse(columns.isShowing());
        // The choice is stored as the string "4" under GridColumn, and the moments grid reads it
        // back as a span count of 4.
        assertEquals("4", g_SharedPref.getSharedPrefData(main, "GridColumn"));
        assertEquals(4, ((StaggeredGridLayoutManager) TimeLineFragment.binding.rvTimeLine.getLayoutManager()).mSpanCount);

        // The dialog opens on the stored count; closing it stores nothing new.
        openMenu(main).getContentView().findViewById(R.id.rel_columns).performClick();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(4, main.gridColumn);
        // Two columns are picked, but the dialog is closed with img_close instead of OK, so
        // nothing is applied.
        again.findViewById(R.id.ll2Column).performClick();
        again.findViewById(R.id.img_close).performClick();
        idle();
        assertEquals("4", g_SharedPref.getSharedPrefData(main, "GridColumn"));
    }

    @Test
    public void rateSheetShowsOnTheThirdExitOnly() {
        // Remote config turned the exit ad sheet off; the rate sheet path counts exits.
        Glob.Exit_dialog_ad_show = "no";
        try {
            // Each pass starts a fresh home screen and presses back once. The stored exit count
            // goes 1, 2, 3: on exits 1 and 2 the screen finishes without a sheet, and on exit 3
            // the rate sheet shows and the screen stays open.
            for (int exit = 1; exit <= 3; exit++) {
                MainActivity main = startMain();
                main.onBackPressed();
                idle();
                assertEquals(exit, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("storedValue", 0));
                assertEquals(exit == 3, main.exitRateDialog.isShowing());
                assertEquals(exit != 3, main.isFinishing());
            }
        } finally {
            // The static flag is restored even on failure, so later tests see "yes".
            Glob.Exit_dialog_ad_show = "yes";
        }
    }

    @Test
    public void backOnMomentsShowsTheExitSheetWithoutAnAd() {
        // With the flag at "yes", the value restored above, back on Moments shows the exit sheet
        // and keeps the screen open.
        MainActivity main = startMain();
        main.onBackPressed();
        idle();
        assertTrue(main.exitAdDialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutStorageAccessTheSettingsDialogLeadsToTheAccessPageAndTheTabsReload() {
        AppHost.withholdStorage();
        MainActivity main = startMain();
        // With access withheld, start-up asks for storage under request code 1011.
        assertEquals(1011, shadowOf(main).getLastRequestedPermission().requestCode);
        // The denial is handed in directly, as the system would deliver it.
        main.onRequestPermissionsResult(1011, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.waitFor(500);
        assertTrue(main.settingPermissionDialog.isShowing());

        main.settingPermissionDialog.findViewById(R.id.permi_ok1).performClick();
        assertFalse(main.settingPermissionDialog.isShowing());
        // OK in the settings dialog closes it and starts the all-files access page for a result.
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.intent.getAction());

        // The user turns the access on and comes back: the tabs are built again and list the photos.
        TimeLineFragment before = TimeLineFragment.instance;
        AppHost.grantStorage();
        // Returning RESULT_OK for the access page runs the activity's result handling with access
        // now granted.
        shadowOf(main).receiveResult(page.intent, Activity.RESULT_OK, null);
        AppHost.waitFor(300);
        AppHost.settle();
        assertNotSame(before, TimeLineFragment.instance);
        assertEquals(2, g_Constants.MOMENT_LIST.size());
    }

    @Test
    public void ratingDialogShowsOnTheSecondLaunchOnly() {
        // The language was chosen on the first run.
        app.getSharedPreferences("Share_Pref_Gallery", Context.MODE_PRIVATE).edit().putBoolean("lang_select", true).commit();
        for (int launch = 1; launch <= 3; launch++) {
            // The dialog from an earlier pass is remembered, so that only a new dialog that is
            // showing counts as rated.
            Dialog before = RatingDialog1.rateDialog;
            Activity splash = AppHost.start(new Intent(app, SplashActivityNew.class));
            // The splash screen is given three seconds before it starts the home screen.
            AppHost.waitFor(3000);
            Intent next = AppHost.nextStarted(splash);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            AppHost.start(next);
            AppHost.settle();
            boolean rated = RatingDialog1.rateDialog != before && RatingDialog1.rateDialog.isShowing();
            assertEquals("launch " + launch, launch == 2, rated);
            // The stored launch count goes 1, 2, 2: it stops at 2, and the dialog shows only on
            // the launch that reached 2.
            assertEquals(Math.min(launch, 2), app.getSharedPreferences("rate_share_prefrence", Context.MODE_PRIVATE).getInt("sec_time", 0));
        }
    }

    private MainActivity startMain() {
        MainActivity main = (MainActivity) AppHost.start(new Intent(app, MainActivity.class));
        // Lets the tabs finish loading before the test looks at them.
        AppHost.settle();
        return main;
    }

    private static String clickAndNext(Activity activity, int id) {
        AppHost.click(activity, id);
        Intent next = AppHost.nextStarted(activity);
        // When nothing started, the message names the view by its resource entry name.
        assertNotNull(activity.getResources().getResourceEntryName(id) + " started nothing", next);
        return next.getComponent().getClassName();
    }

    private static PopupWindow openMenu(MainActivity main) {
        AppHost.click(main, R.id.img_menu);
        // The menu opens as a popup window, which is found through the application shadow rather
        // than the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String menuRowAndNext(MainActivity main, int row) {
        PopupWindow popup = openMenu(main);
        popup.getContentView().findViewById(row).performClick();
        idle();
        // A row click is expected to dismiss the menu before its screen starts.
        assertFalse(popup.isShowing());
        Intent next = AppHost.nextStarted(main);
        assertNotNull(main.getResources().getResourceEntryName(row) + " started nothing", next);
        return next.getComponent().getClassName();
    }

    /** A finger drag across most of the pager, right to left. */
    private static void swipeLeft(ViewPager pager) {
        // The touch goes down at 90% of the width and makes eight moves, each 10% of the width
        // further left and 10 ms apart, then lifts 90 ms after going down. On a 480-pixel pager it
        // goes from 432 to 48, covering 384 pixels, far and fast enough to page.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from - i * pager.getWidth() * 0.1f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP,
                from - pager.getWidth() * 0.8f, y, 0));
        // Lets a second of scheduled work run so the pager's scroll settles before the test reads
        // the page.
        AppHost.waitFor(1000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
