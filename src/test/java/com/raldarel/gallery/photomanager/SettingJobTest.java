/*
 * Drives the settings screen under Robolectric: each test starts it, either through the home
 * screen's menu popup or directly, taps rows, and checks the intents it starts, the dialogs it
 * shows and the preference strings it stores. Other screens (home grid, pin pad, feedback) are
 * then started to check they read those values. The helpers share the controller and home fields:
 * open sets controller, openFromHome also sets home, and chooseTheme returns controller.get()
 * because confirming a theme recreates the activity. Tests that cycle home must therefore open
 * Settings through openFromHome.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Vibrator;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.ChangePassActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings (SettingActivity), opened from the home screen's menu: each row does what it names,
 * and the prefs it writes are the ones the other screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /**
     * The web store page: the share text must contain it, and rating falls back to it when no app
     * handles the market link.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.raldarel.gallery.photomanager";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on each open; earlier controllers are left as they are, not destroyed.
     */
    private ActivityController<SettingActivity> controller;
    /**
     * Set only by openFromHome, so it is null in tests that call open() directly.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        // Storage and the media store are prepared before any activity starts, because
        // openFromHome starts the home screen, which lists media.
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // AsyncTask bodies run at once on the calling thread, so their work is finished before the
        // next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These static flags outlive a single test in the same JVM; starting both false keeps an
        // earlier test's sent feedback or theme change out of this one.
        Glob.isfeedback = false;
        Glob.App_theme_chang = false;
    }

    private static void idle() {
        // The main looper is paused, so posted work, such as an activity recreate, runs only when
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Settings as a user does: the home screen's menu, then its Settings row. */
    private SettingActivity openFromHome() {
        // setup() carries the activity through create, start and resume.
        home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle();
        Activity main = home.get();
        AppHost.click(main, R.id.img_menu);
        // The menu icon opens a popup window, not a dialog, so the Settings row is found in the
        // latest popup's content view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rel_setting).performClick();
        Intent intent = AppHost.nextStarted(main);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The menu's own intent is reused so Settings gets the same extras it gets in the app.
        return open(intent);
    }

    /** Starts Settings with the intent the home menu sends. */
    private SettingActivity open(Intent intent) {
        controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private SettingActivity open() {
        // A bare intent with no extras, for tests that don't need the home screen.
        return open(new Intent(app, SettingActivity.class));
    }

    /** Taps a row and returns what it asked the system to start. */
    private static Intent tap(Activity activity, int row) {
        AppHost.click(activity, row);
        return AppHost.nextStarted(activity);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The colour resource the activity's theme gives its text: text_on_light or text_on_dark. */
    private static String textColour(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true the attribute is followed to its colour resource, so resourceId
        // names it, for example text_on_light.
        activity.getTheme().resolveAttribute(R.attr.text_color, value, true);
        return activity.getResources().getResourceEntryName(value.resourceId);
    }

    /** Opens the theme dialog, picks a radio button and confirms; the screen recreates. */
    private SettingActivity chooseTheme(SettingActivity settings, int radio) {
        AppHost.click(settings, R.id.rel_chnage_theme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking a radio button only marks it; lin_ok applies the choice.
        dialog.findViewById(radio).performClick();
        dialog.findViewById(R.id.lin_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The activity was recreated, so the new instance comes from the controller and the
        // passed-in one is stale.
        return controller.get();
    }

    @Test
    public void eachSettingsRowDoesWhatItNames() {
        SettingActivity settings = openFromHome();
        assertEquals(" 1.0", ((TextView) settings.findViewById(R.id.txt_version)).getText().toString());

        Intent language = tap(settings, R.id.rel_lang);
        assertEquals(LanguageActivity.class.getName(), target(language));
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(language.getBooleanExtra("fromsplash", true));
        assertEquals(SetLockSuperPinActivity.class.getName(), target(tap(settings, R.id.rel_change_pin)));
        assertEquals(RecyclerBinActivity.class.getName(), target(tap(settings, R.id.rel_bin)));
        assertEquals(Feddback_Activity.class.getName(), target(tap(settings, R.id.rel_feedback)));

        Intent policy = tap(settings, R.id.rel_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy-policy.example/home", policy.getDataString());
        // Robolectric does not check that an activity resolves by default, so the market link is
        // started as is.
        Intent rate = tap(settings, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.raldarel.gallery.photomanager", rate.getDataString());
        Intent share = tap(settings, R.id.rel_share_app);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        AppHost.click(settings, R.id.switchVibrate);
        // The switch starts off, so one click stores "1".
        assertEquals("1", g_SharedPref.getSharedPrefData(app, "Vibrate"));

        AppHost.click(settings, R.id.rel_display_column);
        Dialog columns = ShadowDialog.getLatestDialog();
        // The 4-column row is picked, and the value is saved only when lin_ok is pressed.
        columns.findViewById(R.id.ll4Column).performClick();
        columns.findViewById(R.id.lin_ok).performClick();
        assertFalse(columns.isShowing());
        assertEquals("4", g_SharedPref.getSharedPrefData(app, "GridColumn"));

        // Without the night qualifier the default theme uses the light text colour.
        assertEquals("text_on_light", textColour(settings));
        SettingActivity dark = chooseTheme(settings, R.id.radioDark);
        // The theme is kept in its own "theme_pref" file, not through g_SharedPref.
        assertEquals("dark_theme", app.getSharedPreferences("theme_pref", 0).getString("theme_value", null));
        assertNotSame(settings, dark);
        assertEquals("text_on_dark", textColour(dark));
        // The next screen comes up in the chosen theme too.
        assertEquals("text_on_dark", textColour(AppHost.start(tap(dark, R.id.rel_feedback))));
        // Back home, the home screen starts itself again in that theme.
        home.pause().stop().restart().start().resume();
        // Coming back, the home screen starts a new MainActivity and finishes itself, so the
        // chosen theme applies to the new instance.
        idle();
        Intent again = AppHost.nextStarted(home.get());
        assertEquals(MainActivity.class.getName(), target(again));
        assertTrue(home.get().isFinishing());
        assertEquals("text_on_dark", textColour(AppHost.start(again)));
    }

    @Test
    @Config(qualifiers = "night")
    public void systemThemeFollowsTheDeviceAndTheDialogShowsTheStoredChoice() {
        SettingActivity settings = open();
        // With nothing stored yet, the screen follows the device's night setting.
        assertEquals("text_on_dark", textColour(settings));

        settings = chooseTheme(settings, R.id.radioLight);
        assertEquals("light_theme", app.getSharedPreferences("theme_pref", 0).getString("theme_value", null));
        assertEquals("text_on_light", textColour(settings));
        AppHost.click(settings, R.id.rel_chnage_theme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog marks the stored choice, light, rather than the system row.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioLight)).isChecked());
        assertFalse(((RadioButton) dialog.findViewById(R.id.radioSystem)).isChecked());
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());

        settings = chooseTheme(settings, R.id.radioSystem);
        assertEquals("system_theme", app.getSharedPreferences("theme_pref", 0).getString("theme_value", null));
        // System again follows the night qualifier, so the text is dark once more.
        assertEquals("text_on_dark", textColour(settings));
    }

    @Test
    public void gridColumnsAreStoredOnlyOnOkAndShapeTheMomentsGrid() {
        SettingActivity settings = openFromHome();
        // The grid's layout manager is a static field on TimeLineFragment; with nothing stored it
        // has 3 columns.
        assertEquals(3, TimeLineFragment.layoutManager.mSpanCount);
        AppHost.click(settings, R.id.rel_display_column);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll2Column).performClick();
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
        // "0", not "2": close stores nothing, so no column count is saved yet.
        assertEquals("0", g_SharedPref.getSharedPrefData(app, "GridColumn"));

        AppHost.click(settings, R.id.rel_display_column);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll2Column).performClick();
        dialog.findViewById(R.id.lin_ok).performClick();
        assertEquals("2", g_SharedPref.getSharedPrefData(app, "GridColumn"));

        // Reopened, the dialog marks the stored count.
        AppHost.click(settings, R.id.rel_display_column);
        dialog = ShadowDialog.getLatestDialog();
        int chosen = app.getResources().getColor(R.color.theme_clor);
        // The stored count's label is drawn in theme_clor and the others are not.
        assertEquals(chosen, ((TextView) dialog.findViewById(R.id.txt_2colums)).getCurrentTextColor());
        assertTrue(chosen != ((TextView) dialog.findViewById(R.id.txt_3colums)).getCurrentTextColor());

        // Back: the open home screen's grid takes the new count, and so does a new one.
        dialog.dismiss();
        // Back closes Settings, then home is cycled as on a real return.
        settings.onBackPressed();
        home.pause().stop().restart().start().resume();
        idle();
        // The existing home grid reads the new count on restart, and a newly started home screen
        // reads it too.
        assertEquals(2, TimeLineFragment.layoutManager.mSpanCount);
        AppHost.start(new Intent(app, MainActivity.class));
        assertEquals(2, TimeLineFragment.layoutManager.mSpanCount);
    }

    @Test
    public void vibrateSwitchIsReadByThePinPad() {
        // With OneTime "1" and a stored pin, the pin row opens a pin screen whose keypad can
        // vibrate.
        g_SharedPref.setSharedPrefData(app, "OneTime", "1");
        g_SharedPref.setSharedPrefData(app, "PinLock", "1234");
        SettingActivity settings = open();
        Switch vibrate = settings.findViewById(R.id.switchVibrate);
        assertFalse(vibrate.isChecked());
        AppHost.click(settings, R.id.switchVibrate);

        Activity pin = AppHost.start(tap(settings, R.id.rel_change_pin));
        AppHost.click(pin, R.id.rel1);
        // One key press on the pin pad vibrates for 50 ms once the switch is on.
        assertEquals(50, shadowOf(pin.getSystemService(Vibrator.class)).getMilliseconds());

        settings = open();
        // A reopened screen reads the stored "1" back into the switch, and a second click stores
        // "0".
        assertTrue(((Switch) settings.findViewById(R.id.switchVibrate)).isChecked());
        AppHost.click(settings, R.id.switchVibrate);
        assertEquals("0", g_SharedPref.getSharedPrefData(app, "Vibrate"));
    }

    private static void type(Activity pinScreen, String digits) {
        int[] keys = {R.id.rel0, R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6, R.id.rel7, R.id.rel8, R.id.rel9};
        for (char digit : digits.toCharArray()) {
            // Each digit character indexes its key id: '7' - '0' is 7, so rel7 is clicked. A
            // non-digit character would index outside the array.
            AppHost.click(pinScreen, keys[digit - '0']);
        }
    }

    @Test
    public void pinRowSetsTheFirstPinThenChangesItOnlyAfterTheOldOne() {
        SettingActivity settings = open();
        Intent setup = tap(settings, R.id.rel_change_pin);
        assertEquals(SetLockSuperPinActivity.class.getName(), target(setup));
        // The first setup writes the private folder's defaults.
        assertEquals("3", g_SharedPref.getSharedPrefData(app, "GridColumn"));
        assertEquals("2", g_SharedPref.getSharedPrefData(app, "SlideTimeDelay"));
        Activity set = AppHost.start(setup);
        type(set, "1234");
        ((TextView) set.findViewById(R.id.etAnswer)).setText("blue");
        // Done stores the pin and sets OneTime, so the next tap of the row goes to the change
        // screen.
        AppHost.click(set, R.id.llDone);
        assertEquals("1", g_SharedPref.getSharedPrefData(app, "OneTime"));
        assertEquals("1234", g_SharedPref.getSharedPrefData(app, "PinLock"));

        Intent change = tap(settings, R.id.rel_change_pin);
        assertEquals(ChangePassActivity.class.getName(), target(change));
        Activity changing = AppHost.start(change);
        // A wrong old pin (9999) followed by a new one leaves the stored pin at 1234 and keeps the
        // screen open.
        type(changing, "9999");
        type(changing, "5678");
        assertEquals("1234", g_SharedPref.getSharedPrefData(app, "PinLock"));
        assertFalse(changing.isFinishing());
        // With the right old pin first, the new pin is stored and the screen finishes.
        type(changing, "1234");
        type(changing, "5678");
        assertEquals("5678", g_SharedPref.getSharedPrefData(app, "PinLock"));
        assertTrue(changing.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebStorePageWithoutAStoreApp() {
        // From here, starting an activity needs a match. Only this browser handles https, so the
        // market link finds no handler and the screen starts STORE_PAGE instead.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        SettingActivity settings = open();
        Intent rate = tap(settings, R.id.rate_us);
        assertEquals(STORE_PAGE, rate.getDataString());
    }

    @Test
    public void returningFromSentFeedbackShowsTheThanks() {
        SettingActivity settings = open();
        Feddback_Activity feedback = (Feddback_Activity) AppHost.start(tap(settings, R.id.rel_feedback));
        // A feedback topic is picked before the message is typed and sent.
        AppHost.click(feedback, R.id.lin_first);
        ((TextView) feedback.findViewById(R.id.edit_msg)).setText("More filters");
        AppHost.click(feedback, R.id.lin_submit);
        assertTrue(feedback.isFinishing());

        // Restarting Settings after the feedback screen finishes shows the thanks dialog.
        controller.pause().stop().restart().start().resume();
        idle();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.lin_ok).performClick();
        assertFalse(thanks.isShowing());
        controller.pause().resume();
        // A later pause and resume does not show the dialog again; the latest dialog is still the
        // dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
