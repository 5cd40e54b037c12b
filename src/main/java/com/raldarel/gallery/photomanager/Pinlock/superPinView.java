package com.raldarel.gallery.photomanager.Pinlock;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * The PIN pad of the private folder: a message line, one dot per entered digit and the keypad
 * (superPinKeyboardView, which sends its keys here). In setup mode a complete PIN is stored as the
 * lock PIN ("PinLock") and reported through onPinSet; in authenticate mode it is compared with
 * the stored one (onPinCorrect / onPinWrong, after which the entry is cleared).
 */
public class superPinView extends LinearLayout {

    /** Digits in a PIN. */
    public static final int PIN_LENGTH = 4;

    /**
     * Digits typed so far, never more than PIN_LENGTH.
     */
    private final StringBuilder enteredPin = new StringBuilder();
    private TextView messageView;
    private superPinImageView[] dots;
    private superPinEntrySetupListener setupListener;
    private superPinEntryAuthenticationListener authenticationListener;

    public superPinView(Context context) {
        super(context);
        init();
    }

    public superPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public superPinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        // 12dp above and below the message, e.g. 36px at density 3.
        messageView.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout dotRow = new LinearLayout(getContext());
        dotRow.setGravity(Gravity.CENTER);
        dots = new superPinImageView[PIN_LENGTH];
        // Each dot is 14dp, and each side has a margin of half that, so neighbouring dots are 14dp
        // apart.
        int size = (int) (14 * density);
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots[i] = new superPinImageView(getContext());
            dots[i].setImageDrawable(dotDrawable(size));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dotRow.addView(dots[i], params);
        }
        addView(dotRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        superPinKeyboardView keyboard = new superPinKeyboardView(getContext());
        // The keypad sends its keys back to this view through sendKey.
        keyboard.setGpinEntryView(this);
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A round dot, filled when selected (a digit entered there) and outlined otherwise. */
    private StateListDrawable dotDrawable(int size) {
        int color = getResources().getColor(R.color.color_pin);
        GradientDrawable filled = new GradientDrawable();
        filled.setShape(GradientDrawable.OVAL);
        filled.setColor(color);
        filled.setSize(size, size);
        GradientDrawable empty = new GradientDrawable();
        empty.setShape(GradientDrawable.OVAL);
        // The outline is a seventh of the dot, at least 1px, e.g. 6px for a 42px dot.
        empty.setStroke(Math.max(1, size / 7), color);
        empty.setSize(size, size);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first matching state. The empty state set matches everything,
        // so it must be added last.
        drawable.addState(new int[]{android.R.attr.state_selected}, filled);
        drawable.addState(new int[]{}, empty);
        return drawable;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** From now on a complete PIN becomes the new lock PIN. */
    public void setModeSetup(superPinEntrySetupListener listener) {
        this.setupListener = listener;
        // The two modes exclude each other. With neither set, digits still collect, but nothing
        // happens at four.
        this.authenticationListener = null;
    }

    /** From now on a complete PIN is checked against the stored lock PIN. */
    public void setModeAuthenticate(superPinEntryAuthenticationListener listener) {
        this.authenticationListener = listener;
        this.setupListener = null;
    }

    public void clearPin() {
        enteredPin.setLength(0);
        updateDots();
    }

    /** A key of the keypad: a digit is added, delete takes the last one off, the dot is ignored. */
    public void sendKey(superPinButtons button) {
        if (button == superPinButtons.PINBUTTON_DELETE) {
            if (enteredPin.length() > 0) {
                enteredPin.setLength(enteredPin.length() - 1);
                updateDots();
            }
            return;
        }
        // Once four digits are in, further digits are ignored until the entry is cleared.
        if (button == superPinButtons.PINBUTTON_DOT || enteredPin.length() >= PIN_LENGTH) {
            return;
        }
        // The digit keys are declared in order, so a key's ordinal is its digit.
        enteredPin.append(button.ordinal());
        updateDots();
        String pin = enteredPin.toString();
        if (setupListener != null) {
            // The setup listener hears of every digit, the fourth included, before the PIN is
            // stored.
            setupListener.onPinEntered(pin);
            if (pin.length() == PIN_LENGTH) {
                // The PIN is stored before the entry is cleared and before onPinSet runs.
                g_SharedPref.setSharedPrefData(getContext(), g_SharedPref.dPinLock, pin);
                superPinEntrySetupListener listener = setupListener;
                clearPin();
                listener.onPinSet(pin);
            }
        } else if (authenticationListener != null && pin.length() == PIN_LENGTH) {
            superPinEntryAuthenticationListener listener = authenticationListener;
            if (pin.equals(g_SharedPref.getSharedPrefData(getContext(), g_SharedPref.dPinLock))) {
                clearPin();
                listener.onPinCorrect();
            } else {
                for (superPinImageView dot : dots) {
                    // Every dot shakes. The clear that follows empties them, so the dots shake as
                    // outlines.
                    dot.animateError();
                }
                clearPin();
                listener.onPinWrong();
            }
        }
    }

    private void updateDots() {
        for (int i = 0; i < dots.length; i++) {
            // Dot i is filled when more than i digits are in, e.g. 2 digits fill dots 0 and 1.
            dots[i].setSelected(i < enteredPin.length());
        }
    }
}
