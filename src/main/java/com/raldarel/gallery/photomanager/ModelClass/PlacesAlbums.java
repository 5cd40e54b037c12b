/*
 * Holds one places album for display: a city label, a cover path, a count, a list of PlaceModel
 * items and a selection flag, plus app name, package and icon fields. All members are plain fields
 * whose getters and setters store and return values unchanged. Some accessor names differ from
 * their fields, so getdCity reads city, getdCover reads cover and getPlacesImages reads images.
 */
package com.raldarel.gallery.photomanager.ModelClass;

import java.util.ArrayList;

public class PlacesAlbums {
    public String appName;
    public String city;
    int count;
    public String cover;
    public String icon;
    int id;
    /**
     * setPlacesImages stores the caller's list reference itself, so later changes to that list
     * show through getPlacesImages.
     */
    public ArrayList<PlaceModel> images;
    public boolean isChecked;
    public String packageName;

    public String getAppName() {
        return this.appName;
    }

    public int getCount() {
        return this.count;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public ArrayList<PlaceModel> getPlacesImages() {
        return this.images;
    }

    public String getdCity() {
        return this.city;
    }

    public String getdCover() {
        return this.cover;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlacesImages(ArrayList<PlaceModel> images) {
        this.images = images;
    }

    public void setdCity(String city) {
        this.city = city;
    }

    public void setdCover(String cover) {
        this.cover = cover;
    }
}
