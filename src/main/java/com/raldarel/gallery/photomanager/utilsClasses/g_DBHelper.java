/*
 * Keeps a database with two tables, "hide" for private media and "favorite", and copies the whole
 * database file to the backup file Glob.SAVE_DATABASE after every insert, delete or rename.
 * onCreate builds both tables and, if that backup exists, refills them from it, so the lists can
 * be restored after the main file is lost. The list readers return rows newest first. They delete
 * any row whose file is gone, and each such delete writes a new backup.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.WindowUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class g_DBHelper extends SQLiteOpenHelper {

    /**
     * Read once, when the class is initialized, from Glob.SAVE_DATABASE1, and passed to the
     * superclass as the database name; reassigning Glob.SAVE_DATABASE1 later does not change it.
     */
    public static final String DATABASEPATH = Glob.SAVE_DATABASE1.getAbsolutePath();
    public static final String KEY_ID = "_id";

    /**
     * Exists only in the "hide" table and holds the second path given to addToPrivate;
     * getPrivateData decides whether a private item still exists by this path, not by _data.
     */
    public static final String MEDIA_NEW_PATH = "new_data";

    public static final String MEDIA_TAKEN = "datetaken";
    public static final String MEDIA_PARENT = "bucket_display_name";
    public static final String MEDIA_PATH = "_data";
    public static final String MEDIA_ID = "media_id";
    public static final String MEDIA_BUCKET_ID = "bucket_id";
    public static final String TABLE_FAVORITE = "favorite";

    public g_DBHelper(Context context) {
        // The version is 1, so onCreate runs on the first open of a file without a schema, and
        // that is when the backup restore can happen.
        super(context, DATABASEPATH, null, 1);
        try {
            // Runs after the superclass constructor and after DATABASEPATH was fixed, so it only
            // affects code that reads Glob.SAVE_DATABASE1 later.
            Glob.SAVE_DATABASE1 = new File(Glob.DOWNLOAD_Video + "/gallery2020.db");
        } catch (Exception e) {
        }

    }

    /**
     * Returns true when the file at DATABASEPATH can be opened read-write. The probe connection is
     * closed at once, and an SQLiteException gives false. Its only caller, onUpgrade, ignores the
     * result.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB;
        try {
            checkDB = SQLiteDatabase.openDatabase(DATABASEPATH, null, SQLiteDatabase.OPEN_READWRITE);
            checkDB.close();
        } catch (SQLiteException e) {
            checkDB = null;
        }
        return checkDB != null;
    }

    /**
     * Overwrites the backup with a byte copy of the live database file. Glob.mSdCard111 is created
     * first if missing. Every exception is swallowed, so callers never learn that a backup failed.
     */
    private void exportDB() {
        try {
            File sd = android.os.Environment.getExternalStorageDirectory();
            File data = android.os.Environment.getDataDirectory();
            String currentDBPath = DATABASEPATH;
            File currentDB = new File(currentDBPath);
            File backupDB = Glob.SAVE_DATABASE;
            if (backupDB.exists()) {
                backupDB.delete();
            }
            if (!Glob.mSdCard111.exists()) {
                Glob.mSdCard111.mkdirs();
            }
            FileChannel src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
        } catch (Exception e) {

        }
    }

    // Add to favorite media list
    public void addToFavorite(superCustomMedia favoriteMedia) {
        // media_id is UNIQUE in the favorite table, so adding the same media twice makes insert
        // return -1 instead of throwing. The backup is exported either way, and the connection is
        // then closed.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MEDIA_ID, favoriteMedia.getMediaId());
        values.put("media_type", favoriteMedia.getMediaType());
        values.put(MEDIA_TAKEN, favoriteMedia.getMediaTakenMilli());
        values.put(MEDIA_BUCKET_ID, favoriteMedia.getMediaBucketId());
        values.put(MEDIA_PARENT, favoriteMedia.getMediaParent());
        values.put(MEDIA_PATH, favoriteMedia.getMediaPath());
        database.insert(TABLE_FAVORITE, null, values);
        exportDB();
        database.close(); // Closing database connection
    }

    // Add to private media list
    public void addToPrivate(superCustomMedia favoriteMedia, String newPath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The media id goes into _id, the primary key, and the media_id column stays null in this
        // table. removeFromPrivate and renamePrivateFile later find the row by that same id. A
        // repeated id, or a _data equal to an existing one ignoring case, makes insert return -1.
        values.put(KEY_ID, favoriteMedia.getMediaId());
        values.put("media_type", favoriteMedia.getMediaType());
        values.put(MEDIA_TAKEN, favoriteMedia.getMediaTakenMilli());
        values.put(MEDIA_BUCKET_ID, favoriteMedia.getMediaBucketId());
        values.put(MEDIA_PARENT, favoriteMedia.getMediaParent());
        values.put(MEDIA_PATH, favoriteMedia.getMediaPath());
        values.put(MEDIA_NEW_PATH, newPath);
        db.insert("hide", null, values);
        exportDB();
        db.close(); // Closing database connection
    }

    /**
     * True when at least one favorite row has this media_id. Any exception gives false, the same
     * answer as "not a favorite".
     */
    public boolean getFavoriteData(int mediaId) {
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_FAVORITE + " WHERE " + MEDIA_ID + "=" + mediaId, null);
            if (cursor.moveToFirst()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Get favorite file list
    public ArrayList<superCustomMedia> getFavoriteFile() {
        // Returns null both when the table is empty and when an exception occurs, and an empty
        // list when rows exist but none of their files do. For example, with 3 rows where one file
        // is missing, it returns 2 items, deletes that row and rewrites the backup once.
        try {
            ArrayList<superCustomMedia> superCustomMedia = new ArrayList<>();
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_FAVORITE + " ORDER BY " + KEY_ID + " DESC", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    File file = new File(cursor.getString(cursor.getColumnIndex(MEDIA_PATH)));
                    if (file.exists()) {
                        superCustomMedia favoriteMedia = new superCustomMedia();
                        favoriteMedia.setMediaId(cursor.getInt(cursor.getColumnIndex(MEDIA_ID)));
                        favoriteMedia.setMediaType(cursor.getInt(cursor.getColumnIndex("media_type")));
                        // Only the millisecond timestamp is kept; the display string is left empty
                        // for callers to fill.
                        favoriteMedia.setMediaTakenTime("");
                        favoriteMedia.setMediaTakenMilli(cursor.getLong(cursor.getColumnIndex(MEDIA_TAKEN)));
                        favoriteMedia.setMediaBucketId(cursor.getString(cursor.getColumnIndex(MEDIA_BUCKET_ID)));
                        favoriteMedia.setMediaParent(cursor.getString(cursor.getColumnIndex(MEDIA_PARENT)));
                        favoriteMedia.setMediaPath(cursor.getString(cursor.getColumnIndex(MEDIA_PATH)));
                        superCustomMedia.add(favoriteMedia);
                    } else {
                        // Deletes by media_id, the same key that removeFromFavorite uses.
                        removeFromFavorite(cursor.getInt(cursor.getColumnIndex(MEDIA_ID)));
                    }
                    cursor.moveToNext();
                }
                return superCustomMedia;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Get private file list
    public ArrayList<superCustomMediaPrivate> getPrivateData() {
        // Mirrors getFavoriteFile, with the same null-versus-empty results. Existence is checked
        // at new_data, and only id, bucket, original path and new path are loaded. The id comes
        // from _id, which holds the media id stored by addToPrivate.
        try {
            ArrayList<superCustomMediaPrivate> superMedia = new ArrayList<>();
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + "hide" + " ORDER BY " + KEY_ID + " DESC", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    File file = new File(cursor.getString(cursor.getColumnIndex(MEDIA_NEW_PATH)));
                    if (file.exists()) {
                        superCustomMediaPrivate favoriteMedia = new superCustomMediaPrivate();
                        favoriteMedia.setMediaId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                        favoriteMedia.setMediaTakenTime("");
                        favoriteMedia.setMediaBucketId(cursor.getString(cursor.getColumnIndex(MEDIA_BUCKET_ID)));
                        favoriteMedia.setMediaPath(cursor.getString(cursor.getColumnIndex(MEDIA_PATH)));
                        favoriteMedia.setMediaNewPath(cursor.getString(cursor.getColumnIndex(MEDIA_NEW_PATH)));
                        superMedia.add(favoriteMedia);
                    } else {
                        removeFromPrivate(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                    }
                    cursor.moveToNext();
                }
                return superMedia;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies every row of the backup's tables into the freshly created tables; any failure is
     * only printed.
     */
    private void copyRowsFromBackup(SQLiteDatabase db) {
        try {
            SQLiteDatabase backup = SQLiteDatabase.openDatabase(Glob.SAVE_DATABASE.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            // Copies "hide" first, then favorite, into the tables onCreate has just made.
            for (String table : new String[]{"hide", TABLE_FAVORITE}) {
                Cursor cursor = backup.query(table, null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    // Every column is copied, _id included, so restored "hide" rows keep the media
                    // ids that removeFromPrivate and renamePrivateFile look up.
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    // A row that breaks a UNIQUE column fails alone, because insert returns -1,
                    // and the loop goes on.
                    db.insert(table, null, values);
                }
                cursor.close();
            }
            backup.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Code to create the database schema
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are always created here; with a backup present, its rows are then copied in.
        String CREATE_PRIVATE_TABLE = "CREATE TABLE " + "hide" + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MEDIA_ID
                + " INTEGER," + "media_type" + " INTEGER," + MEDIA_TAKEN
                + " INTEGER," + MEDIA_BUCKET_ID + " TEXT," + MEDIA_PARENT
                + " TEXT," + MEDIA_PATH + " TEXT UNIQUE COLLATE NOCASE,"
                + MEDIA_NEW_PATH + " TEXT" + ")";
        // _data is UNIQUE with NOCASE collation, so two private items cannot have original paths
        // that differ only in letter case; media_id has no such constraint here.
        db.execSQL(CREATE_PRIVATE_TABLE);

        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_FAVORITE
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + MEDIA_ID + " INTEGER UNIQUE," + "media_type" + " INTEGER,"
                + MEDIA_TAKEN + " INTEGER," + MEDIA_BUCKET_ID + " TEXT,"
                + MEDIA_PARENT + " TEXT," + MEDIA_PATH + " TEXT" + ")";
        // media_id is UNIQUE in this table, which allows at most one favorite row per media item.
        db.execSQL(CREATE_FAVORITE_TABLE);
        // onCreate runs inside the helper's creation transaction, so the restored rows are
        // committed together with the new schema.
        if (Glob.SAVE_DATABASE.exists()) {
            copyRowsFromBackup(db);
        }
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only probes whether the file opens; no table is changed.
        checkDataBase();
    }

    // Delete favorite media from favorite list
    public void removeFromFavorite(int mediaId) {
        // Deletes by media_id, not by _id, so every favorite row for that media goes, and then the
        // backup is rewritten.
        SQLiteDatabase database = this.getWritableDatabase();
        // Delete record by id
        database.delete(TABLE_FAVORITE, MEDIA_ID + "=" + mediaId, null);
        exportDB();
    }

    // Delete media from private media list
    public void removeFromPrivate(int mediaId) {
        // Deletes by _id, which for "hide" rows holds the media id given to addToPrivate.
        SQLiteDatabase database = this.getWritableDatabase();
        // Delete record by id
        database.delete("hide", KEY_ID + "=" + mediaId, null);
        exportDB();
    }

    // Rename file in private media list
    public void renamePrivateFile(int mediaId, String newPath) {
        // Rewrites _data, the original path, while new_data stays as it was. The row is chosen by
        // the clause that WindowUtils2.idFilter builds from "_id=" and the id. The new path is
        // subject to the UNIQUE NOCASE constraint on _data.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MEDIA_PATH, newPath);
        db.update("hide", values, WindowUtils2.idFilter("_id=", mediaId), null);
        exportDB();
    }
}
