/*
 * Mutable settings holder with public fields. Both limits default to 10, both attribution windows
 * to 1440, and all four flags to false. toString prints the windows, the limits and the direct,
 * indirect and unattributed flags.
 */
package com.raldarel.gallery.photomanager;

public final class InfluenceParams {
    public boolean directEnabled = false;
    public int iamLimit = 10;
    public int indirectIAMAttributionWindow = 1440;
    public boolean indirectEnabled = false;
    public int notificationLimit = 10;
    public int indirectNotificationAttributionWindow = 1440;
    public boolean unattributedEnabled = false;
    public boolean iamEnabled = false;

    @Override
    public final String toString() {
        return "InfluenceParams{indirectNotificationAttributionWindow=" + this.indirectNotificationAttributionWindow + ", notificationLimit=" + this.notificationLimit + ", indirectIAMAttributionWindow=" + this.indirectIAMAttributionWindow + ", iamLimit=" + this.iamLimit + ", directEnabled=" + this.directEnabled + ", indirectEnabled=" + this.indirectEnabled + ", unattributedEnabled=" + this.unattributedEnabled + '}';
    }
}
