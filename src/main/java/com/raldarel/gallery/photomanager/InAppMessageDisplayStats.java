/*
 * Keeps how often and when an in-app message was shown, plus the limit on shows and the delay that
 * restrict it. The defaults are no last display (-1), zero shows, a limit of 1 and a delay of 0.
 * The JSON constructor overrides only the limit and delay and sets fromJson, while the
 * two-argument constructor sets the count and the last time.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppMessageDisplayStats {

    public long lastDisplayTime;
    public int displayQuantity;
    public int displayLimit;
    public long displayDelay;
    public boolean fromJson;

    public InAppMessageDisplayStats() {
        lastDisplayTime = -1L;
        displayQuantity = 0;
        displayLimit = 1;
        displayDelay = 0L;
        fromJson = false;
    }

    public InAppMessageDisplayStats(int displayQuantity, long lastDisplayTime) {
        this.lastDisplayTime = -1L;
        this.displayQuantity = 0;
        this.displayLimit = 1;
        this.displayDelay = 0L;
        this.fromJson = false;
        this.displayQuantity = displayQuantity;
        this.lastDisplayTime = lastDisplayTime;
    }

    public InAppMessageDisplayStats(JSONObject json) throws JSONException {
        this.lastDisplayTime = -1L;
        this.displayQuantity = 0;
        this.displayLimit = 1;
        this.displayDelay = 0L;
        this.fromJson = false;
        this.fromJson = true;
        // get throws JSONException when "limit" or "delay" is missing, so both keys are required
        // even though a value of an unexpected type is ignored.
        Object limit = json.get("limit");
        Object delay = json.get("delay");
        if(limit instanceof Integer)
            this.displayLimit = (Integer)limit;
        // A delay parsed as an Integer, for example 30, is widened to 30L. A value of any other
        // type, such as a Double, keeps the default of 0.
        if(delay instanceof Long) {
            this.displayDelay = (Long)delay;
        } else if(delay instanceof Integer) {
            this.displayDelay = ((Integer)delay).longValue();
        }
    }

    @Override
    public final String toString() {
        return "OSInAppMessageDisplayStats{lastDisplayTime=" + this.lastDisplayTime + ", displayQuantity=" + this.displayQuantity + ", displayLimit=" + this.displayLimit + ", displayDelay=" + this.displayDelay + '}';
    }
}
