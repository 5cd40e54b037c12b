/*
 * Static helpers that keep the gallery's display settings in four private SharedPreferences files:
 * sort orders in Sort, view types and pinch-hint counters in the package-named file, one timestamp
 * in Recent, and caller-keyed strings in the file whose name ends in 11. Each getter reads one key
 * and falls back to a fixed default when nothing is stored, so no setup call is needed first. Most
 * setters write with commit, which blocks until the write finishes; setRecentTime and
 * setSharedPrefData use apply, which returns at once. The only state held in the class itself is
 * the date formatter shared by both recent-time methods.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class g_SharedPref {
    /**
     * The strings the sort setters store and the sort getters return. DATE_DESC is the default for
     * every sort key, and since these fields are not final, reassigning DATE_DESC changes what
     * later default reads return.
     */
    public static String NAME_ASC = "Name_ASC";
    public static String NAME_DESC = "Name_DESC";
    public static String DATE_ASC = "Date_ASC";
    public static String DATE_DESC = "Date_DESC";
    public static String SIZE_ASC = "Size_ASC";
    public static String SIZE_DESC = "Size_DESC";
    /**
     * Key names for the generic store. Nothing in this class reads them directly; they take effect
     * only when passed as the key to getSharedPrefData or setSharedPrefData.
     */
    public static final String dGridColumn = "GridColumn";
    public static final String dSlideTimeDelay = "SlideTimeDelay";
    public static final String dSecurityQue = "SecurityQue";
    public static final String dSecurityAns = "SecurityAns";
    public static final String dOneTime = "OneTime";
    public static final String dPinLock = "PinLock";
    public static final String dVibrate = "Vibrate";

    /**
     * Returns DATE_DESC when albumSort was never set. The four sort pairs share the Sort file but
     * use separate keys, so setting one never changes another.
     */
    public static String getSort(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Sort", Context.MODE_PRIVATE);
        return prefs.getString("albumSort", DATE_DESC);
    }

    public static void setSort(Context context, String sort) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit();
        editor.putString("albumSort", sort);
        // commit writes to disk on the calling thread before returning. Its boolean result is not
        // checked.
        editor.commit();
    }


    public static String getVideoAlbumSort(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Sort", Context.MODE_PRIVATE);
        return prefs.getString("videoAlbumSort", DATE_DESC);
    }

    public static void setVideoAlbumSort(Context context, String sort) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit();
        editor.putString("videoAlbumSort", sort);
        editor.commit();
    }

    public static String getAlbumListSort(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Sort", Context.MODE_PRIVATE);
        return prefs.getString("albumListSort", DATE_DESC);
    }

    public static void setAlbumListSort(Context context, String sort) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit();
        editor.putString("albumListSort", sort);
        editor.commit();
    }


    public static String getVideoAlbumListSort(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Sort", Context.MODE_PRIVATE);
        // The key is spelled videoalbumListSort, with a lowercase a, unlike videoAlbumSort. Keys
        // are case-sensitive, so this getter and its setter must keep exactly the same spelling.
        return prefs.getString("videoalbumListSort", DATE_DESC);
    }

    public static void setVideoAlbumListSort(Context context, String sort) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit();
        editor.putString("videoalbumListSort", sort);
        editor.commit();
    }


    /**
     * Returns the string grid when nothing is stored. The video variant below uses its own key and
     * defaults to gridVideo, so the photo and video screens are set independently.
     */
    public static String getViewtype(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE);
        return prefs.getString("viewType", "grid");
    }

    public static void setViewtype(Context context, String viewType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE).edit();
        editor.putString("viewType", viewType);
        editor.commit();
    }

    public static String getViewtypeVideo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE);
        return prefs.getString("viewTypeVideo", "gridVideo");
    }

    public static void setViewtypeVideo(Context context, String viewType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE).edit();
        editor.putString("viewTypeVideo", viewType);
        editor.commit();
    }

    /**
     * Returns 0 when never set. Callers may store any int, and the photo and video counters live
     * under separate keys.
     */
    public static int getPinchHint(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE);
        return prefs.getInt("pinchHint", 0);
    }

    public static void setPinchHint(Context context, int pinchHint) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE).edit();
        editor.putInt("pinchHint", pinchHint);
        editor.commit();
    }

    public static int getPinchHintVideo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE);
        return prefs.getInt("pinchHintVideo", 0);
    }

    public static void setPinchHintVideo(Context context, int pinchHint) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.raldarel.gallery.photomanager", Context.MODE_PRIVATE).edit();
        editor.putInt("pinchHintVideo", pinchHint);
        editor.commit();
    }

    /**
     * Stores the date as text through sdf, so only whole seconds survive: a time of 10:15:30.750
     * reads back as 10:15:30.000. The pattern carries no time zone, so the text is read back in
     * the device's zone at that moment. Locale.US keeps the digits ASCII for any device locale.
     * apply updates the in-memory copy at once, so an immediate getRecentTime already sees the new
     * value.
     */
    public static void setRecentTime(Context context, Date date) {
        context.getSharedPreferences("Recent", Context.MODE_PRIVATE).edit().putString("mydate", sdf.format(date)).apply();
    }

    /**
     * The time setRecentTime stored (when the recent screen was last left); with none stored,
     * or one that does not parse, the start of time, so every photo counts as recent.
     */
    public static Date getRecentTime(Context context) {
        String date = context.getSharedPreferences("Recent", Context.MODE_PRIVATE).getString("mydate", null);
        try {
            return date == null ? new Date(0) : sdf.parse(date);
        } catch (java.text.ParseException e) {
            return new Date(0);
        }
    }

    /** The formatter is a shared SimpleDateFormat, which is not thread-safe. */
    static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

    /**
     * A missing key and a null context both yield the string 0, so callers cannot tell an unset
     * key from one stored as 0.
     */
    public static String getSharedPrefData(Context context, String key) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("com.raldarel.gallery.photomanager11", Context.MODE_PRIVATE);
            return prefs.getString(key, "0");
        }
        return "0";
    }

    /**
     * With a null context nothing is written and no error is raised. Otherwise apply stores the
     * value in memory at once and on disk later.
     */
    public static void setSharedPrefData(Context context, String key, String val) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("com.raldarel.gallery.photomanager11", Context.MODE_PRIVATE).edit();
            editor.putString(key, val);
            editor.apply();
        }
    }


}
