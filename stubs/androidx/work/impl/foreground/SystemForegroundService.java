package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.content.Context;

import com.raldarel.gallery.photomanager.LifecycleService;

/**
 * Stand-in for WorkManager's SystemForegroundService: the service that shows foreground work's
 * notifications through its notification manager (mNotificationManager).
 */
public class SystemForegroundService extends LifecycleService {
    public NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
