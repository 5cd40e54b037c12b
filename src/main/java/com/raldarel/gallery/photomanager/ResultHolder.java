package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

import java.util.Date;

/**
 * A set of Remote Config values as fetched: the values and when they were fetched.
 */
public final class ResultHolder {
    public final JSONObject configs;
    /**
     * Time of the fetch these values came from, kept with them.
     */
    public final Date fetchTime;

    public ResultHolder(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
