package com.raldarel.gallery.photomanager.ads.MoreAdsDataGet;

/** One house app of the "more apps" list: its name, description, icon, banner and store link. */
public class Moreapp_data {
    /**
     * Field names must match the JSON keys, since Gson maps by field name. Renaming a field leaves
     * it null.
     */
    private String app_name;
    private String app_description;
    private String app_icon;
    private String app_banner;
    private String app_link;

    public String getAppName() {
        return app_name;
    }

    public String getAppDescription() {
        return app_description;
    }

    public String getAppIcon() {
        return app_icon;
    }

    public String getAppBanner() {
        return app_banner;
    }

    public String getAppLink() {
        return app_link;
    }
}
