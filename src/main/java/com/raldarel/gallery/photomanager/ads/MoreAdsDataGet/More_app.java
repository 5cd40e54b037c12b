package com.raldarel.gallery.photomanager.ads.MoreAdsDataGet;

import java.util.List;

/** The "more apps" reply: the list of house apps. */
public class More_app {
    /**
     * Gson fills the private field directly. It stays null when the reply has no data key.
     */
    private List<Moreapp_data> data;

    public List<Moreapp_data> getData() {
        return data;
    }
}
