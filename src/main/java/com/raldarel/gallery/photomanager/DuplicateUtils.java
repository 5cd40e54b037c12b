/*
 * Keeps shared static state and helpers for finding and deleting duplicate photos: groups and
 * lists of exact and similar photos, lock lists, per-storage counters and preference-backed
 * settings. countSimilarMatches decides similarity by comparing per-channel colour hashes within
 * similarityTolerance. Deletion starts in deleteFileWithAccess, which tries the saved Storage
 * Access Framework tree for SD-card paths and otherwise falls back to deleteFile. Successful
 * deletions add to the stored cleaned total and lower the photo count of the selected storage
 * through updateCleanedCount. initImageLoader fills defaults into a loader builder, installs the
 * configuration once and empties the disk cache directory.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class DuplicateUtils {
    public static final ArrayList exactPhotoGroups;
    public static List exactPhotoList;
    public static long freeSpaceBefore;
    public static boolean isSafEnabled;
    public static boolean isSortAscending;
    public static final ArrayList lockedExactPhotos;
    public static final ArrayList lockedSimilarPhotos;
    /**
     * Half-width of the per-channel window used by countSimilarMatches.
     */
    public static int similarityTolerance;
    public static List similarPhotoList;
    public static final ArrayList similarPhotoGroups;
    /**
     * Zero selects internalPhotoCount and internalFreeSpace in updateCleanedCount and
     * getCurrentSizeText; any other value selects the external ones.
     */
    public static int storageLocation;
    public static int thumbnailHeight;
    public static int thumbnailWidth;


    public static int internalPhotoCount;
    public static int externalPhotoCount;
    public static long internalFreeSpace;
    public static long externalFreeSpace;

    /**
     * Parses the stored JSON with Gson using the type from ExactPhotosTypeToken. Any
     * RuntimeException from Gson is swallowed and the method returns null. That includes stored
     * text that doesn't match the token's type, so callers must accept null.
     */
    public static ArrayList getLockedExactPhotos(Context context) {
        ArrayList arrayList = null;
        try {
            arrayList = (ArrayList) new Gson().fromJson(context.getSharedPreferences("lockExactPhotosPref",
                    Context.MODE_PRIVATE).getString("lockExactPhotos", "{\"empty\":\"Lock\"}"), new ExactPhotosTypeToken().getType());
        } catch (RuntimeException runtimeException) {
        }

        return arrayList;
    }

    /**
     * Walks indices 0 through lastIndex inclusive in both lists, so each list must hold at least
     * lastIndex + 1 hashes. An index matches when blue, green and red in otherList each lie in the
     * window (value - tolerance, value + tolerance]. With tolerance 10 and a red of 100, other
     * reds from 91 to 110 match and 90 does not. All indices are counted, and the result says
     * whether the total reaches minMatches.
     */
    public static boolean countSimilarMatches(List list, List otherList, int minMatches, int lastIndex) {
        int index = 0;
        int matches = 0;
        while (index <= lastIndex) {
            ImageHash imageHash = (ImageHash) list.get(index);
            ImageHash otherHash = (ImageHash) otherList.get(index);
            int tolerance = similarityTolerance;
            if (otherHash.blue <= imageHash.blue + tolerance && imageHash.blue - tolerance < otherHash.blue) {
                if (otherHash.green <= imageHash.green + tolerance && imageHash.green - tolerance < otherHash.green) {
                    if (otherHash.red <= imageHash.red + tolerance && imageHash.red - tolerance < otherHash.red) {
                        matches++;
                    }
                }
            }
            index++;
        }
        return matches >= minMatches;
    }

    /**
     * Does nothing when the loader already has a configuration. Otherwise it fills each component
     * the builder left null with a default. It then builds a LoaderConfig, installs it under the
     * loader's lock and deletes the files in the disk cache directory.
     */
    public static void initImageLoader(PhotoImageLoader imageLoader, Activity cont) {
        if (!(imageLoader.configuration != null)) {
            LoaderConfigBuilder configBuilder = new LoaderConfigBuilder(cont);

            // A missing executor gets a default from LazyFactory.createExecutor(3, 3, 1). One the
            // builder already had is flagged as custom instead.
            if (configBuilder.taskExecutor == null) {
                configBuilder.taskExecutor = LazyFactory.createExecutor(3, 3, 1);
            } else {
                configBuilder.customExecutor = true;
            }

            if (configBuilder.taskExecutorForCachedImages == null) {
                configBuilder.taskExecutorForCachedImages = LazyFactory.createExecutor(3, 3, 1);
            } else {
                configBuilder.customExecutorForCachedImages = true;
            }

            DiskCache discCache = configBuilder.diskCache;
            Context context = configBuilder.context;

            if (discCache == null) {
                if (configBuilder.fileNameGenerator == null) {
                    configBuilder.fileNameGenerator = new DefaultHandler();
                }

                DefaultHandler nameGenerator = configBuilder.fileNameGenerator;
                // Prefers a uil-images subfolder of the cache directory. If that folder neither
                // exists nor can be created, the cache directory itself is used.
                File file = AppUtils.getCacheDirectory(context, false);
                File individualCacheDir = new File(file, "uil-images");
                if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
                    file = individualCacheDir;
                }

                // The directory from getCacheDirectory(context, true) is handed to DiskCache
                // alongside the primary one.
                File reserveCacheDir = AppUtils.getCacheDirectory(context, true);
                configBuilder.diskCache = new DiskCache(reserveCacheDir, file, nameGenerator);
            }


            //memory cache
            if (configBuilder.memoryCache == null) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int memoryClass = activityManager.getMemoryClass();
                // Apps that request a large heap size the cache from the large memory class
                // instead of the normal one.
                if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    memoryClass = activityManager.getLargeMemoryClass();
                }

                // One eighth of the memory class, converted from megabytes to bytes. A class of
                // 256 gives 1048576 * 256 / 8 = 33554432 bytes, which is 32 MB.
                int memoryCacheSize = 1048576 * memoryClass / 8;
                configBuilder.memoryCache = new LoaderComponent(memoryCacheSize);
            }

            if (configBuilder.imageDownloader == null) {
                configBuilder.imageDownloader = new LoaderComponent(context);
            }

            if (configBuilder.imageDecoder == null) {
                configBuilder.imageDecoder = new BitmapDecoder(false);
            }

            if (configBuilder.defaultDisplayImageOptions == null) {
                ImageOptions options = new ImageOptions();
                configBuilder.defaultDisplayImageOptions = new ImageOptions(options);
            }

            // The configuration is built outside the lock, and the null check is repeated inside
            // it. If two callers race, only the first installs its engine and configuration, and
            // the second only logs a warning.
            LoaderConfig configuration = new LoaderConfig(configBuilder);
            synchronized (imageLoader) {
                if (imageLoader.configuration == null) {
                    Logger2.debug("Initialize ImageLoader with configuration");
                    imageLoader.engine = new ForgotPasswordViews(configuration);
                    imageLoader.configuration = configuration;
                } else {
                    Logger2.log(
                            Log.WARN, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first."
                    );
                }
            }

            // Reads back whichever configuration was installed and empties its cache directory.
            // listFiles gives null for a missing or unreadable directory, and then nothing is
            // deleted. Delete results are ignored.
            LoaderConfig currentConfig = imageLoader.configuration;
            if (currentConfig != null) {
                DiskCache diskCache = currentConfig.diskCache;
                File[] cachedFiles = diskCache.cacheDir.listFiles();
                if (cachedFiles != null) {
                    int count = cachedFiles.length;

                    for (int i = 0; i < count; i++) {
                        File cachedFile = cachedFiles[i];
                        cachedFile.delete();
                    }
                }
            } else {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
        }
    }

    /**
     * Tries up to three times to remove the MediaStore image row for imageFile. First it looks up
     * the row id whose _data equals the absolute path and deletes by that id. After a scan of the
     * external storage root, it deletes by the canonical path. If that removes nothing and the
     * canonical path differs, it deletes by the absolute path again. Every exception is swallowed.
     */
    public static void deleteMediaEntry(Context context, ContentResolver contentResolver, File imageFile) {
        String absolutePath;
        try {
            // The canonical path resolves symbolic links and relative segments. If it throws
            // IOException, the absolute path is used, so the last fallback below never runs.
            absolutePath = imageFile.getCanonicalPath();
        } catch (IOException e) {
            absolutePath = imageFile.getAbsolutePath();
        }

        try {
            Cursor itemCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    , new String[]{"_id"}
                    , "_data = ?"
                    , new String[]{imageFile.getAbsolutePath()}
                    , (String) null);
            if (itemCursor.moveToFirst()) {
                contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        itemCursor.getLong(itemCursor.getColumnIndexOrThrow("_id"))
                        ), (String) null, (String[]) null);
            }
            itemCursor.close();

            try {
                MediaScannerConnection.scanFile(
                        context, new String[]{Environment.getExternalStorageDirectory().toString()},
                        null,
                        new ScanCompletedListener()
                );
            } catch (Exception e) {
            }

            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // delete returns the number of rows removed. Zero means no row matched the canonical
            // path, so the absolute path is tried, but only when it is a different string.
            if (contentResolver.delete(uri, "_data=?", new String[]{absolutePath}) == 0) {
                if (!imageFile.getAbsolutePath().equals(absolutePath)) {
                    contentResolver.delete(uri, "_data=?", new String[]{imageFile.getAbsolutePath()});
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Deletes through the Storage Access Framework when some segment of imagePath equals the SD
     * card's volume name. Otherwise, or whenever the SAF route fails or throws, it uses plain File
     * deletion through deleteFile.
     */
    public static void deleteFileWithAccess(Context context, String imagePath) {
        boolean success;
        File file = new File(imagePath);
        if (LazyFactory.getExternalSdCardPath(context) != null) {
            // An absolute path starts with an empty segment, so /storage/ABCD-1234/DCIM/x.jpg
            // splits into '', storage, ABCD-1234, DCIM and x.jpg.
            String[] segments = file.getPath().split("\\/");
            ArrayList<String> pathParts = new ArrayList<>();
            pathParts.addAll(Arrays.asList(segments));
            // Any exception in this branch, such as from parsing or walking the saved tree URI,
            // falls back to deleteFile through the outer catch.
            try {
                String sdCardPath = LazyFactory.getExternalSdCardPath(context);
                String sdCardName = null;
                if (sdCardPath != null) {
                    try {
                        String[] sdCardSegments = sdCardPath.split("/");
                        int length = sdCardSegments.length;
                        // The volume name is the last segment of the SD card path, for example
                        // ABCD-1234 for /storage/ABCD-1234.
                        sdCardName = sdCardSegments[length - 1];
                    } catch (Exception e) {
                    }
                }

                if (pathParts.contains(sdCardName)) {
                    Uri treeUri = Uri.parse(getSafPermissionPath(context));
                    DocumentFileWrapper DocumentFileWrapper = new DocumentFileWrapper(
                            null,
                            context,
                            DocumentsContract.buildDocumentUriUsingTree(
                                    treeUri,
                                    DocumentsContract.getTreeDocumentId(treeUri)
                            )
                    );
                    // the first three parts are the storage root, walk the rest down the tree
                    for (int i = 3; i < pathParts.size(); i++) {
                        // In the example the walk looks up DCIM and then x.jpg from the tree root.
                        // Once a lookup yields null it stays null, and the file is handed to
                        // deleteFile.
                        if (DocumentFileWrapper != null) {
                            DocumentFileWrapper = DocumentFileWrapper.findFile(pathParts.get(i));
                        }
                    }

                    if (DocumentFileWrapper == null) {
                        deleteFile(context, file);
                    } else {
                        try {
                            success = DocumentsContract.deleteDocument(((Context) DocumentFileWrapper.context).getContentResolver(), (Uri) DocumentFileWrapper.uri);
                        } catch (Exception e) {
                            success = false;
                        }

                        if (success) {
                            // A successful SAF delete counts one cleaned photo here. It doesn't
                            // call deleteMediaEntry the way deleteFile does.
                            updateCleanedCount(1, context);
                        } else {
                            deleteFile(context, file);
                        }
                    }
                } else {
                    deleteFile(context, file);
                }
            } catch (Exception e) {
                deleteFile(context, file);
            }
        } else {
            deleteFile(context, file);
        }
    }

    /**
     * Converts a byte count to a number in KB below 1048576, MB below 1073741824, and GB
     * otherwise, formatted to two decimals, with no unit returned. Sizes of 1099511627776 bytes or
     * more, and any exception, give 0.0. For example, 1572864 bytes is at least 1048576, so it
     * becomes 1572864 / 1048576 = 1.50.
     */
    public static double formatSizeValue(long bytes) {
        try {
            // US symbols keep the decimal separator a dot, which Double.valueOf needs to parse the
            // formatted text back.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            double size = bytes;
            if (size < 1048576.0) {
                return Double.valueOf(decimalFormat.format(size / 1024.0));
            } else if (size < 1.073741824E9) {
                return Double.valueOf(decimalFormat.format(
                        size / 1048576.0
                ));
            } else {
                return size >= 1.099511627776E12 ? Double.valueOf(0.0d) :
                        Double.valueOf(decimalFormat.format(size / 1.073741824E9));
            }
        } catch (Exception e) {
            return Double.valueOf(0.0d);
        }
    }

    /**
     * Returns the flag written by setCancelFlag, or false if it was never written.
     */
    public static boolean getCancelFlag(Context context) {
        return context.getSharedPreferences(
                "cancelAsyncProgress",
                Context.MODE_PRIVATE
        ).getBoolean("cancelFlag", false);
    }

    /**
     * Creates the shared PhotoImageLoader lazily. The second null check inside the class lock
     * keeps two threads from each creating an instance.
     */
    public static PhotoImageLoader getImageLoader() {
        if (PhotoImageLoader.instance == null) {
            synchronized (PhotoImageLoader.class) {
                if (PhotoImageLoader.instance == null) {
                    PhotoImageLoader.instance = new PhotoImageLoader();
                }
            }
        }
        return PhotoImageLoader.instance;
    }

    /**
     * inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without decoding
     * pixels. A 4000 by 3000 image yields "4000 context 3000".
     */
    public static String getImageDimensions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);
        return options.outWidth + " context " + options.outHeight;
    }

    /**
     * Parses like getLockedExactPhotos, but with its own preference file and
     * SimilarPhotosTypeToken. It returns null if Gson throws a RuntimeException.
     */
    public static ArrayList getLockedSimilarPhotos(Context context) {
        ArrayList arrayList = null;
        try {
            arrayList = (ArrayList) new Gson().fromJson(
                    context.getSharedPreferences("lockSimilarPhotosPref", Context.MODE_PRIVATE).getString(
                            "lockSimilarPhotos",
                            "{\"empty\":\"Lock\"}"
                    ),
                    new SimilarPhotosTypeToken().getType()
            );
        } catch (RuntimeException runtimeException) {
        }
        return arrayList;
    }

    /**
     * Uses the placeholder drawable for empty URIs, failures and loading, and honours EXIF
     * parameters. It caches in memory only, resets the view before each load and decodes as
     * ARGB_8888.
     */
    public static ImageOptions buildDisplayOptions() {
        ImageOptions options = new ImageOptions();

        options.imageForEmptyUri = R.drawable.img_placeholder;
        options.imageOnFail = R.drawable.img_placeholder;
        options.imageOnLoading = R.drawable.img_placeholder;

        options.considerExifParams = true;

        options.cacheOnDisk = false;

        options.cacheInMemory = true;
        options.resetViewBeforeLoading = true;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        options.decodeOptions.inPreferredConfig = config;

        options.displayer = new DefaultHandler();

        return options;
    }

    /**
     * Returns the running total kept by updateCleanedCount, or 0 until first written.
     */
    public static int getPhotoCleanedCount(Context context) {
        return context.getSharedPreferences(
                "photoCleanedPref",
                Context.MODE_PRIVATE
        ).getInt("photoCleaned", 0);
    }

    /**
     * Returns the tree URI string saved by setSafPermissionPath, or null when none was saved.
     * deleteFileWithAccess parses it.
     */
    public static String getSafPermissionPath(Context context) {
        return context.getSharedPreferences(
                "SAF_PREFERENCE", Context.MODE_PRIVATE).getString(
                "STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", null
        );
    }

    /**
     * Falls back to sizeDown when no sort key has been saved.
     */
    public static String getSortBy(Context context) {
        return context.getSharedPreferences(
                "sortByPref",
                Context.MODE_PRIVATE
        ).getString("sortBy", "sizeDown");
    }

    static {
        // Starting values: a tolerance of 10 per channel, descending sort, SAF off, a 23 by 18
        // thumbnail size and internal storage selected. The lock and group lists start empty, and
        // there are no photo lists yet.
        similarityTolerance = 10;
        isSortAscending = false;
        isSafEnabled = false;
        thumbnailWidth = 23;
        thumbnailHeight = 18;

        freeSpaceBefore = 0;

        storageLocation = 0;

        lockedExactPhotos = new ArrayList();
        lockedSimilarPhotos = new ArrayList();
        exactPhotoGroups = new ArrayList();
        similarPhotoGroups = new ArrayList();
        exactPhotoList = null;
        similarPhotoList = null;

    }

    /**
     * Uses the same thresholds as formatSizeValue, computed in float, and appends a unit.
     * 1099511627776 bytes or more gives an empty string. The default locale's symbols are used, so
     * the separator may be a comma. For example, 5242880 bytes is at least 1048576 but under
     * 1073741824, so it prints 5.00 MB.
     */
    public static String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String str;
        if (((float) bytes) < 1048576.0f) {
            str = " KB";
            return decimalFormat.format((double) (((float) bytes) / 1024.0f)) + str;
        } else if (((float) bytes) < 1.07374182E9f) {
            str = " MB";
            return decimalFormat.format((double) (((float) bytes) / 1048576.0f)) + str;
        } else if (((float) bytes) >= 1.09951163E12f) {
            return "";
        } else {
            str = " GB";
            return decimalFormat.format((double) (((float) bytes) / 1.07374182E9f)) + str;
        }
    }

    /**
     * Acts only when the file exists. The MediaStore entry is removed whether or not the delete
     * succeeded. updateCleanedCount gets 1 on success and 0 on failure, so a failed delete leaves
     * all counts unchanged.
     */
    public static void deleteFile(Context context, File file) {
        File target = new File(file.getAbsolutePath());
        if (target.exists()) {
            if (target.delete()) {
                deleteMediaEntry(context, context.getContentResolver(), target);
                updateCleanedCount(1, context);
            } else {
                deleteMediaEntry(context, context.getContentResolver(), target);
                updateCleanedCount(0, context);
            }
        }
    }

    /**
     * commit writes the value synchronously on the calling thread; the setters below do the same.
     */
    public static void setPhotoCleanedCount(int i, Context context) {
        context.getSharedPreferences("photoCleanedPref", Context.MODE_PRIVATE).edit().putInt("photoCleaned", i).commit();
    }

    public static void setCancelFlag(Context context, boolean cancel) {
        context.getSharedPreferences("cancelAsyncProgress", Context.MODE_PRIVATE).edit().putBoolean("cancelFlag", cancel).commit();
    }

    public static void setSafPermissionPath(Context context, String path) {
        context.getSharedPreferences(
                "SAF_PREFERENCE",
                Context.MODE_PRIVATE
        ).edit().putString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", path).commit();
    }

    /**
     * Adds i to the stored total and subtracts it from the photo count of the storage chosen by
     * storageLocation. For example, i = 1 with storageLocation 0 raises the total by one and
     * lowers internalPhotoCount by one.
     */
    public static void updateCleanedCount(int i, Context context) {
        setPhotoCleanedCount(getPhotoCleanedCount(context) + i, context);
        if (storageLocation != 0) {
            externalPhotoCount -= i;
        } else {
            internalPhotoCount -= i;
        }
    }

    /**
     * Formats the free space of the selected storage. For example, 1610612736 bytes prints as 1.50
     * GB.
     */
    public static String getCurrentSizeText() {
        return formatSize(storageLocation != 0 ? externalFreeSpace : internalFreeSpace);
    }
}
