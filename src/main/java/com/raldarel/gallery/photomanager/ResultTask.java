/*
 * Wraps an OnBackPressedDispatcherImpl as a no-argument producer. Invoking it refreshes the
 * dispatcher's enabled callbacks and hands back the shared unit value, so callers can treat the
 * refresh as a result-returning task.
 */
package com.raldarel.gallery.photomanager;

/**
 * The variant is stored, but every branch of invoke() makes the same call on the receiver.
 */
public final class ResultTask extends BoundCallable implements Producer {
    public final int variant;

    /**
     * The activity is passed to BoundCallable's constructor. Any int is accepted as variant, since
     * invoke has no branch that can fail on it.
     */
    public ResultTask(androidx.activity.OnBackPressedDispatcherImpl activity, int variant) {
        super(activity);
        this.variant = variant;
    }

    /**
     * Always returns UnitResult.INSTANCE after the call, whatever the variant is.
     */
    @Override
    public final Object invoke() {
        UnitResult unit = UnitResult.INSTANCE;
        int i = this.variant;
        // receiver is inherited from BoundCallable and is cast to the dispatcher type on every
        // call, so it must hold one or invoke throws ClassCastException.
        Object obj = this.receiver;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        ((androidx.activity.OnBackPressedDispatcherImpl) obj).updateEnabledCallbacks();
                        break;
                    default:
                        ((androidx.activity.OnBackPressedDispatcherImpl) obj).updateEnabledCallbacks();
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        ((androidx.activity.OnBackPressedDispatcherImpl) obj).updateEnabledCallbacks();
                        break;
                    default:
                        ((androidx.activity.OnBackPressedDispatcherImpl) obj).updateEnabledCallbacks();
                        break;
                }
                return unit;
        }
    }
}
