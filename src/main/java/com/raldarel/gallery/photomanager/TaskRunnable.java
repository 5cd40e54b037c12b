/*
 * Runnable whose behaviour is chosen by the variant passed at construction. Variant 0 forwards to
 * AlarmManagerSchedulerBroadcastReceiver.onUploadComplete, and variants 1 and 2 reload whichever
 * gallery fragments are alive. Variants 3 to 12 set the shared AppOpenManagerAds.check_ShowingAd
 * flag, and any other value marks image folders done and reapplies the album view type. The
 * fragments are reached through their static instance fields, so a run only affects the fragments
 * that exist when it executes.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.raldarel.gallery.photomanager.Activityy.PermisionActivity1;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class TaskRunnable implements Runnable {
    public final int variant;

    public TaskRunnable(int i) {
        this.variant = i;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                AlarmManagerSchedulerBroadcastReceiver.onUploadComplete();
                return;
            // Refreshes the timeline, album and video fragments in that order, skipping any whose
            // static instance is null. An exception from one refresh is swallowed, and the
            // refreshes after it are skipped.
            case 1: {
                int i = UsbStateReceiver.stateFlag;
                try {
                    TimeLineFragment timeLineFragment = TimeLineFragment.instance;
                    if (timeLineFragment != null) {
                        timeLineFragment.refreshData();
                    }
                    AlbumFragment albumFragment = AlbumFragment.instance;
                    if (albumFragment != null) {
                        albumFragment.loadAlbums();
                    }
                    VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.instance;
                    if (videoAlbumFragment != null) {
                        videoAlbumFragment.fetchVideos();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            // Identical to variant 1.
            case 2: {
                int i2 = UsbStateReceiver.stateFlag;
                try {
                    TimeLineFragment timeLineFragment = TimeLineFragment.instance;
                    if (timeLineFragment != null) {
                        timeLineFragment.refreshData();
                    }
                    AlbumFragment albumFragment = AlbumFragment.instance;
                    if (albumFragment != null) {
                        albumFragment.loadAlbums();
                    }
                    VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.instance;
                    if (videoAlbumFragment != null) {
                        videoAlbumFragment.fetchVideos();
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
            // Variants 3 through 12 all do the same thing: mark an ad as showing.
            case 3:
                int i3 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 4:
                int i4 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 5:
                int i5 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 6:
                int i6 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 7:
                int i7 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 8:
                int i8 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 9:
                int i9 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 10:
                int i10 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 11:
                int i11 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 12:
                int i12 = PermisionActivity1.REQUEST_NONE;
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            // Reached for every variant outside 0 to 12. The flag is set before the call, so it
            // stays true even if applyViewType throws. AlbumFragment.instance is not null-checked
            // here, so it must exist when this runs.
            default:
                int i13 = MediaLoaderTask.DEFAULT_TYPE;
                Glob.image_Folder_done = true;
                AlbumFragment.instance.applyViewType();
                return;
        }
    }
}
