package com.raldarel.gallery.photomanager;

public final class ImageSize {
    public final int kind;
    public final int width;
    public final int height;

    // Main constructor (kind = 1); swaps width and height for rotations that are not a multiple of 180
    public ImageSize(int width, int height, int rotation) {
        this.kind = 1;
        int rotMod = rotation % 180;
        if (rotMod == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }

    // Constructor with an explicit kind; the last argument is ignored
    public ImageSize(int width, int height, int kind, int unused) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return this.width + "x" + this.height;
            default:
                return super.toString();
        }
    }
}
