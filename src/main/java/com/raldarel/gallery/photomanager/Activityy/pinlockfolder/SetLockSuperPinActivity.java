/*
 * First-time setup screen for the lock PIN, followed by a security question. The pin view goes
 * straight into setup mode. When it reports a PIN as set, the top section is hidden and the bottom
 * section with the question spinner and answer field slides up. The spinner's entries come from
 * g_DataBinder.fetchQue(). The close icon, dot area and done button send clicks to
 * SetLockClickListener with indexes 0, 1 and 2. Each listener is handed this activity, and the
 * views it may need are kept in public fields.
 */
package com.raldarel.gallery.photomanager.Activityy.pinlockfolder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.Pinlock.superPinEntrySetupListener;
import com.raldarel.gallery.photomanager.Pinlock.superPinView;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.SetLockClickListener;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_DataBinder;

public class SetLockSuperPinActivity extends BaseActivity implements superPinEntrySetupListener
{
    public final SetLockSuperPinActivity activity = this;
    /**
     * Loaded in onCreate and kept in a field because onPinSet plays it later.
     */
    public Animation slideUpAnim;
    public RelativeLayout dotLayout, topLayout;
    public LinearLayout bottomLayout, doneLayout;
    public EditText answerEdit;
    public MaterialSpinner questionSpinner;
    public final int[] pinIds = new int[]{R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9, R.id.pin0};
    public ImageView[] pinImages;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The saved theme is applied before setContentView so the inflated layout is styled by it.
        Glob.applySavedTheme(activity, Glob.savedTheme);
        // requestWindowFeature must run before setContentView; Android throws if it is called
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Glob.update_lang(SetLockSuperPinActivity.this);

         setContentView(R.layout.activity_set_lock_pin);

        Bundle bundle=new Bundle();
        MyApplication.firebaseAnalytics.logEvent(bundle, "setlocke_act_onCreat");

        answerEdit = findViewById(R.id.etAnswer);
        questionSpinner = findViewById(R.id.materialSpinner);
        bottomLayout = findViewById(R.id.bottomLayout);
        topLayout = findViewById(R.id.topLayout);
        findViewById(R.id.ivClose).setOnClickListener(new SetLockClickListener(this, 0));
        doneLayout = findViewById(R.id.llDone);
        ImageView backgroundImg = findViewById(R.id.backgroundImg);
        superPinView pinView = findViewById(R.id.pinView);
        pinView.setModeSetup(this);
        dotLayout = findViewById(R.id.relDot);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        Animation slideDown;
        slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // Fills the question spinner when the screen is created, before the user can reach the
        // question section.
        questionSpinner.setItems(g_DataBinder.fetchQue());
        pinImages = new ImageView[10];
        for (int i = 0; i < 10; i++)
        {
            pinImages[i] = findViewById(pinIds[i]);
        }
        // The dot area and the done button share the listener class and are told apart by the
        // index argument.
        dotLayout.setOnClickListener(new SetLockClickListener(this, 1));
        doneLayout.setOnClickListener(new SetLockClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is routed through onBackPressed so it behaves like the system
        // back key.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public final void onPinMismatch() {

    }

    @Override
    public final void onPinSet(String superPin) {
        // PIN chosen: reveal the security question section
        bottomLayout.startAnimation(slideUpAnim);
        // The section is made visible in the same call that starts the slide-up, so the animation
        // plays on a shown view.
        bottomLayout.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE removes the PIN section from layout, so it takes up no space
        // while the question section is shown.
        topLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onPinEntered(String superPin) {

    }

    @Override
    public final void onPinConfirmed(String superPin) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies Glob.savedTheme each time the screen returns to the foreground, not only on
        // creation.
        Glob.applySavedTheme(activity, Glob.savedTheme);
    }

}
