/*
 * Mutable holder of one location fix. Its boxed fields may each stay null, and toString prints
 * them as they are, with longitude under the label log.
 */
package com.raldarel.gallery.photomanager;

public final class LocationPoint {
    public Float accuracy;
    public Boolean background;
    public Double latitude;
    public Double longitude;
    public Long timeStamp;
    public Integer type;

    @Override
    public final String toString() {
        return "LocationPoint{lat=" + this.latitude + ", log=" + this.longitude + ", accuracy=" + this.accuracy + ", type=" + this.type + ", bg=" + this.background + ", timeStamp=" + this.timeStamp + '}';
    }
}
