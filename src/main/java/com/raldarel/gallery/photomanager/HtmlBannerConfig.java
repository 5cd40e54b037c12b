/*
 * Parses a banner JSON object into its HTML, display duration and margin settings from the
 * optional styles object; layoutParams and flags are not set here.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

public final class HtmlBannerConfig {
    public final Double displayDuration;
    public final boolean hasHeightMargin;
    public BannerLayoutParams layoutParams;
    public boolean removeHeightMargin;
    public boolean removeWidthMargin;

    public int flags;

    public String html;


    public HtmlBannerConfig(JSONObject jsonObject) {
        this.removeHeightMargin = true;
        this.removeWidthMargin = true;
        this.html = jsonObject.optString("html");
        // optDouble returns NaN when display_duration is absent or not numeric, so the boxed value
        // is never null.
        this.displayDuration = Double.valueOf(jsonObject.optDouble("display_duration"));
        JSONObject styles = jsonObject.optJSONObject("styles");
        boolean removeWidth = false;
        // The margin fields hold the negation of the style flags: remove_height_margin true gives
        // removeHeightMargin false and hasHeightMargin true, and a missing styles object leaves
        // both remove fields true.
        boolean removeHeight = styles != null ? styles.optBoolean("remove_height_margin", false) : false;
        this.removeHeightMargin = !removeHeight;
        if (styles != null) {
            removeWidth = styles.optBoolean("remove_width_margin", false);
        }
        this.removeWidthMargin = !removeWidth;
        this.hasHeightMargin = removeHeight;
    }
}
