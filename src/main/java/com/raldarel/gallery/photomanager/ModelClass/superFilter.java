/*
 * Pairs an int filter id with a filter name; the constructor sets both, and the setters replace
 * them.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class superFilter {
    int dImgFilterID;
    String dFilterName;

    /**
     * There is no no-argument constructor, so every instance starts with both values; a null name
     * is stored as given.
     */
    public superFilter(int dImgFilterID,String dFilterName) {
        this.dImgFilterID = dImgFilterID;
        this.dFilterName = dFilterName;

    }

    public String getFilterName() {
        return dFilterName;
    }

    public int getImgFilterID() {
        return dImgFilterID;
    }

    public void setFilterName(String dFilterName) {
        this.dFilterName = dFilterName;
    }

    public void setImgFilterID(int dImgFilterID) {
        this.dImgFilterID = dImgFilterID;
    }
}
