package com.raldarel.gallery.photomanager;

import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;

/** Values a transition captured for one view, and the transitions that captured them. */
public final class TransitionValues {
    public final View view;
    /**
     * Keys are chosen by each transition, so two transitions must not reuse a key for different
     * values.
     */
    public final HashMap<String, Object> values = new HashMap<>();
    public final ArrayList<Transition> targetedTransitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
