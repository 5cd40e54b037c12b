package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import com.raldarel.gallery.photomanager.ActivityScope;
import com.raldarel.gallery.photomanager.BaseActivity;

/**
 * Stand-in for AndroidX's activity host callbacks: the fragment host of an
 * activity, finding container views in the activity's window.
 */
public class FragmentHostCallback extends ActivityScope {
    public final Context mContext;

    public FragmentHostCallback(BaseActivity activity) {
        super(activity);
        mContext = activity;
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
