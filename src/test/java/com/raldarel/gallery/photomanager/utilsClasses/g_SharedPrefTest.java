/*
 * Checks under Robolectric that an unset album sort reads back as DATE_DESC, and that writing two
 * of the sort settings changes neither the other nor the untouched video-album sort.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album and video-album sort orders that the lists read back, each kept apart. */
@RunWith(RobolectricTestRunner.class)
public class g_SharedPrefTest {

    @Test
    public void sortOrdersDefaultToNewestFirstAndAreKeptPerList() {
        Context context = RuntimeEnvironment.getApplication();
        // The test application starts with no stored value, so the default comes back here.
        assertEquals(g_SharedPref.DATE_DESC, g_SharedPref.getSort(context));

        g_SharedPref.setSort(context, g_SharedPref.NAME_ASC);
        g_SharedPref.setVideoAlbumListSort(context, g_SharedPref.SIZE_DESC);

        assertEquals(g_SharedPref.NAME_ASC, g_SharedPref.getSort(context));
        // Neither setter above touched this setting, so it still returns its default.
        assertEquals(g_SharedPref.DATE_DESC, g_SharedPref.getVideoAlbumSort(context));
        assertEquals(g_SharedPref.SIZE_DESC, g_SharedPref.getVideoAlbumListSort(context));
    }
}
