package com.raldarel.gallery.photomanager.ads.MoreAdsDataGet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The "more apps" web API: the house apps of one developer account. */
public interface APIInterface {
    /**
     * The account name is sent as moreapps?ac_name=<name>.
     */
    @GET("moreapps")
    Call<More_app> getmore_list(@Query("ac_name") String accountName);
}
