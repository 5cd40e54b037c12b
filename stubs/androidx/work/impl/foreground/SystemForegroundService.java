package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.content.Context;

import com.raldarel.gallery.photomanager.LifecycleService;

/**
 * Stand-in for WorkManager's SystemForegroundService: the service that shows foreground work's
 * notifications through its notification manager (R8 name OooOOO0).
 */
public class SystemForegroundService extends LifecycleService {
    public NotificationManager OooOOO0;

    @Override
    public void onCreate() {
        super.onCreate();
        OooOOO0 = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
