/*
 * Serves two roles, chosen by type. Type 0 comes from the factory constructor: it wraps a runnable
 * and runs it after lowering the thread's priority. Other types come from the activity
 * constructor: each one loops every 10 milliseconds while a specific thread field of the matching
 * player activity is not interrupted, posting an ActivityTask with a fixed code to that activity's
 * UI thread each time. An interrupt during the sleep ends the loop without error.
 */
package com.raldarel.gallery.photomanager;

import androidx.annotation.NonNull;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoPlayerActivity;

public final class MediaScanThread extends Thread
{
    /**
     * Holds either the thread factory or the player activity, depending on the constructor. The
     * casts in run rely on type matching this object's class.
     */
    public final Object target;
    public final int type;

    @Override
    public final void run()
    {
        switch (this.type)
        {
            case 0:
                // Runs the wrapped runnable at a lowered priority
                android.os.Process.setThreadPriority(9);
                // super.run calls the runnable passed to the Thread constructor.
                super.run();
                return;
            case 1:
                try
                {
                    // The loop checks the interrupt flag of the thread stored in the activity's
                    // field. It stops when that thread is interrupted or when this thread's sleep
                    // is interrupted.
                    while (!((SingleVideoPlayerActivity) this.target).progressThread.isInterrupted())
                    {
                        Thread.sleep(10);
                        ((SingleVideoPlayerActivity) this.target).runOnUiThread(new ActivityTask(this, 22));
                    }
                    return;
                } catch (InterruptedException e)
                {
                    // Interruption during the sleep is treated as a normal exit, so the exception
                    // is swallowed rather than rethrown.
                    return;
                }
            case 2:
                try
                {
                    while (!((SingleVideoPlayerBinActivity) this.target).progressTimer.isInterrupted())
                    {
                        Thread.sleep(10);
                        ((SingleVideoPlayerBinActivity) this.target).runOnUiThread(new ActivityTask(this, 23));
                    }
                    return;
                } catch (InterruptedException e2)
                {
                    return;
                }
            case 3:
                try
                {
                    while (!((SingleVideoPlayerNewActivity) this.target).progressThread.isInterrupted()) {
                        Thread.sleep(10);
                        ((SingleVideoPlayerNewActivity) this.target).runOnUiThread(new ActivityTask(this, 24));
                    }
                    return;
                } catch (InterruptedException e3) {
                    return;
                }
            case 4:
                try {
                    while (!((SingleVideoPlayerSaveActivity) this.target).loadThread.isInterrupted()) {
                        Thread.sleep(10);
                        ((SingleVideoPlayerSaveActivity) this.target).runOnUiThread(new ActivityTask(this, 25));
                    }
                    return;
                } catch (InterruptedException e4) {
                    return;
                }
            // Any type other than 0 to 4 lands here, so the target must then be a
            // VideoPlayerActivity or the cast fails.
            default:
                try {
                    while (!((VideoPlayerActivity) this.target).timerThread.isInterrupted()) {
                        Thread.sleep(10);
                        ((VideoPlayerActivity) this.target).runOnUiThread(new ActivityTask(this, 28));
                    }
                    return;
                } catch (InterruptedException e5) {
                    return;
                }
        }
    }

    public MediaScanThread(@NonNull java.util.concurrent.ThreadFactory factory, @NonNull Runnable runnable)
    {
        super(runnable);
        this.target = factory;
        this.type = 0;
    }

    /**
     * type selects the activity class that run casts target to, so it must match the class of
     * baseActivity.
     */
    public MediaScanThread(@NonNull BaseActivity baseActivity, int type) {
        this.target = baseActivity;
        this.type = type;
    }
}
