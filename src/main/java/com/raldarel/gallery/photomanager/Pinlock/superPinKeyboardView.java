/*
 * Inflates a keypad layout, finds twelve RelativeLayout keys in it, and gives each a click
 * listener that may vibrate and then forwards the matching superPinButtons value to the attached
 * superPinView through sendKey. Every constructor runs init, which binds the keys, wires the
 * listeners and only then adds the inflated tree to this LinearLayout. Key presses made before
 * setGpinEntryView is called are dropped, because setListener skips a null target. Whether a press
 * vibrates is read from a shared-preference flag on every press.
 */
package com.raldarel.gallery.photomanager.Pinlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * Keypad built from R.layout.pin_keyboard that forwards each key press to the attached
 * superPinView.
 */
public class superPinKeyboardView extends LinearLayout {
    /**
     * Target for key presses; it is null until setGpinEntryView is called, and presses are ignored
     * while it stays null.
     */
    private superPinView gpinEntryViewSuper;
    /**
     * Key containers filled by setupButtons from R.layout.pin_keyboard; they are null until init
     * has run.
     */
    RelativeLayout relPIn9, relPin1, relPin2, relPin3, relPin4, relPin5, relPin6, relPin7, relPin8, relPinDot, relpin0, relPinDelete;

    public superPinKeyboardView(Context context) {
        super(context);
        init();
    }

    /**
     * setupButtons must run before setupListeners, because the listeners are attached through
     * these fields. If an id is missing from the layout, findViewById returns null and
     * setupListeners throws a NullPointerException. Inflating with a null root ignores the layout
     * root's own layout parameters, so the tree is added with MATCH_PARENT in both directions
     * instead.
     */
    private void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View inflate = inflate(getContext(), R.layout.pin_keyboard, null);
        setupButtons(inflate);
        setupListeners(getContext());
        addView(inflate, layoutParams);
    }

    /**
     * Each cast assumes the id names a RelativeLayout in pin_keyboard; any other view type there
     * raises a ClassCastException when the keypad is built.
     */
    private void setupButtons(View view) {
        relpin0 = (RelativeLayout) view.findViewById(R.id.rel0);
        relPin1 = (RelativeLayout) view.findViewById(R.id.rel1);
        relPin2 = (RelativeLayout) view.findViewById(R.id.rel2);
        relPin3 = (RelativeLayout) view.findViewById(R.id.rel3);
        relPin4 = (RelativeLayout) view.findViewById(R.id.rel4);
        relPin5 = (RelativeLayout) view.findViewById(R.id.rel5);
        relPin6 = (RelativeLayout) view.findViewById(R.id.rel6);
        relPin7 = (RelativeLayout) view.findViewById(R.id.rel7);
        relPin8 = (RelativeLayout) view.findViewById(R.id.rel8);
        relPIn9 = (RelativeLayout) view.findViewById(R.id.rel9);
        relPinDelete = (RelativeLayout) view.findViewById(R.id.relDelete);
        relPinDot = (RelativeLayout) view.findViewById(R.id.relDot);
    }

    /**
     * Every listener vibrates first and then forwards its key. Dot and delete take the same path
     * as the digits, so superPinView alone decides what those keys do.
     */
    private void setupListeners(Context context) {
        this.relpin0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_0);
            }
        });
        this.relPin1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_1);
            }
        });
        this.relPin2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_2);
            }
        });
        this.relPin3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_3);
            }
        });
        this.relPin4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_4);
            }
        });
        this.relPin5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_5);
            }
        });
        this.relPin6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_6);
            }
        });
        this.relPin7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_7);
            }
        });
        this.relPin8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_8);
            }
        });
        this.relPIn9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_9);
            }
        });
        this.relPinDot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_DOT);
            }
        });
        this.relPinDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getVibrate(v);
                setListener(superPinButtons.PINBUTTON_DELETE);
            }
        });
    }

    /**
     * Only the exact preference value "1" gives a 50 ms pulse, and devices without vibration
     * hardware are skipped by hasVibrator. "vibrator" is the system service name for Vibrator. The
     * annotation only silences lint, because vibrate still needs the VIBRATE permission at
     * runtime.
     */
    @SuppressLint({"MissingPermission"})
    public void getVibrate(View view) {
        if (g_SharedPref.getSharedPrefData(getContext(), "Vibrate").equals("1")) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService("vibrator");
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Replaces any earlier target; passing null stops forwarding.
     */
    public void setGpinEntryView(superPinView gpinEntryView) {
        this.gpinEntryViewSuper = gpinEntryView;
    }

    /**
     * Despite its name, this delivers one key rather than registering a listener. Any exception
     * from sendKey is caught and printed so it does not leave the click handler, and that key
     * press is lost.
     */
    public void setListener(superPinButtons superButton) {
        try {
            if (this.gpinEntryViewSuper != null) {
                this.gpinEntryViewSuper.sendKey(superButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the keypad through init, the same as the other constructors, so inflating from XML
     * gives the same wired keys.
     */
    public superPinKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * The int is the default style attribute passed on to LinearLayout; init then builds the
     * keypad as in the other constructors.
     */
    public superPinKeyboardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }


}
