/*
 * Holds one section header for a places list: a location label, a timestamp string and an item
 * count, all set by the constructor. The count and the timestamp can be changed later, but the
 * location has no setter.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class PlaceSectionItem {
    private int dItemCount;
    private String dLocation;
    private String dTimestamp;

    public PlaceSectionItem(String dLocation, String dTimestamp, int dItemCount) {
        this.dLocation = dLocation;
        this.dTimestamp = dTimestamp;
        this.dItemCount = dItemCount;
    }

    public int getItemCount() {
        return this.dItemCount;
    }

    public String getLocation() {
        return this.dLocation;
    }

    public String getTimestamp() {
        return this.dTimestamp;
    }

    public void setItemCount(int dItemCount) {
        this.dItemCount = dItemCount;
    }

    public void setTimestamp(String dTimestamp) {
        this.dTimestamp = dTimestamp;
    }
}
