/*
 * A multi-purpose handler whose two untyped slots, first and second, hold different objects
 * depending on which constructor ran, and which interface methods work depends on that pairing.
 * Built with the recycle bin activity (kind 17), it drives the bin's action mode. Creating the
 * mode resets the adapter's selection, the menu items restore, delete or empty the selected media,
 * and destroying the mode clears the selection and updates the back button. Kind 6 builds a bitmap
 * pool keyed by width, height and config, kind 3 acts as a value pair in equals, hashCode and
 * toString, and the ViewPager constructor sets it up to merge child window insets. Most other
 * methods cast first or second to the type they expect, so calling one on an instance built for
 * another role can throw a ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BinMenuHandler implements BitmapStrategy,
        SwipeHandler,
        BufferDecoder,
        ResourceWriter,
        SuccessContinuation,
        ActionMode.Callback,
        WindowInsetsListener {

    /**
     * Role tag; only 3 and 6 change behaviour inside this class (equals, hashCode, toString), and
     * the int-only constructor also seeds the pool slots for 6.
     */
    public int kind;
    /**
     * Untyped slot whose meaning depends on the constructor; each method casts it to the type it
     * needs.
     */
    public Object first;
    /**
     * Second untyped slot, also cast per method; for the bin menu it holds the
     * RecyclerBinActivity.
     */
    public Object second;

   /**
    * Stores the activity in second with kind 17; first stays null until a pre-Android-11 restore
    * writes a target path into it.
    */
   public BinMenuHandler(RecyclerBinActivity activity) {
           this.kind = 17;
           this.second = activity;

          }


    /**
     * For 100, 200 and ARGB_8888 this yields "[100x200], ARGB_8888"; describe and describeBitmap
     * both format through it.
     */
    public static String formatBitmap(
            int targetWidth, int targetHeight, Bitmap.Config targetConfig) {
        return "[" + targetWidth + "x" + targetHeight + "], " + targetConfig;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the action mode that nothing in the menu was changed.
        return false;
    }

    @Override
    public final int getSizeOf(DecodeOptions encodeOptions) {
        // Size calculation is delegated to the ResourceWriter held in second.
        return ((ResourceWriter) second).getSizeOf(encodeOptions);
    }

    @Override
    public final String describe(int width, int height, Bitmap.Config config) {
        return formatBitmap(width, height, config);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clears the selection, so no stale marks survive into the next action mode.
        BinAdapter binAdapter = RecyclerBinActivity.adapter;
        binAdapter.clearSelection();

        // Clears the shared static reference so it no longer points at the finished mode.
        RecyclerBinActivity.actionMode = null;
        RecyclerBinActivity mContext = (RecyclerBinActivity) second;
        // The back button stays visible only while either list holds at least one file; a null
        // list counts as empty.
        if ((mContext.legacyFiles == null || mContext.legacyFiles.size() == 0) && (mContext.mediaFiles == null || mContext.mediaFiles.size() == 0)) {
            mContext.backButton1.setVisibility(View.INVISIBLE);
        } else {
            mContext.backButton1.setVisibility(View.VISIBLE);
        }
        // The select label always mirrors whatever visibility the back button just got.
        mContext.selectWord.setVisibility(mContext.backButton1.getVisibility());
    }

    @Override
    public final int sizeOf(Bitmap value) {
        // Byte size is taken from BitmapUtils.byteCount.
        return BitmapUtils.byteCount(value);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The selection starts empty with each action mode.
        mode.getMenuInflater().inflate(R.menu.menu_bin, menu);
        RecyclerBinActivity mContext = (RecyclerBinActivity) second;
        mContext.backButton1.setVisibility(View.VISIBLE);
        BinAdapter binAdapter = RecyclerBinActivity.adapter;

        // The adapter is static and may not exist yet, so the reset is skipped when it is null.
        if (binAdapter != null) {
            binAdapter.selectedItems = new SparseBooleanArray();
            binAdapter.mediaList.clear();
        }
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        RecyclerBinActivity mContext = (RecyclerBinActivity) second;

        if (item.getItemId() == R.id.menu_restore) {
            // Snapshots the adapter's selected media into the activity's list, because the restore
            // loop below reads selectedFiles rather than the adapter.
            mContext.selectedFiles.clear();
            mContext.selectedFiles.addAll(RecyclerBinActivity.adapter.mediaList);
            // Posts activity task 27 to run after 200 ms on the current thread's looper.
            new Handler().postDelayed(new ActivityTask(mContext, 27), 200);
            Glob.delete_bin_click = true;


            // From Android 11 restoring goes through a helper; older versions copy the files back on
            // disk directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                g_AppUtils.deleteFileRestore(mContext, mContext.selectedFiles);


            } else {
              for (int i = 0; i < mContext.selectedFiles.size(); i++) {
                // Each selected entry is cast to MediaFile and resolved to a File by its stored
                // path.
                File selectedFile = new File(((MediaFile) mContext.selectedFiles.get(i)).getPath());
                int index = selectedFile.getAbsolutePath().lastIndexOf("/");

                // When the path has a slash, the target keeps the directory and drops every
                // ".trashed_" occurrence from the name, e.g. /a/.trashed_x.jpg becomes /a/x.jpg.
                if (index!= -1) {
                    // strip the trash prefix from the file name to get the original path
                    String name = selectedFile.getAbsolutePath().substring(0, index + 1);
                    String name1 = selectedFile.getAbsolutePath().substring(index+1).replace(".trashed_","");
                    System.out.println("New file path: " + name1);
                    // The computed target is kept in first, which restoreFile and the media
                    // refresh below read.
                    this.first = name + name1;
                    System.out.println("Original File Path: "+this.first);
                } else {
                    System.out.println("Invalid file path");
                }
                // restoreFile gets the bin path and the target path from first; everything after
                // it runs only when it returns true.
                if (g_AppUtils.restoreFile(selectedFile.getAbsolutePath(), (String) this.first)) {
                    // The media store is refreshed and the bin entry deleted only after the copy
                    // succeeded.
                    if (selectedFile.exists()) {
                        File FileRestore=new File((String) this.first);
                        g_AppUtils.refreshMediaStore(mContext, FileRestore);
                        // After a successful bin delete, every selected file is removed from
                        // legacyFiles and camera_click is raised.
                        if(g_AppUtils.deleteFileBin(mContext, (MediaFile) mContext.selectedFiles.get(i))) {
                            for (int b = 0; b < mContext.selectedFiles.size(); b++) {
                                mContext.legacyFiles.remove(mContext.selectedFiles.get(b));
                            }
                            Glob.camera_click = true;
                        }
                    }
                }
            }

                // Switches between noMediaLayout and addLayout depending on whether any legacy
                // file remains; null counts as empty.
                if (mContext.legacyFiles == null || mContext.legacyFiles.size() == 0) {
                    mContext.noMediaLayout.setVisibility(View.VISIBLE);
                    RecyclerBinActivity.addLayout.setVisibility(View.GONE);
                } else {
                    mContext.noMediaLayout.setVisibility(View.GONE);
                    RecyclerBinActivity.addLayout.setVisibility(View.VISIBLE);
                }

            // The success toast is shown on this path whatever the per-file results were.
            Glob.showtoast(mContext, mContext.getResources().getString(R.string.toast_restore_success));


        }
            // The restore ends with the selection cleared and the mode closed.
            RecyclerBinActivity.adapter.clearSelection();
            // mode may already be null; finishing it makes the framework call onDestroyActionMode.
            if (mode != null) {
                mode.finish();

                mode = null;
            }

            // Records the restore click through AnalyticsLogger.
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_act_restore_click");
    }

        if (item.getItemId() == R.id.menu_delete) {

           // Same delayed task 27 and delete flag as in the restore path.
           new Handler().postDelayed(new ActivityTask(mContext, 27), 200);
           Glob.delete_bin_click = true;
            // Snapshots the selected media before the deletion work reads selectedFiles.
            mContext.selectedFiles.clear();

            mContext.selectedFiles.addAll(RecyclerBinActivity.adapter.mediaList);

            // From Android 11 deletion is handed to RecyclerBinLoadTask; older versions first show
            // a confirmation dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                new RecyclerBinLoadTask(mContext).execute();
            } else {

                Dialog dialog = new Dialog(mContext);

                // Builds a full-screen transparent dialog from the delete layout with the custom
                // window animation.
                AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_delete), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
                ImageView img_close_delete = (ImageView) dialog.findViewById(R.id.img_close_delete);
                TextView txtDialogConfirm = (TextView) dialog.findViewById(R.id.txtDialogConfirm);
                TextView txtWarning = (TextView) dialog.findViewById(R.id.txtWarning);

                // The warning places the selected count between two string resources, so 3
                // selected items put "3" between them.
                txtWarning.setText(mContext.getResources().getString(R.string.str_are_you) + RecyclerBinActivity.adapter.selectedItems.size() + mContext.getResources().getString(R.string.str_file));
                // Listener mode 0 serves the close icon and mode 1 the confirm button; both get
                // this handler and the dialog.
                img_close_delete.setOnClickListener(new RecyclerBinDialogClickListener(this, dialog, 0));
                txtDialogConfirm.setOnClickListener(new RecyclerBinDialogClickListener(this, dialog, 1));

                dialog.show();

                // check_ShowingAd is raised when the dialog appears; dismiss listener mode 0 is
                // attached right after.
                AppOpenManagerAds.check_ShowingAd = true;
                dialog.setOnDismissListener(new DialogDismissListener(0));
            }
            // The selection is cleared and the mode finished immediately, without waiting for the
            // dialog's answer.
            RecyclerBinActivity.adapter.clearSelection();
            if (mode != null) {
                mode.finish();
            }
            // Records the delete click through AnalyticsLogger.
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Bin_act_delete_click");
        }

        if (item.getItemId() == R.id.menu_empty_bin) {
            // Empty-bin confirmation uses its own layout but the same full-screen transparent
            // setup.
            Dialog dialog = new Dialog(mContext);
            AnalyticsLogger.applyDialogSize(AnalyticsLogger.initDialogWindow(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.dialog_bin), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, dialog).windowAnimations = R.style.Exi_diolog_theme1;
            ImageView img_close_delete = (ImageView) dialog.findViewById(R.id.img_close_delete);
            RelativeLayout rel_delete = (RelativeLayout) dialog.findViewById(R.id.rel_delete);
            TextView txt_select_delete = (TextView) dialog.findViewById(R.id.txt_select_delete);

            // select every item in the bin
            for (int i = 0; i < RecyclerBinActivity.adapter.getItemCount(); i++) {
                RecyclerBinActivity.adapter.setSelected(i, true);
            }

            // With 5 items in the adapter, the label reads the delete text followed by "(5)",
            // taken from selectedItems after the loop.
            int selected_all_Position = RecyclerBinActivity.adapter.selectedItems.size();


                txt_select_delete.setText(mContext.getResources().getString(R.string.str_delete_per) +"("+selected_all_Position+ ")");
            // Listener mode 2 serves the close icon and mode 3 the delete row.
            img_close_delete.setOnClickListener(new RecyclerBinDialogClickListener(this, dialog, 2));
            rel_delete.setOnClickListener(new RecyclerBinDialogClickListener(this, dialog, 3));


            dialog.show();
                   AppOpenManagerAds.check_ShowingAd = true;
            // Dismiss listener mode 1 distinguishes this dialog from the delete dialog.
            dialog.setOnDismissListener(new DialogDismissListener(1));

        }


        // Always returns false, whichever item was handled.
        return false;
    }

    /**
     * Both slots must be strings; each missing one is named, so both null throws "Missing required
     * properties: key value".
     */
    public final StringKeyValueEntry buildEntry() {
        String str = "";
        if ((String) this.first == null) {
            str = str + " key";
        }
        if ((String) this.second == null) {
            str = str + " value";
        }
        if (str.isEmpty()) {
            return new StringKeyValueEntry((String) this.first, (String) this.second);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * The map in second is copied into a new HashMap and wrapped unmodifiable, or replaced by an
     * empty map when null, so later edits to the source don't reach the descriptor.
     */
    public final FieldDescriptor buildFieldInfo() {
        return new FieldDescriptor((String) this.first,
                (Map) this.second == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap((Map) this.second)));
    }

    /**
     * Status 0 posts the value to the callback in first as a success; any other status posts a
     * failure with that status; both go through the Handler in second.
     */
    public final void deliverResult(LoadResult result) {
        int status = result.status;
        if (status == 0) {
            FontLoadCallback callback = (FontLoadCallback) this.first;
            ((Handler) this.second).post(new SuccessDispatch(this, callback, result.value, 0));
        } else {
            FontLoadCallback callback = (FontLoadCallback) this.first;
            ((Handler) this.second).post(new FailureDispatch(this, callback, status));
        }
    }

    /**
     * Takes a byte array for size i from the ArrayPool in second, or allocates a fresh one when no
     * pool is set.
     */
    public final byte[] byteType(int i) {
        Object obj = this.second;


        if (((ArrayPool) obj) == null) {
            return new byte[i];
        }
        return (byte[]) ((ArrayPool) obj).get(i, byte[].class);
    }

    /**
     * Creates the map in second on first use and stores the property under the TagBuilder class
     * key, so a later call replaces the earlier one.
     */
    public final void lregister(TagBuilder property) {
        if (((Map) this.second) == null) {
            this.second = new HashMap();
        }


        ((Map) this.second).put(TagBuilder.class, property);
    }

    /**
     * Decodes the buffer in first with the pool in second; the finally block resets the buffer
     * through ByteBufferRewinder even when decode throws.
     */
    @Override
    public final int decodeBuffer(ByteDecoder byteDecoder) throws IOException {
        try {
            return byteDecoder.decode((ByteBuffer) this.first, (ArrayPool) this.second);
        } finally {
            ByteBufferRewinder.reset((ByteBuffer) this.first);
        }
    }

    /**
     * Eviction is delegated to pollBitmap on the grouped map in second.
     */
    @Override
    public final Bitmap removeLastBitmap() {
        return (Bitmap) ((GroupedEntryMap) this.second).pollBitmap();
    }

    /**
     * Reuses a key from the KeyPool, fills in the requested size and config, and looks up a match;
     * a 100x100 ARGB_8888 request finds only bitmaps stored under those three values.
     */
    @Override
    public final Bitmap obtainBitmap(int i, int i2, Bitmap.Config config) {
        BitmapKey key = ((KeyPool) this.first).obtain();
        key.width = i;
        key.height = i2;
        key.config = config;
        return (Bitmap) ((GroupedEntryMap) this.second).get(key);
    }

    @Override
    public final String describeBitmap(Bitmap value) {
        return formatBitmap(value.getWidth(), value.getHeight(), value.getConfig());
    }

    /**
     * Stores the bitmap under a key built from its own width, height and config, so obtainBitmap
     * with the same values can return it.
     */
    @Override
    public final void putBitmap(Bitmap value) {
        KeyPool keyPool = (KeyPool) this.first;
        int width = value.getWidth();
        int height = value.getHeight();
        Bitmap.Config config = value.getConfig();

        BitmapKey key = keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;

        ((GroupedEntryMap) this.second).put(key, value);
    }

    /**
     * data must wrap a BitmapDrawable; its bitmap is paired with the pool in first and handed to
     * the writer in second.
     */
    @Override
    public final boolean write(Object data, File file, DecodeOptions options) {
        DrawableHolder drawableWrapper = (DrawableHolder) data;
        return ((ResourceWriter) this.second).write(new EncodeInput(((BitmapDrawable) drawableWrapper.get()).getBitmap(), (BitmapReusePool) this.first), file, options);
    }

    /**
     * Only kind 3 compares by value: both slots must match, with null equal to null; other kinds
     * use identity.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 3: {
                if (!(obj instanceof Pair)) {
                    return false;
                }
                Pair pair = (Pair) obj;
                return (pair.first == this.first || (pair.first != null && pair.first.equals(this.first)))
                        && (pair.second == this.second || (pair.second != null && pair.second.equals(this.second)));
            }
            default:
                return super.equals(obj);
        }


    }

    /**
     * For kind 3, XOR of the two slot hashes with null counting as 0, consistent with the kind-3
     * equals.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 3: {
                Object obj = this.first;
                int hash = obj == null ? 0 : obj.hashCode();
                Object obj2 = this.second;

                return hash ^ (obj2 != null ? obj2.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    /**
     * If the pager's own handling consumed the insets, they are returned unchanged; otherwise
     * every child gets the full insets and the rect keeps the smallest value per side.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat insetsCompat = ViewTagRegistry.applyInsets(view, insets);
        if (insetsCompat.impl.isConsumed()) {
            return insetsCompat;
        }
        // The Rect from the ViewPager constructor is reused on every call and starts from the
        // pager's insets.
        Rect rect = (Rect) this.first;
        rect.left = insetsCompat.getLeft();
        rect.top = insetsCompat.getTop();
        rect.right = insetsCompat.getRight();
        rect.bottom = insetsCompat.getBottom();
        int childCount = ((ViewPager) this.second).getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat dispatchAppliedWindowInsetsToChild = ViewTagRegistry.dispatchInsets(((ViewPager) this.second).getChildAt(i), insetsCompat);
            // Children reporting top 24 and top 0 leave top at 0, and that minimum becomes the
            // returned insets.
            rect.left = Math.min(dispatchAppliedWindowInsetsToChild.getLeft(), rect.left);
            rect.top = Math.min(dispatchAppliedWindowInsetsToChild.getTop(), rect.top);
            rect.right = Math.min(dispatchAppliedWindowInsetsToChild.getRight(), rect.right);
            rect.bottom = Math.min(dispatchAppliedWindowInsetsToChild.getBottom(), rect.bottom);
        }
        InsetsBuilder consumedInsetsBuilder = new InsetsBuilder(insetsCompat);
        ((InsetsBuilderImpl) consumedInsetsBuilder.impl).setInsets(Insets.of(rect.left, rect.top, rect.right, rect.bottom));
        return consumedInsetsBuilder.build();
    }

    /**
     * Chains a BooleanContinuation carrying the boolean result onto the task source in second.
     */
    @Override
    public final Task then(Object result) {
        Boolean bool = (Boolean) result;


        return ((TaskHolder) this.second).taskSource.continueWith(new BooleanContinuation(0, this, bool));
    }

    @Override
    public final String toString() {
        // Kind 3 prints e.g. "Pair{a b}", and kind 6 prints the grouped map in second.
        switch (this.kind) {
            case 3:
                return "Pair{" + this.first + " " + this.second + "}";
            case 6:
                return "AttributeStrategy:\n  " + ((GroupedEntryMap) this.second);
            default:
                return super.toString();
        }
    }


    @Override
    public final boolean test(float v) {
        // At scale 1 or more, any nonzero swipe value finishes the adapter's activity and zero
        // only returns true; below 1 it returns false so the zoomed view keeps the gesture.
        if (((PhotoView) this.first).getScale() >= 1) {
            if (v < 0) {

                ((PhotoSlidePagerAdapter) this.second).activity.finish();

                return true;
            } else if (v > 0) {
                ((PhotoSlidePagerAdapter) this.second).activity.finish();
            }

            return true;
        }
        return false;
    }

    /**
     * Any kind other than 6 leaves both slots null.
     */
    public BinMenuHandler(int kind) {
        this.kind = kind;
        if (kind != 6) {
            return;
        }
        // kind 6 is the attribute-based bitmap pool strategy
        this.first = new KeyPool(0);
        this.second = new GroupedEntryMap(7);
    }

    /**
     * Stores both objects in order: obj into first, obj2 into second.
     */
    public BinMenuHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 2 sets up inset merging with a Rect that each insets pass reuses.
     */
    public BinMenuHandler(ViewPager viewPager) {
        this.kind = 2;
        this.second = viewPager;
        this.first = new Rect();
    }


    /**
     * Argument order is reversed here: obj goes into second and obj2 into first.
     */
    public BinMenuHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }



    /**
     * Kind 15 holds the registry in first and a synchronized map in second for access from several
     * threads.
     */
    public BinMenuHandler(KeyedRegistry registry) {
        this.kind = 15;
        this.second = Collections.synchronizedMap(new HashMap());
        this.first = registry;
    }


    /**
     * Kind 0 keeps the database in first and a DatabaseCallback built with this handler in second.
     */
    public BinMenuHandler(Database provider) {

        this.kind = 0;
        this.first = provider;
        this.second = new DatabaseCallback(this, provider, 3);

    }


    /**
     * Only first is set; second is explicitly null.
     */
    public BinMenuHandler(Object obj, int i) {
        this.kind = i;
        this.first = obj;
        this.second = null;
    }


    /**
     * The kind argument is ignored; the kind is always 17, as in the one-argument activity
     * constructor.
     */
    public BinMenuHandler(RecyclerBinActivity activity, int kind) {
        this.kind = 17;
        this.second = activity;
    }

}
