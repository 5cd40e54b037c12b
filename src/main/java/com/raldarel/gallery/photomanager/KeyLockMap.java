/*
 * Bundles many small roles into one class: kind records the role, and primary and secondary hold
 * that role's state, set by whichever constructor was used. Each method casts those fields to the
 * types its role needs, so calling it on an instance built for another role fails with a
 * ClassCastException or NullPointerException. Roles include gradient color stops, a keyed lock
 * registry, a work-token map guarded by a lock object, a class registry, database queries, a
 * persisted installation JSON file, Activity-bound dialogs and navigation, load callbacks and two
 * JSON id arrays. Static helpers decode animated images and sort duplicate-image groups.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onLoadFailed and onDataReady serve DataCallback and need primary as a LoadData and secondary as
 * a SourceGenerator. then serves SuccessContinuation and needs primary as an Executor and
 * secondary as a SessionController.
 */
public final class KeyLockMap implements DataCallback, SuccessContinuation {
    // Selects which role this instance plays; primary and secondary hold that role's state.
    public int kind;
    /**
     * Role state, for example an int[] of colors, a lock object, an Activity, a Database or the
     * lazily cached installation File.
     */
    public Object primary;
    /**
     * Partner state for primary, for example the float[] stop positions, the map that primary
     * guards, an AppStateStore or an ItemDao.
     */
    public Object secondary;

    /**
     * Copies the two lists pairwise into role-1 int[] and float[] stops. Each element is unboxed
     * through a cast, so a null element throws NullPointerException and a non-Integer or non-Float
     * element throws ClassCastException. floats needs at least ints.size() entries, and any extra
     * entries are ignored.
     */
    public KeyLockMap(ArrayList ints, ArrayList floats) {
        this.kind = 1;
        int sz = ints.size();
        int[] a = new int[sz];
        float[] b = new float[sz];
        for (int i = 0; i < sz; i++) {
            a[i] = (int) ints.get(i);
            b[i] = (float) floats.get(i);
        }
        this.primary = a;
        this.secondary = b;
    }
    /**
     * Two stops spanning the whole range: colors {startColor, endColor} at positions {0, 1}.
     */
    public KeyLockMap(int startColor, int endColor) {
        this.kind = 1;
        int[] colors = new int[2];
        float[] positions = new float[2];
        colors[0] = startColor;
        colors[1] = endColor;
        positions[0] = 0;
        positions[1] = 1;
        this.primary = colors;
        this.secondary = positions;
    }
    /**
     * Three stops with the center pinned at the midpoint: positions {0, 0.5, 1}.
     */
    public KeyLockMap(int startColor, int centerColor, int endColor) {
        this.kind = 1;
        int[] colors = new int[3];
        float[] positions = new float[3];
        colors[0] = startColor;
        colors[1] = centerColor;
        colors[2] = endColor;
        positions[0] = 0;
        positions[1] = 0.5f;
        positions[2] = 1;
        this.primary = colors;
        this.secondary = positions;
    }


    /**
     * Role 15 with two empty JSON arrays, the same state KeyLockMap(15) builds; toString and
     * toJson read them.
     */
    public KeyLockMap() {

        this(new JSONArray(), new JSONArray(), 15);
    }
    /**
     * Decodes through ImageDecoder with a listener that carries the target size and options. Only
     * an AnimatedImageDrawable is accepted; a still image decodes to some other Drawable and is
     * reported as an IOException naming it.
     */
    public static AnimatedDrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int targetWidth, int targetHeight, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(targetWidth, targetHeight, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable, 2);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }


    /**
     * Wraps the pool in a new MultiModelLoaderFactory and continues as role 6.
     */
    public KeyLockMap(SimplePool synchronizedNotifier) {
        this(new MultiModelLoaderFactory(synchronizedNotifier));
    }
    /**
     * Role 2 keeps an identity-based set, so membership compares references rather than equals().
     * Any other role value stores the database and builds an EntityInsertionAdapter around this instance.
     */
    public KeyLockMap(Database databaseImpl, int v) {
        this.kind = v;
        // On this branch a null database is stored without a check; only role 2 rejects null.
        if (v != 2) {
            this.primary = databaseImpl;
            this.secondary = new EntityInsertionAdapter(this, databaseImpl, 1);
            return;
        }
        NullChecks.checkNotNullParameter(databaseImpl, "database");
        this.primary = databaseImpl;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        NullChecks.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(IdentityHashMap())");
        this.secondary = newSetFromMap;
    }
    /**
     * Role 13 leaves primary null so getInstallationFile can fill it once. Every installation
     * method reads the store from secondary.
     */
    public KeyLockMap(AppStateStore store) {
        super();
        this.kind = 13;
        this.secondary = store;
    }
    /**
     * The MultiModelLoaderFactory becomes primary, and findByClass reads it from there.
     */
    public KeyLockMap(MultiModelLoaderFactory modelLoaderFactory) {
        this.kind = 6;
        // The model loader cache.
        this.secondary = new HashMap();
        this.primary = modelLoaderFactory;
    }

    /**
     * Role to state: 5 holds a key-to-lock map plus a KeyLockPool for releaseLock; 15 holds two JSON
     * arrays; 8 holds a name list plus a name-to-list map; 11 holds two counters; 9 and 12 leave
     * both fields null; any other value holds a lock object plus a LinkedHashMap used by hasKey,
     * getOrCreate and removeAndGet.
     */
    public KeyLockMap(int v) {
        this.kind = v;
        if (v != 5) {
            if (v != 15) {
                if (v != 8) {
                    if (v != 9) {
                        if (v != 11) {
                            if (v != 12) {
                                // removeByWorkSpecId also locks on this object, so all four map
                                // methods share one monitor and see one consistent map.
                                this.primary = new Object();
                                this.secondary = new LinkedHashMap();
                                return;
                            }
                            return;
                        }
                        this.primary = new AtomicInteger();
                        this.secondary = new AtomicInteger();
                        return;
                    }
                    return;
                }
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            }
            this.primary = new JSONArray();
            this.secondary = new JSONArray();
            return;
        }
        this.primary = new HashMap();
        this.secondary = new KeyLockPool();
    }
    /**
     * Takes secondary before primary, while the next constructor takes them the other way round.
     * Swapped arguments therefore compile without error when both are Objects and fail only at the
     * first cast.
     */
    public KeyLockMap(int v, Object secondary, Object primary) {
        this.kind = v;
        this.secondary = secondary;
        this.primary = primary;
    }
    /**
     * Stores both values as given, in this order. runInTransaction, for example, needs a Database
     * as primary and an ItemDao as secondary.
     */
    public KeyLockMap(Object primary, Object secondary, int v) {
        this.kind = v;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Sorts every group's items in place with ImageComparator(8) and stores the same list back on
     * the group. A null groups list does nothing, while a group whose items are null makes
     * Collections.sort throw NullPointerException.
     */
    public static void sortGroupsBy8(List<DuplicateGroup> groups) {
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                List itemList = groups.get(i).items;
                int mode = DuplicateUtils.storageLocation;
                Collections.sort(itemList, new ImageComparator(8));
                groups.get(i).items = itemList;
            }
        }

    }
    /**
     * Same walk as sortGroupsBy8, ordering each group with ImageComparator(5).
     */
    public static void sortGroupsBy5(List<DuplicateGroup> groups) {
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                List itemList = groups.get(i).items;
                int mode = DuplicateUtils.storageLocation;
                Collections.sort(itemList, new ImageComparator(5));
                groups.get(i).items = itemList;
            }
        }

    }
    /**
     * Same walk as sortGroupsBy8, ordering each group with ImageComparator(6).
     */
    public static void sortGroupsBy6(List<DuplicateGroup> groups) {
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                List itemList = groups.get(i).items;
                int mode = DuplicateUtils.storageLocation;
                Collections.sort(itemList, new ImageComparator(6));
                groups.get(i).items = itemList;
            }
        }

    }
    /**
     * Same walk as sortGroupsBy8, ordering each group with ImageComparator(7).
     */
    public static void sortGroupsBy7(List<DuplicateGroup> groups) {
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                List itemList = groups.get(i).items;
                int mode = DuplicateUtils.storageLocation;
                Collections.sort(itemList, new ImageComparator(7));
                groups.get(i).items = itemList;
            }
        }

    }
    /**
     * Synchronized on this instance. primary must be the MultiModelLoaderFactory set by the factory constructor.
     */
    public  final synchronized ArrayList findByClass(Class<?> cls) {
        return ((MultiModelLoaderFactory) primary).getDataClasses(cls);
    }

    /**
     * Shows an information dialog over the Activity in primary, with str and str2 on separate
     * lines; for example "Done" and "3 removed" become "Done\n3 removed". The header and Ok text
     * are fixed, and the Cancel button gets a listener but is hidden, so Ok is the only button
     * shown.
     */
    public final void showConfirmDialog(String str, String str2) {
        Dialog dialog = new Dialog((Activity) primary);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing the window background and wrapping the size leave only the layout's own views
        // visible, at their natural size.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_confirm);
        Button button = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button button2 = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView textView2 = (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);
        String str3 = str+"\n"+str2;
        textView.setText("Information");
        textView2.setText(str3);
        button.setText("Ok");
        button2.setText("Cancel");
        button2.setVisibility(View.GONE);
        button.setOnClickListener(new ConfirmDialogButtonListener(this, dialog, 0));
        button2.setOnClickListener(new ConfirmDialogButtonListener(this, dialog, 1));
        dialog.show();
        dialog.setOnDismissListener(new AdDismissListener3(0));
        AppOpenManagerAds.check_ShowingAd = true;
    }

    /**
     * Shows the rescan prompt over the Activity in primary, with the same two-line message as
     * showConfirmDialog. The close icon and the rescan text each get a listener holding the
     * callback and the dialog; the two listeners differ only in the trailing 0 and 1.
     */
    public final void showRescanDialog(String str, String str2, DuplicateSelectionListener imagesDeleteCallback) {
        Dialog dialog = new Dialog((Activity) primary);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rescan);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = (TextView) dialog.findViewById(R.id.tvRescan);
        ImageView tvClose = (ImageView) dialog.findViewById(R.id.tvClose);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tvMessage);
        String finalMessage = str+"\n"+str2;
        textView2.setText(finalMessage);
        tvClose.setOnClickListener(new RescanDialogClickListener(this, imagesDeleteCallback, dialog, 0));
        textView.setOnClickListener(new RescanDialogClickListener(this, imagesDeleteCallback, dialog, 1));
        dialog.show();
        AppOpenManagerAds.check_ShowingAd = true;
        dialog.setOnDismissListener(new AdDismissListener3(1));
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        SourceGenerator generator = (SourceGenerator) secondary;
        LoadData loadData = (LoadData) primary;
        LoadData activeLoadData = generator.loadData;
        // Reference check: if the generator has cleared its LoadData or moved on to another one,
        // this late callback is dropped rather than reported against the newer load.
        if (activeLoadData == null || activeLoadData != loadData) {
            return;
        }
        ((SourceGenerator) secondary).callback.onFetchFailed(((SourceGenerator) secondary).originalKey, exc, ((LoadData) primary).fetcher, ((LoadData) primary).fetcher.getDataSource());
    }

    /**
     * Success callback, with the same identity guard as the failure path. Non-null data from a
     * source the config accepts is stored on the generator and signalled through retry.
     * Everything else, including null data, goes straight to onFetchReady together with the source key.
     */
    @Override
    public final void onDataReady(Object obj) {
        SourceGenerator generator = (SourceGenerator) secondary;
        LoadData loadData = (LoadData) primary;
        LoadData activeLoadData = generator.loadData;
        if (activeLoadData == null || activeLoadData != loadData) {
            return;
        }
        SourceGenerator currentGenerator = (SourceGenerator) secondary;
        LoadData currentLoadData = (LoadData) primary;
        com.bumptech.glide.load.engine.DiskCacheStrategy requestConfigHolder = currentGenerator.helper.diskCacheStrategy;
        if (obj != null && requestConfigHolder.isDataCacheable(currentLoadData.fetcher.getDataSource())) {
            currentGenerator.dataToCache = obj;
            currentGenerator.callback.retry();
        } else {
            currentGenerator.callback.onFetchReady(currentLoadData.sourceKey, obj, currentLoadData.fetcher, currentLoadData.fetcher.getDataSource(), ((SourceGenerator) secondary).originalKey);
        }
    }

    /**
     * Finishes any live duplicate list or preview screen held in their static instance fields, so
     * only the freshly started duplicate screen remains, then finishes the Activity in primary.
     * overridePendingTransition comes after startActivity and finish, as Android requires for it
     * to apply to this switch.
     */
    public final void openDuplicateActivity() {
        Activity duplicateActivity = g_DuplicateActivity.instance;
        if (duplicateActivity != null) {
            duplicateActivity.finish();
        }
        Activity previewActivity = g_DuplicatePreviewActivity.instance;
        if (previewActivity != null) {
            previewActivity.finish();
        }

        Intent intent = new Intent((Activity) primary, g_DuplicateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("memoryPopUpAndRecoverPopUp", "showRecoverPopUp");
        intent.putExtra("tS", "similar");
        int mode = DuplicateUtils.storageLocation;
        intent.putExtra("showSimilarRegainedPopUpExact", false);
        intent.putExtra("showSimilarRegainedPopUpSimilar", false);
        ((Activity) primary).startActivity(intent);
        ((Activity) primary).finish();
        ((Activity) primary).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }


    /**
     * Same pattern as openDuplicateActivity, for the scanning screen and without extras. setFlags
     * here and addFlags there give the same result on a fresh Intent.
     */
    public final void openScanningActivity() {
        Activity scanningActivity = g_ScanningActivity.activeInstance;
        if (scanningActivity != null) {
            scanningActivity.finish();
        }
        Activity previewActivity = g_DuplicatePreviewActivity.instance;
        if (previewActivity != null) {
            previewActivity.finish();
        }

        Intent intent = new Intent((Activity) primary, g_ScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) primary).startActivity(intent);
        ((Activity) primary).finish();
        ((Activity) primary).overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }



    /**
     * Locks on primary, not on this, matching getOrCreate, removeAndGet and removeByWorkSpecId;
     * synchronizing on this would not exclude them.
     */
    public final boolean hasKey(WorkGenerationId workGenerationId) {
        boolean containsKey;
        synchronized (this.primary) {
            containsKey = ((Map) this.secondary).containsKey(workGenerationId);
        }
        return containsKey;
    }
    /**
     * Lazy, once-only creation. The name embeds the store's getStorageKey() value, for example
     * PersistedInstallation.X.json. Later calls return the cached File even if that value changes.
     */
    public final File getInstallationFile() {
        if (this.primary == null) {
            synchronized (this) {
                if (this.primary == null) {
                    AppStateStore app = (AppStateStore) secondary;
                    app.checkNotDeleted();
                    File februaryCamVaultFile = new File(app.context.getFilesDir(), "PersistedInstallation." + ((AppStateStore) secondary).getStorageKey() + ".json");
                    this.primary = februaryCamVaultFile;
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Reads one long from the Preference table by key. It returns null when no row matches or the
     * stored value is SQL NULL. Once the cursor exists, the finally block closes it and releases
     * the statement on every path.
     */
    public final Long getLongPreference(String key) {
        SqlQuery acquire = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        acquire.bindString(1, key);
        ((Database) primary).assertNotSuspendingTransaction();
        Cursor query = ViewFinder.query((Database) primary, acquire);
        try {
            Long valueOf = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    valueOf = Long.valueOf(query.getLong(0));
                }
            }
            return valueOf;
        } finally {
            query.close();
            acquire.release();
        }
    }


    /**
     * Role 8 registry: primary keeps each name once, in first-seen order, and the map holds the
     * live list for each name. The returned list is the stored one, so callers add entries to it
     * directly, and a second call with "a" returns the same list.
     */
    public final synchronized List getOrCreateList(String str) {
        if (!((List) this.primary).contains(str)) {
            ((List) this.primary).add(str);
        }
        List list = (List) ((Map) this.secondary).get(str);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        ((Map) this.secondary).put(str, arrayList);
        return arrayList;
    }
    /**
     * Writes the entry as JSON to a temp file in the app files directory, then renames it onto the
     * installation file, so a reader sees either the old or the new content but not a partial
     * write. Status is stored as the enum ordinal, which readPersistedInstallation turns back with
     * values()[n], so reordering the enum changes what stored files mean. JSON and IO exceptions
     * are caught and dropped, leaving callers no sign of the outcome.
     */
    public final void writePersistedInstallation(InstallationEntry AuthorizedApp) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", AuthorizedApp.fid);
            json.put("Status", AuthorizedApp.registrationStatus.ordinal());
            json.put("AuthToken", AuthorizedApp.authToken);
            json.put("RefreshToken", AuthorizedApp.refreshToken);
            json.put("TokenCreationEpochInSecs", AuthorizedApp.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", AuthorizedApp.expiresInSecs);
            json.put("FisError", AuthorizedApp.fisError);
            AppStateStore BuildConfig = (AppStateStore) this.secondary;
            BuildConfig.checkNotDeleted();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", BuildConfig.context.getFilesDir());
            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
            fileOutputStream.write(json.toString().getBytes("UTF-8"));
            fileOutputStream.close();
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException e) {
        } catch (IOException e2) {
        }
    }
    /**
     * Scans in registration order. A pair matches when its fromClass accepts cls and cls2 accepts
     * its toClass. Duplicates keep their first position.
     */
    public final synchronized ArrayList findImplementations(Class<?> cls, Class<?> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList<>();
        for (String str : (List<String>) this.primary) {
            List<RegistryEntry> list = (List) ((Map) this.secondary).get(str);
            if (list != null) {
                for (RegistryEntry pair : list) {
                    boolean z = true;
                    // Example: with cls = String and cls2 = Object, a pair from CharSequence to
                    // Integer matches, since CharSequence accepts String and Object accepts
                    // Integer.
                    if (!pair.fromClass.isAssignableFrom(cls) || !cls2.isAssignableFrom(pair.toClass)) {
                        z = false;
                    }
                    if (z && !arrayList.contains(pair.toClass)) {
                        arrayList.add(pair.toClass);
                    }
                }
            }
        }
        return arrayList;
    }
    /**
     * endTransaction runs in finally, so it always pairs with beginTransaction, even when insert
     * throws. setTransactionSuccessful is reached only when the insert completes.
     */
    public final void runInTransaction(PreferenceEntry workSpec) {
        ((Database) this.primary).assertNotSuspendingTransaction();
        ((Database) this.primary).beginTransaction();
        try {
            ((ItemDao) this.secondary).insert(workSpec);
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
        }
    }
    /**
     * Handles an event message: a Bundle with no "name" is ignored, and missing "params" become an
     * empty Bundle. Params whose "_o" value is "clx" go to the receiver in primary and all others
     * go to secondary; a null receiver drops the event.
     */
    public final void onAnalyticsMessage(int i, Bundle extras) {
        String string = extras.getString("name");
        if (string == null) {
            return;
        }
        Bundle bundle = extras.getBundle("params");
        if (bundle == null) {
            bundle = new Bundle();
        }
        AnalyticsEventReceiver ext;
        if ("clx".equals(bundle.getString("_o"))) {
            ext = (AnalyticsEventReceiver) primary;
        } else {
            ext = (AnalyticsEventReceiver) secondary;
        }
        if (ext != null) {
            ext.onEvent(bundle, string);
        }
    }

    /**
     * Role 5: gives back one hold on the lock for str. Under this instance's monitor the hold
     * count drops by one, and at zero the entry leaves the map and goes to the pool. A key with no
     * entry fails the null check, and a count below 1 throws. Example: count 2 becomes 1 and the
     * entry stays; count 1 becomes 0 and the lock is pooled. The underlying unlock runs after the
     * monitor is released.
     */
    public final void releaseLock(String str) {
        KeyLock lock;
        synchronized (this) {
            Object obj = ((Map) primary).get(str);
            NullChecks.checkNotNull(obj);
            lock = (KeyLock) obj;
            int i = lock.holdCount;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lock.holdCount);
            }
            int i2 = i - 1;
            lock.holdCount = i2;
            if (i2 == 0) {
                KeyLock removedLock = (KeyLock) ((Map) primary).remove(str);
                // The removed entry must be the very lock that was decremented. A different object
                // means the map and the counts disagree, so it is reported instead of pooled.
                if (removedLock.equals(lock)) {
                    ((KeyLockPool) secondary).release(removedLock);
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removedLock + ", safeKey: " + str);
                }
            }
        }
        lock.lock.unlock();
    }

    /**
     * Reads the whole installation file in 16 KB chunks and parses it as JSON. A missing file, a
     * read error or bad JSON each yield an empty object, so every field takes its default: null
     * strings, zero times and status ordinal 0. A stored ordinal outside the enum's range throws
     * ArrayIndexOutOfBoundsException at values()[optInt].
     */
    public final InstallationEntry readPersistedInstallation() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[16384];
        try {
            try (FileInputStream januaryInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = januaryInputStream.read(bArr, 0, 16384);
                    if (read < 0) {
                        jSONObject = new JSONObject(byteArrayOutputStream.toString());
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
            }
        } catch (IOException | JSONException unused) {
            jSONObject = new JSONObject();
        }
        String optString = jSONObject.optString("Fid", null);
        int optInt = jSONObject.optInt("Status", 0);
        String optString2 = jSONObject.optString("AuthToken", null);
        String optString3 = jSONObject.optString("RefreshToken", null);
        long optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long optLong2 = jSONObject.optLong("ExpiresInSecs", 0L);
        String optString4 = jSONObject.optString("FisError", null);
        InstallationEntry.Builder builder = new InstallationEntry.Builder();
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(InstallationEntry.RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = optString;
        // This replaces the ATTEMPT_MIGRATION status set just above, so the stored ordinal, or 0
        // when absent, decides the status.
        builder.setRegistrationStatus(InstallationEntry.RegistrationStatus.values()[optInt]);
        builder.authToken = optString2;
        builder.refreshToken = optString3;
        builder.tokenCreationEpochInSecs = optLong;
        builder.expiresInSecs = optLong2;
        builder.fisError = optString4;
        return builder.build();
    }

    /**
     * Rejects a null id, then returns the removed token, or null when the id had none. Locks on
     * primary like the other map methods.
     */
    public final StartStopToken removeAndGet(WorkGenerationId workGenerationId) {
        StartStopToken token;
        NullChecks.checkNotNullParameter(workGenerationId, "id");
        synchronized (this.primary) {
            token = (StartStopToken) ((Map) this.secondary).remove(workGenerationId);
        }
        return token;
    }

    /**
     * Gathers every token whose id has this workSpecId into a separate map, then removes those
     * keys, because removing entries while iterating entrySet would throw
     * ConcurrentModificationException. Example: with two ids for "w1" and one for "w2", a call
     * with "w1" returns the two w1 tokens in map order and leaves w2 in place.
     */
    public final List removeByWorkSpecId(String workSpecId) {
        List list;
        NullChecks.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (this.primary) {
            Map map = (Map) this.secondary;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (NullChecks.areEqual(((WorkGenerationId) entry.getKey()).workSpecId, workSpecId)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationId workGenerationId : (Set<WorkGenerationId>) linkedHashMap.keySet()) {
                ((Map) this.secondary).remove(workGenerationId);
            }
            list = CollectionUtilsKt.toList((Iterable) linkedHashMap.values());
        }
        return list;
    }

    /**
     * Returns the single token for each id, creating it on the first request. Later calls get the
     * same object until removeAndGet or removeByWorkSpecId drops it.
     */
    public final StartStopToken getOrCreate(WorkGenerationId id) {
        StartStopToken token;
        synchronized (this.primary) {
            Map map = (Map) this.secondary;
            Object obj = map.get(id);
            if (obj == null) {
                obj = new StartStopToken(id);
                map.put(id, obj);
            }
            token = (StartStopToken) obj;
        }
        return token;
    }

    /**
     * Role 15: wraps the two arrays under fixed keys. The arrays are put directly, so later
     * changes to them show up in the returned object.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject put = new JSONObject().put("notification_ids", (JSONArray) this.primary).put("in_app_message_ids", (JSONArray) this.secondary);
        NullChecks.checkNotNullExpressionValue(put, "JSONObject()\n        .pu\u2026AM_IDS, inAppMessagesIds)");
        return put;
    }

    /**
     * Continuation that runs once settings are loaded. Null settings finish with a null result and
     * nothing else. Otherwise exception events are logged, reports are sent on the Executor in
     * primary, and unsentReportsHandled is completed before returning.
     */
    @Override
    public final Task then(Object obj) {
        if (((AppSettings) obj) == null) {
            return Tasks.forResult(null);
        }
        SessionController.logAnalyticsAppExceptionEvents((SessionController) secondary);
        ((SessionController) secondary).reportingCoordinator.sendReports(null, (Executor) primary);
        ((SessionController) secondary).unsentReportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }
    
    /**
     * Only role 15 gets custom text; with two empty arrays it reads
     * OSOutcomeSourceBody{notificationIds=[], inAppMessagesIds=[]}. Other roles fall back to
     * Object.toString.
     */
    public final String toString() {
        int i = this.kind;
        if (i != 15) {
            return super.toString();
        }
        return "OSOutcomeSourceBody{notificationIds=" + ((JSONArray) this.primary) + ", inAppMessagesIds=" + ((JSONArray) this.secondary) + '}';
    }
}
