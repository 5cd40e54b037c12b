/*
 * Adds display cutout support on top of ConsumableInsetsImpl by reading platformInsets.
 * consumeDisplayCutout wraps the platform's consumed insets with a null view, and
 * getDisplayCutoutCompat returns null when the platform reports no cutout.
 */
package com.raldarel.gallery.photomanager;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsApi28 extends ConsumableInsetsImpl {
    public WindowInsetsApi28(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.toWindowInsetsCompat(null, platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutHolder getDisplayCutoutCompat() {
        DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutHolder(displayCutout);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsApi28)) {
            return false;
        }
        // Equal only when both the platform insets and insetsState match; Objects.equals treats
        // two nulls as equal.
        InsetsImpl other = (WindowInsetsApi28) obj;
        if (!Objects.equals(this.platformInsets, other.platformInsets)) {
            return false;
        }
        if (!Objects.equals(this.insetsState, other.insetsState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing platformInsets alone stays consistent with equals, since equal objects share it.
        return this.platformInsets.hashCode();
    }
}
