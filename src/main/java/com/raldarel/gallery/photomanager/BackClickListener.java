/*
 * One click listener class that acts on target according to kind. Kind 0 handles a dialog button
 * through a ScrollVisibilityHelper, and kind 6 moves a SlidingTabLayout's ViewPager to the clicked
 * tab. Kinds 3 and 8 do nothing. Kinds 1, 2, 4, 5, 7, 9 and any other value call onBackPressed on
 * the matching activity. target must be of the type its kind casts to.
 */
package com.raldarel.gallery.photomanager;

import android.os.Message;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.SlideShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.SlideShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.SlidingTabLayout;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;

public final class BackClickListener implements View.OnClickListener {
    public int kind;
    public final Object target;


    public BackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Tab-strip constructor, which fixes kind at 6 so that clicks select pages.
     */
    public BackClickListener(SlidingTabLayout slidingTabLayout) {
        this(slidingTabLayout, 6);
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Send the message bound to the clicked button, then notify the handler
                ScrollVisibilityHelper helper = (ScrollVisibilityHelper) obj;
                Message message;
                Message toSend;
                // Message.obtain(message) sends a copy, because a dispatched Message is recycled;
                // this keeps the stored button message usable for later clicks. A view that
                // matches none of the three buttons, or a button with no message, sends nothing.
                if (view == helper.firstButton && (message = helper.firstButtonMessage) != null) {
                    toSend = Message.obtain(message);
                } else if (view == helper.secondButton && (message = helper.secondButtonMessage) != null) {
                    toSend = Message.obtain(message);
                } else if (view == helper.thirdButton && (message = helper.thirdButtonMessage) != null) {
                    toSend = Message.obtain(message);
                } else {
                    toSend = null;
                }
                if (toSend != null) {
                    toSend.sendToTarget();
                }
                // This notification goes out on every click, whether or not a button matched, and
                // carries the dialog as obj.
                helper.handler.obtainMessage(1, helper.dialog).sendToTarget();
                return;
            case 1:
                ((FavouriteActivity) obj).onBackPressed();
                return;
            case 2:
                ((RecentActivity) obj).onBackPressed();
                return;
            case 3:
                return;
            case 4:
                ((SlideShowImageActivity) obj).onBackPressed();
                return;
            case 5:
                ((SlideShowPrivateImageActivity) obj).onBackPressed();
                return;
            case 6:
                // The index of the clicked child becomes the page index, so tapping the third tab
                // selects page 2. A view not found in the strip changes nothing.
                for (int i2 = 0; i2 < ((SlidingTabLayout) obj).tabStrip.getChildCount(); i2++) {
                    if (view == ((SlidingTabLayout) obj).tabStrip.getChildAt(i2)) {
                        ((SlidingTabLayout) obj).viewPager.setCurrentItem(i2);
                        return;
                    }
                }
                return;
            case 7:
                ((g_DuplicateActivity) obj).onBackPressed();
                return;
            case 8:
                return;
            case 9:
                ((g_DuplicatePreviewActivity) obj).onBackPressed();
                return;
            default:
                ((g_ScanningActivity) obj).onBackPressed();
                return;
        }
    }
}
