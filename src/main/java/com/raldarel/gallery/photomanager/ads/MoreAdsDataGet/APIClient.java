package com.raldarel.gallery.photomanager.ads.MoreAdsDataGet;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client of the "more apps" API, reading its JSON with Gson. */
public final class APIClient {
    private APIClient() {
    }

    /**
     * Retrofit rejects a baseUrl that does not end in "/"; "moreapps" is resolved against it. A
     * new client is built on each call.
     */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
