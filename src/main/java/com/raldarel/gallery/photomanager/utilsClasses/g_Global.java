/*
 * Shared static paths and state used across the app.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.os.Environment;

import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.WindowUtils2;

import java.util.ArrayList;

public class g_Global {
    public static String EXTERNAL_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoGallery";
    /**
     * Needs EXTERNAL_DIRECTORY to be set first, and the declaration order of these static fields
     * ensures that.
     */
    public static String DATABASE_PATH = WindowUtils2.appendAndBuild(new StringBuilder(), g_Global.EXTERNAL_DIRECTORY, "/");
    public static ArrayList<superCustomMedia> FAVOURITE_LIST = new ArrayList<>();
    public static boolean isUpdateAlbumList = false;
}
