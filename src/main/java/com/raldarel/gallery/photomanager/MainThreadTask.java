/*
 * Runnable whose integer code picks one of five actions on the target: set
 * AppOpenManagerAds.check_ShowingAd, request a list relayout, update a context holder's lock and
 * wake a waiter, delete a filter's GL texture, or draw a renderer. The target must be of the
 * code's type.
 */
package com.raldarel.gallery.photomanager;

import android.opengl.GLES20;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.HorizontalListView;

public final class MainThreadTask implements Runnable {
    public final int action;
    public final Object target;

    public MainThreadTask(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 1:
                ((HorizontalListView) this.target).requestLayout();
                return;
            case 2:
                // notify requires owning the lock's monitor, so update and notify run inside this
                // block, and notify wakes one thread waiting on it.
                synchronized (((AppContextHolder) this.target).lock) {
                    ((AppContextHolder) this.target).lock.update();
                    ((AppContextHolder) this.target).lock.notify();
                }
                return;
            case 3:
                // glDeleteTextures takes an array plus offset, so the single id is wrapped in a
                // one-element array.
                int[] iArr = {((FilterPipeline) this.target).textureId};
                GLES20.glDeleteTextures(1, iArr, 0);
                ((FilterPipeline) this.target).textureId = -1;
                return;
            default:
                ((GlRenderer) this.target).draw();
                return;
        }
    }
}
