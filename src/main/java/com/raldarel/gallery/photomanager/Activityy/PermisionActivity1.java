package com.raldarel.gallery.photomanager.Activityy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * The storage-permission screen the splash, welcome and language screens open when storage access
 * is not held. Its allow button asks for the access the app checks (all-files access on API 30+,
 * else read and write storage); once it is held the main screen opens.
 */
public class PermisionActivity1 extends BaseActivity {
    /** No request is pending. */
    public static final int REQUEST_NONE = 0;

    /** On API 30+ only all-files access counts, below it both storage permissions must be granted. */
    public final boolean hasStoragePermission() {
        // From API 30 only all-files access counts; the read and write permissions are not checked
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        // Both must be granted; if either is missing, the screen stays on its allow button.
        return ColorUtils.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ColorUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme and language are applied before setContentView so the inflated layout uses them.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);
        setContentView(R.layout.activity_permission);
        TextView allowButton = findViewById(R.id.txt_allow);
        // Each tap asks again; repeat taps just reopen the request.
        allowButton.setOnClickListener(view -> requestStoragePermission());
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "PermissionAct_onCreate");
    }

    /** API 30+ opens the system's all-files access page for this app; below it asks at runtime. */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The per-app page, addressed by the package: URI of this app.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            try {
                startActivity(intent);
            } catch (Exception e) {
                // If the per-app page cannot be started, the general all-files access list opens
                // instead.
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
        } else {
            // 1011 is the request code that onRequestPermissionsResult matches.
            ColorUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 1011);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            // Called whatever the grant result, because openMainWhenGranted rechecks access
            // itself; a denial leaves this screen open.
            openMainWhenGranted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the system's settings page: the access may have been given there.
        openMainWhenGranted();
    }

    /**
     * Reached from both onResume and the permission result; whichever sees access first opens
     * main.
     */
    public final void openMainWhenGranted() {
        if (hasStoragePermission()) {
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "PermissionAct_MainIntent");
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen so back from main does not return here.
            finish();
        }
    }
}
