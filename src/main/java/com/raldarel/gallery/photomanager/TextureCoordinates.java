package com.raldarel.gallery.photomanager;

/**
 * Texture coordinates matching {@link FilterPipeline#VERTICES} (bottom-left, bottom-right,
 * top-left, top-right), for a bitmap texture whose first row is the image top.
 */
public final class TextureCoordinates {
    public static final float[] DEFAULT = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    private TextureCoordinates() {
    }

    /** DEFAULT turned by the rotation, then mirrored as asked. */
    public static float[] forRotation(ImageRotation rotation, boolean flipHorizontal, boolean flipVertical) {
        // Cloned so the shared public DEFAULT is never changed by the flips below.
        float[] c = DEFAULT.clone();
        // One quarter turn per ordinal step of the rotation.
        for (int turn = 0; turn < rotation.ordinal(); turn++) {
            // a quarter turn moves each corner to the next one counter-clockwise
            c = new float[]{c[4], c[5], c[0], c[1], c[6], c[7], c[2], c[3]};
        }
        // Mirroring comes after rotating; e.g. flipHorizontal maps x 0.0 to 1.0.
        for (int i = 0; i < c.length; i += 2) {
            if (flipHorizontal) {
                c[i] = 1.0f - c[i];
            }
            if (flipVertical) {
                c[i + 1] = 1.0f - c[i + 1];
            }
        }
        return c;
    }
}
