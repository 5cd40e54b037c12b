package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

/** Stand-in for AndroidX DialogFragment: a fragment whose views live in its dialog. */
public class DialogFragment extends Fragment {
    Dialog mDialog;

    public View onFindViewById(int id) {
        return mDialog != null ? mDialog.findViewById(id) : null;
    }

    public boolean onHasView() {
        return mDialog != null;
    }
}
