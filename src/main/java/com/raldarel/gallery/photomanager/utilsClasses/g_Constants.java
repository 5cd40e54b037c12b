/*
 * Holds app-wide static state that other classes read and write directly: intent-extra key
 * strings, shared media, album and section lists, a crop bitmap, visibility shortcuts and storage
 * paths. Each list starts empty and is one shared mutable instance for the whole process. The two
 * path fields are filled once, when the class first loads, from the external storage root.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.ModelClass.superSection;
import com.raldarel.gallery.photomanager.WindowUtils2;

import java.util.ArrayList;

public class g_Constants {
    /**
     * Stays null until the static block assigns it, which happens before any outside code can read
     * it.
     */
    public static String DATABASE_PATH = null;
    public static String EXTERNAL_DIRECTORY = null;
    /**
     * Each key's value is the same text as its field name, so senders and receivers of an extra
     * must both use these fields.
     */
    public static String INT_albumName = "INT_albumName";
    public static String INT_bucketId = "INT_bucketId";
    public static String INT_imgPath = "INT_imgPath";
    public static String INT_mediaID = "INT_mediaID";
    public static String INT_position = "INT_position";
    /**
     * Callers share and mutate these lists in place, so a change made by one screen is seen by
     * every other reader.
     */
    public static ArrayList<superCustomMedia> MOMENT_LIST = new ArrayList<>();
    public static ArrayList<superCustomMedia> PHOTO_ARRAY_LIST = new ArrayList<>();
    public static ArrayList<superCustomMedia> PHOTO_LIST = new ArrayList<>();
    public static ArrayList<superCustomMediaPrivate> PRIVATE_IMAGE_LIST = new ArrayList<>();
    public static ArrayList<superCustomMedia> RECENT_IMAGES = new ArrayList<>();
    public static ArrayList<superCustomMedia> RECENT_MEDIA_ARRAY_LIST = new ArrayList<>();
    public static ArrayList<superCustomMedia> VIDEO_ALBUM_LIST = new ArrayList<>();
    public static ArrayList<superCustomMedia> VIDEO_LIST = new ArrayList<>();
    public static ArrayList<superAlbum> VideoList = new ArrayList<>();
    /**
     * Holds at most one bitmap at a time; whoever sets it next replaces the previous one.
     */
    public static Bitmap dCropBitmap = null;
    public static ArrayList<superCustomMedia> CUSTOM_MEDIA_ARRAY_LIST = new ArrayList<>();
    /**
     * These are copies of the platform constants, for passing to setVisibility.
     */
    public static int dGoneLayout = View.GONE;
    public static int dVisibleLayout = View.VISIBLE;

    public static ArrayList<superAlbum> superAlbumListNew = new ArrayList<>();
    public static ArrayList<superAlbum> folder_list = new ArrayList<>();
    public static ArrayList<superSection> superRecentSectionList = new ArrayList<>();
    public static ArrayList<superSection> superSectionList = new ArrayList<>();
    public static ArrayList<superCustomMedia> songAllList  = new ArrayList<>();
    public static ArrayList<superCustomMedia> RECENT_NEW_LIST  = new ArrayList<>();

    static {
        // Both fields are first set to null and then reassigned, so only the assignments below
        // decide their final values.
        DATABASE_PATH = null;
        EXTERNAL_DIRECTORY = null;
        // Builds a "/Gallery" path directly under the external storage root.
        EXTERNAL_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery";
        // Built from EXTERNAL_DIRECTORY and "/" through WindowUtils2.appendAndBuild, so it depends
        // on the line above running first.
        DATABASE_PATH = WindowUtils2.appendAndBuild(new StringBuilder(), EXTERNAL_DIRECTORY, "/");
    }
}
