/*
 * Fragment pager adapter whose page count, titles and fragments depend on a tab type fixed at
 * construction: type 0 yields one page titled with the photo string, and any other type yields two
 * pages titled with the photo and video strings.
 */
package com.raldarel.gallery.photomanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;

public final class WhatsAppPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final BaseActivity hostActivity;
    public final int tabType;

    public WhatsAppPagerAdapter(BaseActivity activity, FragmentManager fragmentManager, int v) {
        super(fragmentManager, 0);
        this.tabType = v;
        this.hostActivity = activity;
    }

    @Override
    public final int getCount() {
        // Any tab type other than 0, negatives included, gives two pages.
        switch (this.tabType) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // The host is cast per tab type, so type 0 needs a WhatsAppCreationActivity and every
        // other type a WhatsAppSaverActivity, or a ClassCastException follows; a position past the
        // count gives a null title.
        BaseActivity baseActivity = this.hostActivity;
        String string = null;
        switch (this.tabType) {
            case 0:
                if (position == 0) {
                    string = ((WhatsAppCreationActivity) baseActivity).getString(R.string.str_photo);
                }
                return string;
            default:
                if (position == 0) {
                    string = ((WhatsAppSaverActivity) baseActivity).getString(R.string.str_photo);
                } else if (position == 1) {
                    string = ((WhatsAppSaverActivity) baseActivity).getString(R.string.str_video);
                }
                return string;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.tabType) {
            case 0:
                if (position == 0) {
                    // Each call builds a new fragment, and positions outside the count return
                    // null.
                    return new WhatsAppFragment();
                }
                return null;
            default:
                if (position == 0) {
                    return new WhatsAppPhotoSaverFragment();
                }
                if (position == 1) {
                    return new WhatsAppSaverFragment();
                }
                return null;
        }
    }
}
