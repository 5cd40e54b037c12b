/*
 * Base for view containers bound to one activity, which is kept both as activity and as context.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public abstract class ActivityScope extends ViewContainer {

  public final Activity activity;
  public final Context context;
  public final Handler handler;

  public final HostStateManager helper = new HostStateManager();

  public ActivityScope(BaseActivity activity) {
    super();
    // A Handler built with no Looper argument binds to the calling thread's looper, so this
    // constructor must run on a thread that has one, such as the main thread.
    Handler handler =
        new Handler();
    this.activity = activity;
    this.context = activity;
    this.handler = handler;
  }
}
