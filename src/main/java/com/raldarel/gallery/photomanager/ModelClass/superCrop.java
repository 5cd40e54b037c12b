/*
 * Holds a text label with two int values, left and right, all set by the constructor and
 * changeable through setters. No check ties left to right, so left may exceed right or either may
 * be negative.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class superCrop {
    int dLeft;
    int dRight;
    String dText;

    public superCrop(String dText, int dLeft, int dRight) {
        this.dText = dText;
        this.dLeft = dLeft;
        this.dRight = dRight;
    }

    public int getLeft() {
        return this.dLeft;
    }

    public int getRight() {
        return this.dRight;
    }

    public String getText() {
        return this.dText;
    }

    public void setLeft(int dLeft) {
        this.dLeft = dLeft;
    }

    public void setRight(int dRight) {
        this.dRight = dRight;
    }

    public void setText(String dText) {
        this.dText = dText;
    }
}
