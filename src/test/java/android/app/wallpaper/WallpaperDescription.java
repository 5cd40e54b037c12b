package android.app.wallpaper;

/**
 * Stand-in for the API 36 class that Robolectric 4.18's WallpaperManager shadow names in its
 * method signatures: android-all 35 lacks it, so WallpaperManager could not load under SDK 35
 * without it. Nothing uses it on SDK 35.
 */
public final class WallpaperDescription {
    /**
     * Private and never called: only the class name has to resolve.
     */
    private WallpaperDescription() {
    }
}
