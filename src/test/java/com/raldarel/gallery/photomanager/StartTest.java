package com.raldarel.gallery.photomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PermisionActivity1;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.Activityy.Welcome_Activity;
import com.raldarel.gallery.photomanager.utilsClasses.LangSharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start job, and the README's start command: the app is started from its launcher as a phone
 * would, a new user goes through welcome, language and storage access to the main screen, and a
 * second start with the access held goes from the splash straight to the main screen. A PNG of each
 * screen is written to target/screens/. {@code -Dphotos=DIR} names a folder of photos to show;
 * without it three small photos are made.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartTest {

    @Test
    public void firstRunLeadsANewUserToMainAndASecondStartGoesStraightThere() throws Exception {
        AppHost.holdBackground();
        AppHost.installMediaStore();
        AppHost.mountStorage();
        // Storage is mounted but withheld, so the first run has to pass the permission screen; the
        // second start depends on grantStorage later in the test.
        AppHost.withholdStorage();
        // The count the main screen is checked against; a -Dphotos folder with no photos gives 0,
        // which expects the empty view instead.
        int photos = putPhotos();

        // First run: the splash, then the welcome screen.
        Intent launch = launcherIntent();
        // Started from the resolved launcher entry, so a launcher activity other than the splash
        // fails here rather than later.
        Activity splash = AppHost.start(launch);
        assertTrue(splash instanceof SplashActivityNew);
        AppHost.screenshot(splash, "1-splash");
        // The splash moves on only after the clock runs; 3000 ms is how far it is run before the
        // welcome screen is expected.
        AppHost.waitFor(3000);
        Activity welcome = AppHost.start(next(splash, Welcome_Activity.class));
        AppHost.screenshot(welcome, "2-welcome");

        // Continue runs the welcome progress, which leads to the language screen.
        AppHost.click(welcome, R.id.txt_done);
        // Long enough for the welcome progress to finish and start the language screen.
        AppHost.waitFor(4500);
        Activity language = AppHost.start(next(welcome, LanguageActivity.class));
        AppHost.screenshot(language, "3-language");

        // A language row, then the confirm icon.
        RecyclerView languages = language.findViewById(R.id.listLanguages);
        // The first row must be English, as the saved choice is then checked to be "en".
        languages.getChildAt(0).findViewById(R.id.rel_Main).performClick();
        AppHost.click(language, R.id.imgRight);
        assertEquals("en", LangSharedPrefs.getString(language, "selected_language_gallery", ""));

        // Allow opens the system's all-files access page; the user turns the access on there and
        // comes back to the permission screen, which then opens the main screen.
        Intent permissionIntent = next(language, PermisionActivity1.class);
        // Built with a controller so this same instance can be stopped and brought back, as when
        // the user returns from the settings page.
        ActivityController<PermisionActivity1> permission =
                Robolectric.buildActivity(PermisionActivity1.class, permissionIntent).setup();
        idle();
        AppHost.screenshot(permission.get(), "4-permission");
        AppHost.click(permission.get(), R.id.txt_allow);
        Intent settings = AppHost.nextStarted(permission.get());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        permission.pause().stop();
        // Granted only while the screen is stopped, so the permission screen sees the access on
        // its way back to resumed, not at creation.
        AppHost.grantStorage();
        permission.restart().start().resume();
        idle();
        Activity main = AppHost.start(next(permission.get(), MainActivity.class));
        assertMainListsPhotos(main, photos);
        AppHost.screenshot(main, "5-main");

        // Second start: the access is held, so the splash opens the main screen directly.
        Activity splashAgain = AppHost.start(launcherIntent());
        AppHost.screenshot(splashAgain, "6-splash-again");
        AppHost.waitFor(3000);
        Activity mainAgain = AppHost.start(next(splashAgain, MainActivity.class));
        assertMainListsPhotos(mainAgain, photos);
        AppHost.screenshot(mainAgain, "7-main-again");
    }

    /** The photos of -Dphotos, or three small ones. */
    private static int putPhotos() throws Exception {
        String dir = System.getProperty("photos");
        // An empty property counts as unset.
        if (dir != null && !dir.isEmpty()) {
            return AppHost.copyPhotos(new File(dir));
        }
        // One second apart, so the three photos have distinct times.
        long now = System.currentTimeMillis();
        AppHost.addPhoto("DCIM/Camera", "IMG_1.jpg", Color.RED, now - 3_000);
        AppHost.addPhoto("DCIM/Camera", "IMG_2.jpg", Color.GREEN, now - 2_000);
        AppHost.addPhoto("Pictures", "IMG_3.jpg", Color.BLUE, now - 1_000);
        return 3;
    }

    /** What the launcher starts: the app's MAIN/LAUNCHER activity, as the package manager resolves it. */
    private static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = pm.queryIntentActivities(query, 0);
        // Exactly one launcher activity; none or two would leave the start undefined.
        assertEquals(1, found.size());
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(pkg, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The activity {@code from} started, which must be {@code expected}. */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = AppHost.nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // The intent must name a component; an implicit intent fails here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Main shows its three tabs, and the first (Moments) lists the photos, or says there are none. */
    private static void assertMainListsPhotos(Activity main, int photos) {
        // Pending work finishes before the tabs and the list are read.
        AppHost.settle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.lbl_moments), tabs.getTabAt(0).getText().toString());
        RecyclerView moments = main.findViewById(R.id.rvTimeLine);
        if (photos == 0) {
            assertEquals(View.VISIBLE, main.findViewById(R.id.lin_empty).getVisibility());
            return;
        }
        assertEquals(View.VISIBLE, moments.getVisibility());
        int shown = 0;
        for (int i = 0; i < moments.getAdapter().getItemCount(); i++) {
            // Only cells of view type -1 are counted, so the date headers between them are left
            // out.
            if (moments.getAdapter().getItemViewType(i) == -1) {
                shown++;
            }
        }
        assertEquals(photos, shown);
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; it does not move the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
