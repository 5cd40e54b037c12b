/*
 * Handles album-screen refresh requests. Each onRefresh builds a new DataFetcher bound to the
 * fragment and starts a fetch with MainActivity.instance as the argument.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.utilsClasses.DataFetcher;

public final class DataRefreshAction implements DataRefreshListener {

    public final AlbumFragment fragment;

    public DataRefreshAction(AlbumFragment albumFragment) {
        this.fragment = albumFragment;
    }


    @Override
    public final void onRefresh() {
        new DataFetcher(fragment)
                .fetchData(MainActivity.instance);
    }

}
