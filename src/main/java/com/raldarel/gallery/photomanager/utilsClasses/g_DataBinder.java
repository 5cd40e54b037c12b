/*
 * Builds the fixed option lists for the photo editor: crop ratios, filter thumbnails with names,
 * adjustment controls and security questions. It also maps a filter position to a filter object.
 * fetchFilterData returns 19 entries at positions 0–18, the same range that applyFilter handles.
 * Each fetch method returns a new list on every call.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.raldarel.gallery.photomanager.BitmapFilter;
import com.raldarel.gallery.photomanager.GlImageFilter;
import com.raldarel.gallery.photomanager.IndexedFilter;
import com.raldarel.gallery.photomanager.ModelClass.superControl;
import com.raldarel.gallery.photomanager.ModelClass.superCrop;
import com.raldarel.gallery.photomanager.ModelClass.superFilter;
import com.raldarel.gallery.photomanager.R;

import java.util.ArrayList;
import java.util.List;

public class g_DataBinder {

    /**
     * Shared static list that nothing in this class fills or reads.
     */
    public static List<superFilter> imageList = new ArrayList<>();

    /**
     * Each entry's two numbers are width then height, matching its label; for example, "16:9"
     * carries 16, 9 and "9:16" carries 9, 16. "Original" is the one entry whose numbers, 10 and
     * 10, do not come from its label.
     */
    static public ArrayList<superCrop> fetchCrop() {
        ArrayList<superCrop> list = new ArrayList<>();
        list.add(new superCrop("Original", 10, 10));
        list.add(new superCrop("1:1", 1, 1));
        list.add(new superCrop("5:4", 5, 4));
        list.add(new superCrop("4:5", 4, 5));
        list.add(new superCrop("4:3", 4, 3));
        list.add(new superCrop("3:4", 3, 4));
        list.add(new superCrop("3:2", 3, 2));
        list.add(new superCrop("2:3", 2, 3));
        list.add(new superCrop("16:9", 16, 9));
        list.add(new superCrop("9:16", 9, 16));

        return list;
    }

    // Apply Filter
    public static GlImageFilter applyFilter(Activity activity, int filterIndex) {
        // Cases 8–18 set a bitmap on this single instance and return it, while cases 0–7 return
        // other objects.
        BitmapFilter mBitmapFilter = new BitmapFilter();
        // Positions 1–7 do not map to the same IndexedFilter number. 1–3 map to 4–6, and 4–7 map
        // to 0–3, so position 4 ("B&W" in fetchFilterData) builds IndexedFilter 0.
        switch (filterIndex) {
            case 0:
                // Position 0 gives a plain GlImageFilter, which lines up with "Original" at
                // position 0 of fetchFilterData.
                return new GlImageFilter();
            case 1:
                return new IndexedFilter(activity, 4);
            case 2:
                return new IndexedFilter(activity, 5);
            case 3:
                return new IndexedFilter(activity, 6);
            case 4:
                return new IndexedFilter(activity, 0);
            case 5:
                return new IndexedFilter(activity, 1);
            case 6:
                return new IndexedFilter(activity, 2);
            case 7:
                return new IndexedFilter(activity, 3);
            case 8:
                // Cases 8–18 decode a drawable resource on every call. The resource names do not
                // follow the case numbers; case 13, for example, uses pf14.
                Bitmap bitmap8 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf2);
                mBitmapFilter.setBitmap(bitmap8);
                return mBitmapFilter;
            case 9:
                Bitmap bitmap9 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf6);
                mBitmapFilter.setBitmap(bitmap9);
                return mBitmapFilter;
            case 10:
                Bitmap bitmap10 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf10);
                mBitmapFilter.setBitmap(bitmap10);
                return mBitmapFilter;
            case 11:
                Bitmap bitmap11 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf11);
                mBitmapFilter.setBitmap(bitmap11);
                return mBitmapFilter;
            case 12:
                Bitmap bitmap12 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf12);
                mBitmapFilter.setBitmap(bitmap12);
                return mBitmapFilter;
            case 13:
                Bitmap bitmap13 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf14);
                mBitmapFilter.setBitmap(bitmap13);
                return mBitmapFilter;
            case 14:
                Bitmap bitmap14 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf17);
                mBitmapFilter.setBitmap(bitmap14);
                return mBitmapFilter;
            case 15:
                Bitmap bitmap15 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf18);
                mBitmapFilter.setBitmap(bitmap15);
                return mBitmapFilter;
            case 16:
                Bitmap bitmap16 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf24);
                mBitmapFilter.setBitmap(bitmap16);
                return mBitmapFilter;
            case 17:
                Bitmap bitmap17 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf28);
                mBitmapFilter.setBitmap(bitmap17);
                return mBitmapFilter;
            case 18:
                Bitmap bitmap18 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pf32);
                mBitmapFilter.setBitmap(bitmap18);
                return mBitmapFilter;   }
        // Any position outside 0–18 returns null, so callers must check the result.
        return null;
    }

    /**
     * Five questions in a fixed order, so a position in this list always means the same question.
     */
    public static ArrayList<String> fetchQue() {
        ArrayList<String> mQue = new ArrayList<>();
        mQue.add("What was your childhood nickname?");
        mQue.add("What is your favorite color?");
        mQue.add("In which dCity were you born?");
        mQue.add("What is your dream job?");
        mQue.add("What is your favorite movie?");
        return mQue;
    }

    /**
     * EFFECT LIST
     */

    public static ArrayList<superFilter> fetchFilterData() {
        // The thumbnails skip filter_thumb_10 and filter_thumb_12, so a thumbnail number matches
        // its position plus one only up to "Elegance".
        ArrayList<superFilter> filters = new ArrayList<>();
        filters.add(new superFilter(R.drawable.filter_thumb_1, "Original"));
        filters.add(new superFilter(R.drawable.filter_thumb_2, "Tropic"));
        filters.add(new superFilter(R.drawable.filter_thumb_3, "Valencia"));
        filters.add(new superFilter(R.drawable.filter_thumb_4, "Nashville"));
        filters.add(new superFilter(R.drawable.filter_thumb_5, "B&W"));
        filters.add(new superFilter(R.drawable.filter_thumb_6, "Lomo"));
        filters.add(new superFilter(R.drawable.filter_thumb_7, "Autumn"));
        filters.add(new superFilter(R.drawable.filter_thumb_8, "Fresh"));
        filters.add(new superFilter(R.drawable.filter_thumb_9, "Elegance"));
        filters.add(new superFilter(R.drawable.filter_thumb_11, "Time"));
        filters.add(new superFilter(R.drawable.filter_thumb_13, "Dark"));
        filters.add(new superFilter(R.drawable.filter_thumb_14, "Retro"));
        filters.add(new superFilter(R.drawable.filter_thumb_15, "Twilight"));
        filters.add(new superFilter(R.drawable.filter_thumb_16, "Inkwell"));
        filters.add(new superFilter(R.drawable.filter_thumb_17, "Rise"));
        filters.add(new superFilter(R.drawable.filter_thumb_18, "Myth"));
        filters.add(new superFilter(R.drawable.filter_thumb_19, "Soft"));
        filters.add(new superFilter(R.drawable.filter_thumb_20, "Sweet"));
        filters.add(new superFilter(R.drawable.filter_thumb_21, "Forest"));
        return filters;

    }

    /**
     * CONTROL LIST
     */

    public static ArrayList<superControl> fetchControl(Context context) {
        // Six controls in a fixed order. Every label comes from string resources except
        // "Saturation", which is written in the code and does not change with the language.
        ArrayList<superControl> control = new ArrayList<>();

        control.clear();
        control.add(new superControl(R.drawable.like_button, context.getResources().getString(R.string.str_filter)));
        control.add(new superControl(R.drawable.ic_brightness, context.getResources().getString(R.string.str_bright)));
        control.add(new superControl(R.drawable.ic_contrast, context.getResources().getString(R.string.str_contrast)));
        control.add(new superControl(R.drawable.ic_blur, context.getResources().getString(R.string.str_blur)));
        control.add(new superControl(R.drawable.g_ic_situration, "Saturation"));
        control.add(new superControl(R.drawable.ic_hue, context.getResources().getString(R.string.str_hue)));

        return control;
    }
}
