package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for AndroidX ComponentActivity: an activity whose back press goes through its
 * {@link OnBackPressedDispatcher}; with no enabled callback the activity's own back behaviour
 * (finishing) runs.
 */
public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(this::superOnBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * The dispatcher's fallback under its compiled name, as ActivityTask (kind 0) calls it: the
     * plain Activity back press of {@code activity}.
     */
    public static void access$001(ComponentActivity activity) {
        activity.superOnBackPressed();
    }
}
