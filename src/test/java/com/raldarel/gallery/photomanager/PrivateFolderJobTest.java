/*
 * Drives the private folder through its screens under Robolectric and checks files, media-store
 * rows, database rows and shared preferences after each step. setUp prepares the media store,
 * mounted storage and permission, runs AsyncTask work inline and adds two photos. The helpers run
 * in a fixed order: setPin stores the PIN, hideNewestFromTheViewer moves a photo into the folder,
 * and unlock opens the folder with a PIN. hideNewestFromTheViewer reloads the moments on every
 * call, so it always hides whatever photo is newest at that moment. Work posted to the main looper
 * is drained with settle before each assertion.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.Activityy.SlideShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.ChangePassActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DataBinder;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;

/** The private folder: a PIN set on first use, hiding a photo from the viewer, the PIN check, unhide. */
@RunWith(RobolectricTestRunner.class)
public class PrivateFolderJobTest {

    /**
     * a gets the later time stamp, so position 0 of the moments is a, and a is the photo
     * hideNewestFromTheViewer hides first.
     */
    private File a;
    /**
     * b is 100 seconds older (1_700_000_300_000 − 1_700_000_200_000 = 100_000 ms), and the main
     * test checks that hiding a leaves b where it was.
     */
    private File b;

    @Before
    public void setUp() throws Exception {
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // AsyncTask background steps run at once on the calling thread; anything they post back to
        // the main thread still waits for settle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FavouritesJobTest.freshDatabase();
        a = AppHost.addPhoto("DCIM/Camera", "a.jpg", Color.RED, 1_700_000_300_000L);
        b = AppHost.addPhoto("DCIM/Camera", "b.jpg", Color.GREEN, 1_700_000_200_000L);
    }

    /**
     * Makes one pass over the main looper, running only what is due now; work posted with a delay
     * stays queued.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the PIN pad's keys for the digits of {@code pin}. */
    static void typePin(Activity activity, String pin) {
        // The array index is the digit, so digit - '0' picks the key: "2580" taps rel2, rel5, rel8
        // and rel0. A character that is not 0 to 9 falls outside the array and throws.
        int[] keys = {R.id.rel0, R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6, R.id.rel7, R.id.rel8, R.id.rel9};
        for (char digit : pin.toCharArray()) {
            AppHost.click(activity, keys[digit - '0']);
        }
    }

    /**
     * Counts MediaStore file rows whose _data equals the path. This shows whether hiding removed
     * the row (0) and unhiding added it back (1).
     */
    private int mediaRows(File file) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_id"}, "_data=?", new String[]{file.getPath()}, null)) {
            // A null cursor counts as no rows.
            return c == null ? 0 : c.getCount();
        }
    }

    /** Sets the PIN and the security answer on the setup screen, as the first visit opens it. */
    static void setPin(String pin, String answer) {
        // Starts the setup screen directly, skipping the home screen, so a test can reach a
        // PIN-protected state in one call.
        SetLockSuperPinActivity lock = (SetLockSuperPinActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), SetLockSuperPinActivity.class));
        typePin(lock, pin);
        // Question index 1 is chosen here, and the forgot-PIN test later expects fetchQue().get(1)
        // to be shown.
        lock.questionSpinner.setSelectedIndex(1);
        ((EditText) lock.findViewById(R.id.etAnswer)).setText(answer);
        // Done commits the PIN and answer only because an answer was typed first;
        // setupNeedsAnAnswerBeforeTheLockIsOn shows that an empty answer keeps the screen open.
        AppHost.click(lock, R.id.llDone);
    }

    /** Hides the newest photo from the viewer, opened on the moments as the timeline opens it. */
    private static void hideNewestFromTheViewer() {
        Context app = RuntimeEnvironment.getApplication();
        // Loads the moments before the viewer opens, because the viewer is started with position 0
        // of the "moment" list and needs that list filled.
        new DataFetcher(null).fetchRecentData(app);
        settle();
        Intent show = new Intent(app, ShowImageActivity.class);
        show.putExtra(g_Constants.INT_position, 0);
        show.putExtra("image_type", "moment");
        ShowImageActivity viewer = (ShowImageActivity) AppHost.start(show);
        // The private button only opens a confirmation dialog; the hide happens when its confirm
        // text is clicked, and settle lets that work finish.
        AppHost.click(viewer, R.id.llPrivate);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        settle();
    }

    /** Opens the private folder with the intent the home screen sends and enters the PIN. */
    private static PrivateScreenActivity unlock(String pin) {
        // The screen opens locked. A wrong PIN leaves it locked without any error from this
        // helper, so callers check rlPrivate themselves.
        PrivateScreenActivity screen = (PrivateScreenActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), PrivateScreenActivity.class));
        typePin(screen, pin);
        settle();
        return screen;
    }

    @Test
    public void aPinIsSetAPhotoHiddenFromTheViewerShowsOnlyAfterTheRightPinAndUnhideRestoresIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no PIN set yet, the home screen's private button must send the user to the setup
        // screen instead of the folder.
        Activity main = AppHost.start(new Intent(app, MainActivity.class));
        AppHost.click(main, R.id.lin_private);
        Intent setup = AppHost.nextStarted(main);
        assertEquals(SetLockSuperPinActivity.class.getName(), setup.getComponent().getClassName());

        SetLockSuperPinActivity lock = (SetLockSuperPinActivity) AppHost.start(setup);
        typePin(lock, "2580");
        // After four digits the setup screen shows its lower part, where the question and answer
        // are filled in.
        assertEquals(View.VISIBLE, lock.bottomLayout.getVisibility());
        ((EditText) lock.findViewById(R.id.etAnswer)).setText("Rex");
        AppHost.click(lock, R.id.llDone);
        assertTrue(lock.isFinishing());
        // Setup stores the PIN, the answer and OneTime "1"; OneTime is what later routes the same
        // button to the folder.
        assertEquals("2580", g_SharedPref.getSharedPrefData(app, "PinLock"));
        assertEquals("Rex", g_SharedPref.getSharedPrefData(app, "SecurityAns"));
        assertEquals("1", g_SharedPref.getSharedPrefData(app, "OneTime"));

        hideNewestFromTheViewer();
        // After hiding, a is gone from its path and from the media store.
        assertFalse(a.exists());
        assertEquals(0, mediaRows(a));
        // The database row keeps the old path, and the new path lies in the same folder as a.
        ArrayList<superCustomMediaPrivate> hidden = new g_DBHelper(app).getPrivateData();
        assertEquals(1, hidden.size());
        assertEquals(a.getPath(), hidden.get(0).getMediaPath());
        File kept = new File(hidden.get(0).getMediaNewPath());
        assertTrue(kept.exists());
        assertEquals(a.getParent(), kept.getParent());
        assertTrue(b.exists());

        // OneTime is now "1", so the same button opens PrivateScreenActivity.
        AppHost.click(main, R.id.lin_private);
        Intent open = AppHost.nextStarted(main);
        assertEquals(PrivateScreenActivity.class.getName(), open.getComponent().getClassName());
        PrivateScreenActivity screen = (PrivateScreenActivity) AppHost.start(open);
        View list = screen.findViewById(R.id.rlPrivate);
        assertEquals(View.GONE, list.getVisibility());
        // A wrong PIN leaves the list hidden. The right one shows it only after settle, because
        // the list is loaded through the looper.
        typePin(screen, "1111");
        assertEquals(View.GONE, list.getVisibility());
        typePin(screen, "2580");
        settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        GridView grid = screen.findViewById(R.id.gvPrivate);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        Intent tapped = AppHost.nextStarted(screen);
        assertEquals(ShowPrivateImageActivity.class.getName(), tapped.getComponent().getClassName());
        ShowPrivateImageActivity shown = (ShowPrivateImageActivity) AppHost.start(tapped);
        // The private viewer shows the photo under its original name, a.jpg, not under the name of
        // the hidden copy.
        assertEquals("a.jpg", shown.binding.titleView.getText().toString());
        AppHost.assertButtonsShown(shown.getWindow().getDecorView(), R.id.llOperation);
        shown.finish();

        // Checking an item starts the action mode; settle lets it appear before its menu is used.
        grid.setItemChecked(0, true);
        settle();
        assertNotNull(screen.actionMode);
        // Unhide moves the file back to a's path, removes the hidden copy and adds one media row
        // back.
        screen.actionMode.getMenu().performIdentifierAction(R.id.menu_public, 0);
        settle();
        assertTrue(a.exists());
        assertFalse(kept.exists());
        assertEquals(1, mediaRows(a));
        // getPrivateData returns null, not an empty list, once no rows are left, so null is what
        // the test expects.
        assertEquals(null, new g_DBHelper(app).getPrivateData());
    }

    @Test
    public void setupNeedsAnAnswerBeforeTheLockIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        SetLockSuperPinActivity lock = (SetLockSuperPinActivity) AppHost.start(new Intent(app, SetLockSuperPinActivity.class));
        typePin(lock, "2580");
        AppHost.click(lock, R.id.llDone);
        // Without an answer, Done sets an error on the answer field, the screen stays open and
        // OneTime still reads "0".
        assertNotNull(((EditText) lock.findViewById(R.id.etAnswer)).getError());
        assertFalse(lock.isFinishing());
        assertEquals("0", g_SharedPref.getSharedPrefData(app, "OneTime"));
    }

    @Test
    public void threeWrongPinsBringUpForgotAndOnlyTheRightAnswerShowsThePin() {
        setPin("2580", "Rex");
        // unlock with "1111" is the first wrong PIN. "1234" is the second, and the forgot link
        // stays hidden; "0000" is the third, and the link appears.
        PrivateScreenActivity screen = unlock("1111");
        TextView forgot = screen.findViewById(R.id.tvForgotpass);
        typePin(screen, "1234");
        assertEquals(View.GONE, forgot.getVisibility());
        typePin(screen, "0000");
        assertEquals(View.VISIBLE, forgot.getVisibility());

        AppHost.click(screen, R.id.tvForgotpass);
        // The question shown is the one setPin chose, index 1 of fetchQue.
        assertEquals(g_DataBinder.fetchQue().get(1), ((TextView) screen.findViewById(R.id.edtQue)).getText().toString());
        EditText answer = screen.findViewById(R.id.edtPass);
        TextView shown = screen.findViewById(R.id.txtPass);
        assertTrue(answer.isShown());
        assertFalse(shown.isShown());
        // A wrong answer ("Max") keeps the PIN hidden. The right one ("Rex") shows the stored PIN
        // "2580", while the folder itself stays locked.
        answer.setText("Max");
        AppHost.click(screen, R.id.llDone);
        assertFalse(shown.isShown());
        answer.setText("Rex");
        AppHost.click(screen, R.id.llDone);
        assertTrue(shown.isShown());
        assertEquals("2580", shown.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.rlPrivate).getVisibility());
    }

    @Test
    public void deleteRemovesTheHiddenFileAndItsRow() {
        setPin("2580", "Rex");
        hideNewestFromTheViewer();
        // The hidden copy's path is read before the delete, because deleting removes the row that
        // holds it.
        File kept = new File(new g_DBHelper(RuntimeEnvironment.getApplication()).getPrivateData().get(0).getMediaNewPath());
        PrivateScreenActivity screen = unlock("2580");
        GridView grid = screen.findViewById(R.id.gvPrivate);
        grid.setItemChecked(0, true);
        settle();
        screen.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        settle();
        // Delete removes the hidden copy and does not put a back, so neither file exists and the
        // empty view is shown.
        assertFalse(kept.exists());
        assertFalse(a.exists());
        assertEquals(null, new g_DBHelper(RuntimeEnvironment.getApplication()).getPrivateData());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlNoMedia).getVisibility());
    }

    @Test
    public void changingThePinNeedsTheOldOneFirst() {
        Context app = RuntimeEnvironment.getApplication();
        setPin("2580", "Rex");
        Activity settings = AppHost.start(new Intent(app, SettingActivity.class));
        AppHost.click(settings, R.id.rel_change_pin);
        Intent change = AppHost.nextStarted(settings);
        assertEquals(ChangePassActivity.class.getName(), change.getComponent().getClassName());
        ChangePassActivity screen = (ChangePassActivity) AppHost.start(change);
        // The change screen takes the old PIN first and then the new one. A wrong old PIN ("1111")
        // means the "4444" that follows does not change PinLock.
        typePin(screen, "1111");
        typePin(screen, "4444");
        assertEquals("2580", g_SharedPref.getSharedPrefData(app, "PinLock"));
        // With the right old PIN, "4444" is stored and the screen finishes.
        typePin(screen, "2580");
        typePin(screen, "4444");
        assertEquals("4444", g_SharedPref.getSharedPrefData(app, "PinLock"));
        assertTrue(screen.isFinishing());

        // The old PIN no longer opens the folder; the new one does.
        PrivateScreenActivity folder = unlock("2580");
        assertEquals(View.GONE, folder.findViewById(R.id.rlPrivate).getVisibility());
        typePin(folder, "4444");
        assertEquals(View.VISIBLE, folder.findViewById(R.id.rlPrivate).getVisibility());
    }

    @Test
    public void thePinPadVibratesOnlyWhenVibrateIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        SetLockSuperPinActivity lock = (SetLockSuperPinActivity) AppHost.start(new Intent(app, SetLockSuperPinActivity.class));
        Vibrator vibrator = (Vibrator) lock.getSystemService(Context.VIBRATOR_SERVICE);
        shadowOf(vibrator).setHasVibrator(true);
        AppHost.click(lock, R.id.rel5);
        // Vibrate is off by default, so a key tap records 0 ms. Once Vibrate is "1", the same tap
        // vibrates for 50 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        g_SharedPref.setSharedPrefData(app, "Vibrate", "1");
        AppHost.click(lock, R.id.rel5);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void theSlideshowOfHiddenPhotosTurnsAPageEachDelayAndClosesAtTheEnd() {
        Context app = RuntimeEnvironment.getApplication();
        setPin("2580", "Rex");
        g_SharedPref.setSharedPrefData(app, "SlideTimeDelay", "3");
        hideNewestFromTheViewer();
        // A second call reloads the moments, which now start with b, so both photos end up in the
        // folder (grid count 2).
        hideNewestFromTheViewer();
        PrivateScreenActivity screen = unlock("2580");
        GridView grid = screen.findViewById(R.id.gvPrivate);
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        ShowPrivateImageActivity shown = (ShowPrivateImageActivity) AppHost.start(AppHost.nextStarted(screen));
        AppHost.click(shown, R.id.lin_more);
        // The slideshow entry lives in the popup that opens from lin_more, not in the viewer's
        // layout.
        shown.popupWindow.getContentView().findViewById(R.id.rel_slideshow).performClick();
        Intent slides = AppHost.nextStarted(shown);
        assertEquals(SlideShowPrivateImageActivity.class.getName(), slides.getComponent().getClassName());
        SlideShowPrivateImageActivity show = (SlideShowPrivateImageActivity) AppHost.start(slides);
        assertEquals(0, show.currentPosition);
        // With SlideTimeDelay "3", the page has turned to 1 after 1000 ms. The show is still open
        // at 3900 ms in total and finishing at 4000 ms, 3000 ms after that turn, because the list
        // has only two pages.
        AppHost.waitFor(1000);
        assertEquals(1, show.currentPosition);
        AppHost.waitFor(2900);
        assertFalse(show.isFinishing());
        AppHost.waitFor(100);
        assertTrue(show.isFinishing());
    }
}
