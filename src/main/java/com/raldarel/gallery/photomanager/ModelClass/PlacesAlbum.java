/*
 * Extends PlacesAlbums but declares its own count, city, cover, selection flag and image list, and
 * overrides the matching getters and setters to use them. The parent's fields for the same roles
 * are hidden, not shared. Calls through the methods reach these fields even from a PlacesAlbums
 * reference. A direct field read through such a reference, such as isChecked, sees the parent's
 * separate field.
 */
package com.raldarel.gallery.photomanager.ModelClass;

import java.util.ArrayList;

public class PlacesAlbum extends PlacesAlbums {
    public int count;
    public String dCity;
    public String dCover;
    public boolean isChecked;
    /**
     * The overridden getPlacesImages and setPlacesImages use only this list, never the parent's
     * images field.
     */
    public ArrayList<PlaceModel> placesImages;

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public ArrayList<PlaceModel> getPlacesImages() {
        return this.placesImages;
    }

    @Override
    public String getdCity() {
        return this.dCity;
    }

    @Override
    public String getdCover() {
        return this.dCover;
    }

    @Override
    public boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void setPlacesImages(ArrayList<PlaceModel> placesImages) {
        this.placesImages = placesImages;
    }

    @Override
    public void setdCity(String city) {
        this.dCity = city;
    }

    @Override
    public void setdCover(String cover) {
        this.dCover = cover;
    }
}
