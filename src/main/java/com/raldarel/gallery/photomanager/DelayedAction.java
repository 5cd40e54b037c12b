/*
 * Runnable that, depending on mode, either shows the image an OpenwithIntentActivity was opened
 * with or clears the shared ad flag. Modes 0, 1 and 2 read the activity's intent. A data URI is
 * resolved to a file path for currentFile and shown in the PhotoView held in binding.endedAt.
 * Without one, a SEND intent carrying a JPEG stream is passed to loadImage. Every other mode only
 * sets AppOpenManagerAds.check_ShowingAd to false.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.net.Uri;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.gallery.photomanager.Activityy.OpenwithIntentActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.RealPath_Util;

import java.io.File;

public final class DelayedAction implements Runnable {
  /**
   * Set by the creator; it fixes which branch run takes.
   */
  public final int mode;
  public final OpenwithIntentActivity activity;

  public DelayedAction(OpenwithIntentActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Cases 0, 1 and 2 repeat the same steps, so a change to intent handling must be made in each
    // of them to keep them alike.
    switch (this.mode) {
      case 0:
        Uri data = this.activity.getIntent().getData();
        String valueOf = String.valueOf(data);
        Intent intent = this.activity.getIntent();

        // Any exception ends the case silently, with no message to the user.
        try {
          if (data != null) {
            // A null path from getRealPathFromURI makes the File constructor throw, so neither
            // currentFile nor the image is set.
            this.activity.currentFile = new File(RealPath_Util.getRealPathFromURI(this.activity, data));
            ((PhotoView) this.activity.binding.endedAt).setImageURI(data);

          } else {
            String action = intent.getAction();
            String type = intent.getType();

            if ("android.intent.action.SEND".equals(action) && type != null && "image/jpeg".equals(type)) {
              Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
              if (uri != null) {
                int i2 = OpenwithIntentActivity.DEFAULT_ZERO;
                this.activity.loadImage(uri);
              }
            }
          }
        } catch (Exception e) {
        }
        break;

      case 1:
        Uri data2 = this.activity.getIntent().getData();
        String valueOf2 = String.valueOf(data2);
        Intent intent2 = this.activity.getIntent();

        try {
          if (data2 != null) {
            this.activity.currentFile = new File(RealPath_Util.getRealPathFromURI(this.activity, data2));
            ((PhotoView) this.activity.binding.endedAt).setImageURI(data2);

          } else {
            String action = intent2.getAction();
            String type = intent2.getType();

            if ("android.intent.action.SEND".equals(action) && type != null && "image/jpeg".equals(type)) {
              Uri uri = (Uri) intent2.getParcelableExtra("android.intent.extra.STREAM");
              if (uri != null) {
                int i2 = OpenwithIntentActivity.DEFAULT_ZERO;
                this.activity.loadImage(uri);
              }
            }
          }
        } catch (Exception e) {
        }
        break;

      case 2:
        Uri data3 = this.activity.getIntent().getData();
        Intent intent3 = this.activity.getIntent();

        try {
          if (data3 != null) {
            this.activity.currentFile = new File(RealPath_Util.getRealPathFromURI(this.activity, data3));
            ((PhotoView) this.activity.binding.endedAt).setImageURI(data3);

          } else {
            String action = intent3.getAction();
            String type = intent3.getType();

            if ("android.intent.action.SEND".equals(action) && type != null && "image/jpeg".equals(type)) {
              Uri uri = (Uri) intent3.getParcelableExtra("android.intent.extra.STREAM");
              if (uri != null) {
                int i2 = OpenwithIntentActivity.DEFAULT_ZERO;
                this.activity.loadImage(uri);
              }
            }
          }
        } catch (Exception e) {
        }
        break;

      default:
        // This lowers the flag that PhotoMoveTask raises when its progress dialog opens.
        AppOpenManagerAds.check_ShowingAd = false;
        break;
    }
  }

}
