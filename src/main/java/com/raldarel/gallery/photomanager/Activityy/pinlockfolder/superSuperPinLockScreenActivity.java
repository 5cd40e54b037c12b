/*
 * Gate in front of the settings screen. The pin view runs in authenticate mode: a correct PIN
 * opens SettingActivity and closes this screen. Each wrong PIN increments a counter, and the
 * forgot-password link is shown on the third failure. The security question stored in shared
 * preferences under "SecurityQue" is shown in the recovery section. The dot area, forgot link,
 * back button and done button send clicks to PinLockClickListener with indexes 0 to 3, and views
 * are kept in public fields next to the activity each listener receives.
 */
package com.raldarel.gallery.photomanager.Activityy.pinlockfolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.Pinlock.superPinEntryAuthenticationListener;
import com.raldarel.gallery.photomanager.Pinlock.superPinView;
import com.raldarel.gallery.photomanager.PinLockClickListener;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public class superSuperPinLockScreenActivity extends BaseActivity implements superPinEntryAuthenticationListener
{
    public final superSuperPinLockScreenActivity activity = this;
    public RelativeLayout dotLayout, forgotLayout;
    public LinearLayout pinLayout, doneLayout, lockLayout;
    public EditText passEdit;
    public TextView passText, questionText, forgotText;
    public ImageView backButton;
    public superPinView pinView;
    public InputMethodManager inputManager;
    /**
     * Ids run pin1 to pin9 and then pin0, so index 9 of pinImages is the pin0 view.
     */
    public final int[] pinIds = new int[]{R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9, R.id.pin0};
    public ImageView[] pinImages;
    /**
     * Wrong attempts since this instance was created; it starts at 0 again whenever the activity
     * is recreated.
     */
    public int count = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Glob.update_lang(superSuperPinLockScreenActivity.this);
        Glob.applySavedTheme(activity, Glob.savedTheme);
        setContentView(R.layout.activity_pin_lock_screen);
        // The status bar colour is set after the layout is in place, using the app's pin colour.
        getWindow().setStatusBarColor(ColorUtils.getColor(getApplicationContext(), R.color.color_pin));

        lockLayout = findViewById(R.id.layoutLock);
        pinView = findViewById(R.id.pinView);
        dotLayout = findViewById(R.id.relDot);
        pinView.setModeAuthenticate(this);
        forgotText = findViewById(R.id.tvForgotpass);
        forgotLayout = findViewById(R.id.layoutForgotPass);
        doneLayout = findViewById(R.id.llDone);
        pinLayout = findViewById(R.id.lin_pin);
        backButton = findViewById(R.id.btnBack);
        passEdit = findViewById(R.id.edtPass);
        questionText = findViewById(R.id.edtQue);
        passText = findViewById(R.id.txtPass);
        // The input method manager is fetched once here and kept in a field with the views.
        inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Loads the stored security question when the screen opens, so the recovery section
        // already shows it.
        questionText.setText(g_SharedPref.getSharedPrefData(activity, "SecurityQue"));
        pinImages = new ImageView[10];
        for (int i = 0; i < 10; i++)
        {
            pinImages[i] = findViewById(pinIds[i]);
        }
        // The screen opens on the PIN pad with the password text hidden; the recovery views are
        // switched by the click listeners.
        pinLayout.setVisibility(View.VISIBLE);
        passText.setVisibility(View.GONE);
        dotLayout.setOnClickListener(new PinLockClickListener(this, 0));
        forgotText.setOnClickListener(new PinLockClickListener(this, 1));
        backButton.setOnClickListener(new PinLockClickListener(this, 2));
        doneLayout.setOnClickListener(new PinLockClickListener(this, 3));
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Pinlock_act_onCreat");
    }

   

    @Override
    public final void onPinCorrect() {
      startActivity(new Intent(activity, SettingActivity.class));
        // Finishing after starting settings means back from SettingActivity does not land on this
        // lock screen again.
        finish();
    }

    @Override
    public final void onPinWrong() {
        // Offer the forgot-password link after the third wrong attempt
        count++;
        // The test is ==, not >=, so the link is revealed once, at exactly the third failure; a
        // fourth or fifth wrong PIN only keeps counting.
        if (count == 3)
        {
            forgotText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glob.applySavedTheme(activity, Glob.savedTheme);
    }
}
