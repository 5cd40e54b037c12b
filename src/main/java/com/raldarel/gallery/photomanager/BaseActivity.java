package com.raldarel.gallery.photomanager;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** The base of the app's screens: an AppCompat activity that also hands out result launchers. */
public class BaseActivity extends AppCompatActivity {
    /** Request codes of the launchers start here, clear of the codes the screens use themselves. */
    private static final int FIRST_LAUNCHER_CODE = 0xC000;
    private final ArrayList<IntentLauncher> launchers = new ArrayList<>();

    /** Returns a launcher whose result is parsed by the contract and handed to the callback. */
    public IntentLauncher registerForActivityResult(ActivityResultContract contract, ResultCallback2 callback) {
        // Codes follow the order of registration: the first launcher gets 0xC000, the second
        // 0xC001.
        IntentLauncher launcher = new IntentLauncher(this, contract, callback, FIRST_LAUNCHER_CODE + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super still runs, so results whose codes no launcher owns are handled as before.
        super.onActivityResult(requestCode, resultCode, data);
        for (IntentLauncher launcher : launchers) {
            // A result whose code matches no launcher reaches no callback here.
            if (launcher.requestCode == requestCode) {
                launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
            }
        }
    }
}
