/*
 * Clears the static AppOpenManagerAds.check_ShowingAd flag whenever the dialog it is attached to
 * is dismissed. listenerType is stored and switched on, but case 0 and every other value reset the
 * same flag.
 */
package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class AdDismissListener implements DialogInterface.OnDismissListener {
  public final int listenerType;

  public AdDismissListener(int listenerType) {
    this.listenerType = listenerType;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (listenerType) {
      case 0:
        AppOpenManagerAds.check_ShowingAd = false;
        break;
      default:
        AppOpenManagerAds.check_ShowingAd = false;
        break;
    }
  }
}
