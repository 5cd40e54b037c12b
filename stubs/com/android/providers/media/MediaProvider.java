/*
 * Unlike the system provider, which indexes every file on the volume, audio and documents
 * included, this one scans in only files whose extension maps to an image or video MIME type, so
 * other files show up only when they are added through insert.
 */
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's media database (the system provider of authority {@code media}),
 * which a phone has and Robolectric lacks. It keeps one SQLite table of the image and video
 * files under the emulated external storage, brought up to date with the files before each
 * query (as the media scanner would), and answers queries, inserts, updates and deletes on the
 * images, video, files and downloads tables. Trash, restore and delete requests
 * ({@link MediaStore#createTrashRequest}, {@link MediaStore#createDeleteRequest}) come back as a
 * pending intent; the change is made when the user's confirmation is given through
 * {@link #confirm(Intent)}, which a test or the start command calls in place of the system
 * dialog. The host registers it, e.g. with Robolectric's {@code setupContentProvider}. It does one
 * table-and-files operation at a time (a scan with its query, a write, a confirmed request), as the
 * app reads it from its background threads.
 */
public class MediaProvider extends ContentProvider {

    /** Action of the pending intent that stands for the system's confirmation dialog. */
    public static final String ACTION_CONFIRM = "com.android.providers.media.action.CONFIRM";
    private static final String EXTRA_REQUEST = "request";
    private static final long TRASH_DAYS_MS = 30L * 24 * 60 * 60 * 1000;

    private static final Map<Integer, Request> REQUESTS = new HashMap<>();
    private static MediaProvider current;
    private static int nextRequest = 1;

    private SQLiteOpenHelper helper;

    /** A request made by createTrashRequest/createDeleteRequest, waiting for the user. */
    private static final class Request {
        final String method;
        final List<Uri> uris;
        final ContentValues values;

        Request(String method, List<Uri> uris, ContentValues values) {
            this.method = method;
            this.uris = uris;
            this.values = values;
        }
    }

    @Override
    public boolean onCreate() {
        current = this;
        // The null database name gives an in-memory SQLite database, so the table lasts only as
        // long as this provider instance, whereas the system provider keeps its database on disk
        // across restarts.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                        + " _display_name TEXT, title TEXT, mime_type TEXT, media_type INTEGER DEFAULT 0,"
                        + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, _size INTEGER,"
                        + " width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER DEFAULT 0,"
                        + " bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT,"
                        + " is_download INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0,"
                        + " is_trashed INTEGER DEFAULT 0, date_expires INTEGER,"
                        + " volume_name TEXT DEFAULT 'external_primary')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        scan();
        if (args == null) {
            args = Bundle.EMPTY;
        }
        List<String> where = new ArrayList<>();
        List<String> whereArgs = new ArrayList<>();
        tableOf(uri, where, whereArgs);
        int trashed = args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE);
        if (trashed != MediaStore.MATCH_INCLUDE) {
            where.add("is_trashed=" + (trashed == MediaStore.MATCH_ONLY ? 1 : 0));
        }
        int pending = args.getInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_EXCLUDE);
        if (pending != MediaStore.MATCH_INCLUDE) {
            where.add("is_pending=" + (pending == MediaStore.MATCH_ONLY ? 1 : 0));
        }
        String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        if (selection != null && !selection.isEmpty()) {
            where.add("(" + selection + ")");
        }
        String[] selectionArgs = args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                whereArgs.add(arg);
            }
        }
        String sortOrder = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] sortColumns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (sortOrder == null && sortColumns != null) {
            boolean descending = args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION)
                    == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING;
            sortOrder = String.join(descending ? " DESC, " : ", ", sortColumns) + (descending ? " DESC" : "");
        }
        String limit = args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? String.valueOf(args.getInt(ContentResolver.QUERY_ARG_LIMIT)) : null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, String.join(" AND ", where),
                whereArgs.toArray(new String[0]), null, null, sortOrder, limit);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // This always returns null, whereas the system provider returns the MIME type of the item
        // a uri names.
        return null;
    }

    /** Adds a pending row for a new file under its relative path, and creates the empty file. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        if (data == null) {
            if (relative == null) {
                relative = isDownloads(uri) ? Environment.DIRECTORY_DOWNLOADS + "/" : Environment.DIRECTORY_PICTURES + "/";
            }
            data = new File(new File(root(), relative), name).getPath();
        }
        File file = new File(data);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        describe(file, row);
        if (isDownloads(uri)) {
            row.put("is_download", 1);
        }
        long id = helper.getWritableDatabase().insert("files", null, row);
        notifyChange(uri);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> where = new ArrayList<>();
        List<String> whereArgs = new ArrayList<>();
        tableOf(uri, where, whereArgs);
        addSelection(where, whereArgs, selection, selectionArgs);
        ContentValues row = new ContentValues(values);
        // Changing DISPLAY_NAME or RELATIVE_PATH here rewrites only the row and leaves the file
        // where it was, whereas the system provider moves or renames the file to match.
        int count = helper.getWritableDatabase().update("files", row, String.join(" AND ", where),
                whereArgs.toArray(new String[0]));
        refreshSizes(where, whereArgs);
        notifyChange(uri);
        return count;
    }

    /** Deletes the matching rows and their files, as the system provider does. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        List<String> where = new ArrayList<>();
        List<String> whereArgs = new ArrayList<>();
        tableOf(uri, where, whereArgs);
        addSelection(where, whereArgs, selection, selectionArgs);
        SQLiteDatabase db = helper.getWritableDatabase();
        String clause = String.join(" AND ", where);
        String[] clauseArgs = whereArgs.toArray(new String[0]);
        try (Cursor cursor = db.query("files", new String[]{"_data"}, clause, clauseArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        int count = db.delete("files", clause, clauseArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, Bundle.EMPTY.deepCopy(), null)) {
            String data = null;
            if (cursor.moveToFirst()) {
                data = cursor.getString(0);
            } else {
                try (Cursor pending = helper.getReadableDatabase().query("files", new String[]{"_data"},
                        "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
                    if (pending.moveToFirst()) {
                        data = pending.getString(0);
                    }
                }
            }
            if (data == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * Answers MediaStore's request calls: the trash, delete and write requests get a pending
     * intent that stands for the system's confirmation screen.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!method.startsWith("create_") || extras == null) {
            return super.call(method, arg, extras);
        }
        ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        ContentValues values = extras.getParcelable(MediaStore.EXTRA_CONTENT_VALUES);
        int id;
        synchronized (REQUESTS) {
            id = nextRequest++;
            REQUESTS.put(id, new Request(method, uris, values));
        }
        Intent intent = new Intent(ACTION_CONFIRM).putExtra(EXTRA_REQUEST, id);
        PendingIntent pending = PendingIntent.getActivity(getContext(), id, intent, PendingIntent.FLAG_IMMUTABLE);
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT, pending);
        return result;
    }

    /**
     * The user allows the request behind a confirmation intent: trashed files are moved to a
     * hidden ".trashed-" name and marked, restored ones get their name back, deleted ones go.
     * Returns false when the intent is no pending request.
     */
    public static boolean confirm(Intent intent) {
        Request request;
        synchronized (REQUESTS) {
            request = intent == null ? null : REQUESTS.remove(intent.getIntExtra(EXTRA_REQUEST, -1));
        }
        if (request == null || current == null) {
            return false;
        }
        synchronized (current) {
            for (Uri uri : request.uris) {
                if (request.method.equals("create_delete_request")) {
                    current.delete(uri, null, null);
                } else if (request.method.equals("create_trash_request")) {
                    current.setTrashed(uri, request.values != null
                            && Integer.valueOf(1).equals(request.values.getAsInteger(MediaStore.MediaColumns.IS_TRASHED)));
                } else if (request.values != null) {
                    current.update(uri, request.values, null, null);
                }
            }
        }
        return true;
    }

    private synchronized void setTrashed(Uri uri, boolean trash) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query("files", new String[]{"_id", "_data", "_display_name", "is_trashed"},
                "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!cursor.moveToFirst() || (cursor.getInt(3) == 1) == trash) {
                return;
            }
            File file = new File(cursor.getString(1));
            long expires = System.currentTimeMillis() + TRASH_DAYS_MS;
            File target = new File(file.getParentFile(), trash
                    ? ".trashed-" + expires / 1000 + "-" + file.getName() : cursor.getString(2));
            if (!file.renameTo(target)) {
                return;
            }
            ContentValues row = new ContentValues();
            row.put("_data", target.getPath());
            row.put("is_trashed", trash ? 1 : 0);
            row.put("date_expires", trash ? expires / 1000 : null);
            db.update("files", row, "_id=?", new String[]{cursor.getString(0)});
        }
        notifyChange(uri);
    }

    /** Brings the table up to date with the image and video files on the storage. */
    private void scan() {
        SQLiteDatabase db = helper.getWritableDatabase();
        Map<String, Long> known = new HashMap<>();
        try (Cursor cursor = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                known.put(cursor.getString(1), cursor.getLong(0));
            }
        }
        List<File> found = new ArrayList<>();
        collect(root(), found);
        db.beginTransaction();
        try {
            for (Map.Entry<String, Long> entry : known.entrySet()) {
                if (!new File(entry.getKey()).exists()) {
                    db.delete("files", "_id=?", new String[]{String.valueOf(entry.getValue())});
                }
            }
            for (File file : found) {
                // Only added and removed paths are picked up. A file rewritten in place keeps its
                // old size and dates until update refreshes them, whereas the system provider
                // rescans it.
                if (!known.containsKey(file.getPath())) {
                    ContentValues row = new ContentValues();
                    describe(file, row);
                    db.insert("files", null, row);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void collect(File dir, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, found);
            } else if (mediaType(child) != 0) {
                found.add(child);
            }
        }
    }

    /** Fills the columns that follow from the file itself. */
    private static void describe(File file, ContentValues row) {
        File parent = file.getParentFile();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file));
        long modified = file.lastModified();
        row.put("_data", file.getPath());
        if (!row.containsKey("_display_name")) {
            row.put("_display_name", file.getName());
        }
        if (!row.containsKey("title")) {
            String name = file.getName();
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        row.put("mime_type", mime);
        row.put("media_type", mediaType(file));
        if (!row.containsKey("date_added")) {
            row.put("date_added", modified / 1000);
        }
        row.put("date_modified", modified / 1000);
        if (!row.containsKey("datetaken")) {
            row.put("datetaken", modified);
        }
        row.put("_size", file.length());
        // Only images get width and height, read from the bitmap bounds. Videos get no width,
        // height or duration, orientation stays 0, and datetaken comes from the file's
        // modification time. The system provider fills these in from the media's own metadata.
        if (mediaType(file) == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            row.put("width", options.outWidth);
            row.put("height", options.outHeight);
        }
        row.put("bucket_id", String.valueOf(parent.getPath().toLowerCase(Locale.ROOT).hashCode()));
        row.put("bucket_display_name", parent.getName());
        String rootPath = root().getPath();
        if (parent.getPath().startsWith(rootPath)) {
            row.put("relative_path", parent.getPath().substring(rootPath.length()).replaceFirst("^/", "") + "/");
        }
    }

    private static int mediaType(File file) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file));
        if (mime == null) {
            return 0;
        }
        if (mime.startsWith("image/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        }
        return mime.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : 0;
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    private static boolean isDownloads(Uri uri) {
        return uri.getPathSegments().contains("downloads");
    }

    /** The rows a uri names: images, video, downloads or all files, and one row by its id. */
    private static void tableOf(Uri uri, List<String> where, List<String> whereArgs) {
        List<String> segments = uri.getPathSegments();
        if (segments.contains("images")) {
            where.add("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        } else if (segments.contains("video")) {
            where.add("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        } else if (segments.contains("downloads")) {
            where.add("is_download=1");
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.add("_id=?");
            whereArgs.add(last);
        }
        if (where.isEmpty()) {
            where.add("1");
        }
    }

    private static void addSelection(List<String> where, List<String> whereArgs, String selection, String[] selectionArgs) {
        if (selection != null && !selection.isEmpty()) {
            where.add("(" + selection + ")");
            if (selectionArgs != null) {
                for (String arg : selectionArgs) {
                    whereArgs.add(arg);
                }
            }
        }
    }

    /** After an update (a written download, say), the size and dates follow the file again. */
    private void refreshSizes(List<String> where, List<String> whereArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query("files", new String[]{"_id", "_data"}, String.join(" AND ", where),
                whereArgs.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(1));
                ContentValues row = new ContentValues();
                row.put("_size", file.length());
                row.put("date_modified", file.lastModified() / 1000);
                db.update("files", row, "_id=?", new String[]{cursor.getString(0)});
            }
        }
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
