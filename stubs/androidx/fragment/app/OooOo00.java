package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import com.raldarel.gallery.photomanager.ActivityScope;
import com.raldarel.gallery.photomanager.BaseActivity;

/**
 * Stand-in for AndroidX's activity host callbacks under their R8 name: the fragment host of an
 * activity, finding container views in the activity's window.
 */
public class OooOo00 extends ActivityScope {
    public final Context OooOO0;

    public OooOo00(BaseActivity activity) {
        super(activity);
        OooOO0 = activity;
    }

    @Override
    public View findViewById(int id) {
        return activity.findViewById(id);
    }

    @Override
    public boolean hasView() {
        return activity.getWindow() != null && activity.getWindow().peekDecorView() != null;
    }
}
