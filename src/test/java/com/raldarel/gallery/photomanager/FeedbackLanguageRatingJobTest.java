/*
 * Robolectric tests that reach the feedback screen, the language screen and the rating dialog
 * through the routes the app offers (home menu, settings, the start flow, a second launch) and
 * check what each one hands on: the mail intent and its body, stored preferences, the next
 * screen's locale and the store page. Before each test, setUp clears the static Glob flags and
 * SplashActivityNew.isActive. These are static, so a value left by one test would otherwise reach
 * the next. The helpers build on one another: home() keeps its controller in a field so a test can
 * cycle the home screen later, homeMenu and sentMail return the intents that screens start, and
 * idle() drains the main looper so that clicks, dialogs and popups take effect before an assertion
 * reads them.
 */
package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PermisionActivity1;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.RatingDialog1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback (Feddback_Activity), the language choice (LanguageActivity) and the rating dialog
 * (RatingDialog1), each from where the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLanguageRatingJobTest {

    /**
     * The Robolectric application, used to build intents, read preference files and fetch the
     * strings the toasts are compared with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test starts with storage mounted and access granted; the permission-screen test
        // withdraws access itself afterwards.
        AppHost.installMediaStore();
        AppHost.mountStorage();
        AppHost.grantStorage();
        // AsyncTask work runs at once on the calling thread, so its results are already in place
        // when the test's next line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Glob.rating_val = false;
        Glob.data_load = false;
        Glob.isfeedback = false;
        // secondLaunch sets this to true itself in the tests that want the rating dialog.
        SplashActivityNew.isActive = false;
    }

    /**
     * In paused looper mode, posted work only runs when the looper is idled; this runs every task
     * that is due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last home screen built by home(); it is kept so that a test can later pause, stop and
     * restart the same instance, as if the user came back to it.
     */
    private ActivityController<MainActivity> homeController;

    /** Starts the home screen, as the start screens do. */
    private Activity home() {
        // setup() takes the activity through create, start and resume, and the idle runs whatever
        // those steps posted.
        homeController = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle();
        return homeController.get();
    }

    /** Taps a row of the home screen's menu and returns what it started. */
    private Intent homeMenu(Activity main, int row) {
        AppHost.click(main, R.id.img_menu);
        // The menu is a popup window outside the activity's view tree, so the row is looked up in
        // the application's latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        return AppHost.nextStarted(main);
    }

    /** The text of the app's last toast (a custom view). */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The toast carries a custom view, so its text is read from the text_message view inside
        // that view.
        return ((TextView) toast.getView().findViewById(R.id.text_message)).getText().toString();
    }

    /**
     * Sets the message box's text directly, leaving it as typing would.
     */
    private static void write(Activity feedback, String text) {
        ((TextView) feedback.findViewById(R.id.edit_msg)).setText(text);
    }

    /** The email the submit hands to the chooser. */
    private static Intent sentMail(Activity feedback) {
        Intent chooser = AppHost.nextStarted(feedback);
        // The submit wraps the mail in a chooser; the mail itself is a multi-send intent aimed at
        // one mail package and one address, and the first assertion that fails names the mismatch.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return mail;
    }

    @Test
    public void feedbackFromTheMenuMailsTheChosenReasonsAndText() {
        Intent open = homeMenu(home(), R.id.rel_feedback);
        assertEquals(Feddback_Activity.class.getName(), open.getComponent().getClassName());
        Activity feedback = AppHost.start(open);

        // Rows one and five are chosen; the body is expected to list them in row order as "Photo
        // editing, Bugs".
        AppHost.click(feedback, R.id.lin_first);
        AppHost.click(feedback, R.id.lin_five);
        write(feedback, "Crashes when I open an album");
        AppHost.click(feedback, R.id.lin_submit);

        Intent mail = sentMail(feedback);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The typed text comes first, after the "Detail :" label.
        assertTrue(body, body.startsWith("Detail :Crashes when I open an album"));
        assertTrue(body, body.contains("Feedback : Photo editing, Bugs "));
        assertTrue(body, body.contains("(App V1.0,"));
        // This feedback did not come from the rating dialog, so there is no star line.
        assertFalse(body, body.contains("Rate star"));
        assertEquals(app.getString(R.string.toast_thank_feedback), lastToast());
        // A successful submit thanks the user and closes the screen.
        assertTrue(feedback.isFinishing());

        // Back on the home screen, a thanks dialog greets the return.
        homeController.pause().stop().restart().start().resume();
        idle();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // The OK button dismisses the thanks dialog.
        thanks.findViewById(R.id.lin_ok).performClick();
        assertFalse(thanks.isShowing());
    }

    @Test
    public void reasonRowsToggleAndOnlyTheChosenOnesAreSent() {
        Feddback_Activity feedback = (Feddback_Activity) AppHost.start(new Intent(app, Feddback_Activity.class));
        View row = feedback.findViewById(R.id.lin_first);
        TextView label = feedback.findViewById(R.id.txt_first);
        int plain = label.getCurrentTextColor();
        // A first tap selects the row and turns its label white, and a second tap undoes both, so
        // tapping twice works as a toggle.
        AppHost.click(feedback, R.id.lin_first);
        assertTrue(row.isSelected());
        assertEquals(app.getResources().getColor(R.color.white), label.getCurrentTextColor());
        AppHost.click(feedback, R.id.lin_first);
        assertFalse(row.isSelected());
        assertEquals(plain, label.getCurrentTextColor());

        AppHost.click(feedback, R.id.lin_third);
        AppHost.click(feedback, R.id.lin_six);
        write(feedback, "Finds too few");
        // With a reason and some text, the submit button is fully opaque; the refused cases below
        // show it dimmed to 0.5.
        assertEquals(1.0f, feedback.findViewById(R.id.lin_submit).getAlpha(), 0f);
        AppHost.click(feedback, R.id.lin_submit);
        // Only rows three and six remain chosen, because row one was toggled off above.
        assertTrue(sentMail(feedback).getStringExtra(Intent.EXTRA_TEXT).contains("Feedback : Duplicate finder, Other "));
    }

    @Test
    public void submitWithoutAReasonOrTextIsRefused() {
        Activity feedback = AppHost.start(new Intent(app, Feddback_Activity.class));
        View submit = feedback.findViewById(R.id.lin_submit);
        // Text without any reason: nothing is started, the button dims and a "please add" toast
        // appears.
        write(feedback, "Nice app");
        AppHost.click(feedback, R.id.lin_submit);
        assertNull(AppHost.nextStarted(feedback));
        assertEquals(0.5f, submit.getAlpha(), 0f);
        assertEquals(app.getString(R.string.toast_please_add), lastToast());

        AppHost.click(feedback, R.id.lin_foure);
        // A reason with text made only of spaces is refused in the same way, so blank text counts
        // as no text.
        write(feedback, "   ");
        AppHost.click(feedback, R.id.lin_submit);
        assertNull(AppHost.nextStarted(feedback));
        assertEquals(0.5f, submit.getAlpha(), 0f);
        assertFalse(feedback.isFinishing());
    }

    /** The language list's row that shows {@code name}, laid out as the screen shows it. */
    private static View languageRow(Activity language, String name) {
        RecyclerView list = language.findViewById(R.id.listLanguages);
        // A fixed size of 480 by 4000 pixels makes the RecyclerView bind and attach its rows as
        // children. Only attached children are searched, so a row laid out below that height would
        // not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The match is on the exact label, case and accents included.
            if (name.equals(((TextView) row.findViewById(R.id.txtLang)).getText().toString())) {
                return row;
            }
        }
        // The test fails with the label it looked for.
        throw new AssertionError("no language row " + name);
    }

    @Test
    public void languageChosenInSettingsIsStoredAndIsTheNextScreensLocale() {
        Activity settings = AppHost.start(new Intent(app, SettingActivity.class));
        AppHost.click(settings, R.id.rel_lang);
        Activity language = AppHost.start(AppHost.nextStarted(settings));
        // The list offers 12 languages.
        assertEquals(12, ((RecyclerView) language.findViewById(R.id.listLanguages)).getAdapter().getItemCount());

        languageRow(language, "français").findViewById(R.id.rel_Main).performClick();
        // The row is found again after the idle rather than reused, because each call to
        // languageRow lays the list out afresh.
        idle();
        assertTrue(((RadioButton) languageRow(language, "français").findViewById(R.id.rbSelected)).isChecked());
        // The choice is single: picking français clears English.
        assertFalse(((RadioButton) languageRow(language, "English").findViewById(R.id.rbSelected)).isChecked());
        // imgRight confirms the choice.
        AppHost.click(language, R.id.imgRight);

        // The language code is stored under selected_language_gallery, and a separate file records
        // that a language was selected.
        assertEquals("fr", app.getSharedPreferences("Gallery_shared_prefs", 0).getString("selected_language_gallery", null));
        assertTrue(app.getSharedPreferences("Share_Pref_Gallery", 0).getBoolean("lang_select", false));
        Intent next = AppHost.nextStarted(language);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());
        Activity main = AppHost.start(next);
        // The home screen started next runs with the French locale, so the stored choice is
        // applied to the following screen.
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void languageScreenMarksTheStoredChoiceAndBackKeepsIt() {
        // The stored choice is committed before the screen starts, so the screen reads it on
        // creation.
        app.getSharedPreferences("Gallery_shared_prefs", 0).edit().putString("selected_language_gallery", "ja").commit();
        // fromsplash false means the screen was opened from the app rather than from the start
        // flow.
        Activity language = AppHost.start(new Intent(app, LanguageActivity.class).putExtra("fromsplash", false));
        assertTrue(((RadioButton) languageRow(language, "日本").findViewById(R.id.rbSelected)).isChecked());

        languageRow(language, "Português").findViewById(R.id.rel_Main).performClick();
        idle();
        // Going back after picking Português drops the pick: the stored code stays "ja", nothing
        // is started and the screen closes.
        AppHost.click(language, R.id.img_back);
        assertEquals("ja", app.getSharedPreferences("Gallery_shared_prefs", 0).getString("selected_language_gallery", null));
        assertNull(AppHost.nextStarted(language));
        assertTrue(language.isFinishing());
    }

    @Test
    public void fromTheStartLanguageLeadsToThePermissionScreenWithoutStorageAccess() {
        // With access withheld and fromsplash true, confirming leads to the permission screen
        // instead of the home screen.
        AppHost.withholdStorage();
        Activity language = AppHost.start(new Intent(app, LanguageActivity.class).putExtra("fromsplash", true));
        AppHost.click(language, R.id.imgRight);
        assertEquals(PermisionActivity1.class.getName(), AppHost.nextStarted(language).getComponent().getClassName());
    }

    /** The second launch from the start screen, when the rating dialog comes up. */
    private Activity secondLaunch() {
        // A stored count of 1 makes this launch the second one; the home screen tests show the
        // count stopping at 2.
        app.getSharedPreferences("rate_share_prefrence", 0).edit().putInt("sec_time", 1).commit();
        // Set as if the splash screen had just led here.
        SplashActivityNew.isActive = true;
        Activity main = home();
        // The dialog is checked only after 300 ms of scheduled work has been allowed to run.
        AppHost.waitFor(300);
        assertTrue(RatingDialog1.rateDialog.isShowing());
        return main;
    }

    @Test
    public void lowRatingLeadsToFeedbackThatCarriesTheStars() {
        Activity main = secondLaunch();
        // Two stars is a low rating, so rate-now is expected to lead to feedback and not to the
        // store.
        RatingDialog1.rateDialog.findViewById(R.id.img_rate2).performClick();
        RatingDialog1.rateDialog.findViewById(R.id.btn_ratenow).performClick();
        assertFalse(RatingDialog1.rateDialog.isShowing());
        // Recorded where the home screen looks before asking again.
        assertTrue(app.getSharedPreferences("my_pref_second", 0).getBoolean("ratefirsttime_vp", false));

        Intent open = AppHost.nextStarted(main);
        assertEquals(Feddback_Activity.class.getName(), open.getComponent().getClassName());
        // The star count travels to the feedback screen as the feedback_Star extra, which defaults
        // to 0 when absent.
        assertEquals(2, open.getIntExtra("feedback_Star", 0));
        Activity feedback = AppHost.start(open);
        AppHost.click(feedback, R.id.lin_third);
        write(feedback, "Misses some copies");
        AppHost.click(feedback, R.id.lin_submit);
        // The body then includes the star line that plain feedback leaves out.
        assertTrue(sentMail(feedback).getStringExtra(Intent.EXTRA_TEXT).contains("Rate star: 2 "));
    }

    @Test
    public void highRatingOpensTheStorePage() {
        Activity main = secondLaunch();
        // Five stars leads to a view intent for this package's store page, together with a
        // thank-you toast.
        RatingDialog1.rateDialog.findViewById(R.id.img_rate5).performClick();
        RatingDialog1.rateDialog.findViewById(R.id.btn_ratenow).performClick();
        Intent store = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.raldarel.gallery.photomanager", store.getDataString());
        assertEquals(app.getString(R.string.toast_rate_good), lastToast());
    }
}
