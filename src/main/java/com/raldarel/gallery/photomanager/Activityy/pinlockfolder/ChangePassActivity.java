/*
 * Lets the user replace the lock PIN in two stages on one pin view. The view starts in
 * authenticate mode under the old-PIN prompt. When the view reports the old PIN as correct, the
 * activity switches it to setup mode and clears it. When setup reports the new PIN as set, a toast
 * confirms the change and the screen closes. The close icon and the dot area both use
 * ChangePassClickListener, told apart by index 0 and 1. The mismatch, wrong, entered and confirmed
 * callbacks do nothing here.
 */
package com.raldarel.gallery.photomanager.Activityy.pinlockfolder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ChangePassClickListener;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.Pinlock.superPinEntryAuthenticationListener;
import com.raldarel.gallery.photomanager.Pinlock.superPinEntrySetupListener;
import com.raldarel.gallery.photomanager.Pinlock.superPinView;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public class ChangePassActivity extends BaseActivity implements superPinEntrySetupListener, superPinEntryAuthenticationListener
{

    /**
     * Reference to this activity, used where a context is passed, such as the toast in onPinSet.
     */
    public final ChangePassActivity activity = this;
    public RelativeLayout dotLayout;
    public superPinView pinView;

    public ImageView[] pinImages;

    /**
     * Ids run pin1 to pin9 and then pin0, so pinImages[9] holds the pin0 view and not a ninth dot.
     */
    public final int[] pinIds = new int[]{R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9, R.id.pin0};


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Glob.update_lang(ChangePassActivity.this);
        setContentView(R.layout.activity_change_pass);
        Bundle bundle=new Bundle();
        // Logs the creation event with an empty bundle each time the activity is created.
        MyApplication.firebaseAnalytics.logEvent(bundle, "changep_act_onCreat");

        findViewById(R.id.ivClose).setOnClickListener(new ChangePassClickListener(this, 0));
        pinView = findViewById(R.id.pinView);
        pinView.setMessage(getResources().getString(R.string.old_pin));
        pinView.setModeAuthenticate(this);
        dotLayout = findViewById(R.id.relDot);
        // The array size matches the ten ids in pinIds; the loop fills every slot by index.
        pinImages = new ImageView[10];
        for (int i = 0; i < 10; i++)
        {
            pinImages[i] = findViewById(pinIds[i]);
        }
        dotLayout.setOnClickListener(new ChangePassClickListener(this, 1));
    }

   


    @Override
    public final void onPinMismatch() {

    }

    @Override
    public final void onPinSet(String superPin) {
        String str = getResources().getString(R.string.toast_passwrd_chnage);
        Glob.showtoast(activity, str);
        // Closing right after the toast ends the flow once the new PIN is accepted.
        finish();
    }

    @Override
    public final void onPinEntered(String superPin) {

    }

    @Override
    public final void onPinConfirmed(String superPin) {

    }

    @Override
    public final void onPinCorrect() {
        // Old PIN accepted: switch the view to entering the new PIN
        pinView.setModeSetup(this);
        // Clearing after the mode switch makes new-PIN entry start from an empty field instead of
        // the digits typed for the old PIN.
        pinView.clearPin();

    }

    @Override
    public final void onPinWrong() {

    }

    @Override
    public final void onBackPressed()
    {
        // The event is logged before super.onBackPressed(), which closes the activity.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "changep_act_onBack");
        super.onBackPressed();
    }


}
