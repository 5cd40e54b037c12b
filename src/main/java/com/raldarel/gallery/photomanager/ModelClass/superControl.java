/*
 * Pairs an int id with a name string, both set by the constructor and changeable through setters;
 * nothing else is stored or derived.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class superControl {
    int dId;
    String dName;

    public superControl(int dId, String dName) {
        this.dId = dId;
        this.dName = dName;
    }

    public int getId() {
        return this.dId;
    }

    public String getName() {
        return this.dName;
    }

    public void setId(int dId) {
        this.dId = dId;
    }

    public void setName(String dName) {
        this.dName = dName;
    }
}
