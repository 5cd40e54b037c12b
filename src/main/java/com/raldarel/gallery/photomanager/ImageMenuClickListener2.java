/*
 * Handles the full-screen image viewer's buttons and menu items with one click listener class,
 * whose behaviour is chosen by the action code fixed at construction. The rotate and flip codes
 * read the activity's currentBitmap and build a transformed copy with a Matrix. They show the copy
 * in the image view of the pager page whose tag equals the current item, then store it back, so
 * successive edits build on each other. Other codes share the current file, add or remove a
 * favourite in the database and update two indicator layouts, open the crop screen, go back or
 * open the menu. State is held by the activity: its static binding and mediaList, plus
 * currentBitmap, rotationDegrees and popupWindow.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.crop.CropActivity;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.util.ArrayList;

/**
 * One instance is made per control, and the action value alone decides what a click does.
 */
public final class ImageMenuClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 back, 1 to 4 rotations, 5 share, 6 and 7 flips, 8 and 9
     * favourite changes, 10 crop, and any other value the menu.
     */
    public final int action;
    public final ShowImageActivity activity;

    public ImageMenuClickListener2(ShowImageActivity showImageActivity, int action) {
        this.action = action;
        this.activity = showImageActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowImageActivity showImageActivity = activity;
        switch (action) {
            case 0:
                // Action 0 behaves like the system back button.
                showImageActivity.onBackPressed();
                return;

            case 1:
                // The popup is dismissed before the bitmap check, so it closes even when no bitmap
                // is loaded and the toast is shown instead.
                showImageActivity.popupWindow.dismiss();
                superHackyViewPager viewPager = (superHackyViewPager) ShowImageActivity.binding.pager;
                if (showImageActivity.currentBitmap != null) {
                    // The page view is found by its tag, which must equal the pager's current
                    // index; the edited bitmap goes only into that page's view with id image.
                    ImageView imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                    Matrix matrix = new Matrix();
                    // rotationDegrees tracks the total rotation in degrees; quarter turns right add 90.
                    showImageActivity.rotationDegrees += 90.0f;
                    // postRotate(90) turns the picture clockwise, and createBitmap returns a new
                    // bitmap with width and height swapped; filter true smooths the rotated
                    // pixels.
                    matrix.postRotate(90.0f);
                    Bitmap bitmap6 = showImageActivity.currentBitmap;
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap6, 0, 0, bitmap6.getWidth(), showImageActivity.currentBitmap.getHeight(), matrix, true);
                    imageView.setImageBitmap(createBitmap);
                    // Storing the copy back makes the next rotation or flip start from this result
                    // rather than from the file on disk.
                    showImageActivity.currentBitmap = createBitmap;
                    // The total resets once it reaches exactly 360, so four right turns from 0 go
                    // 90, 180, 270, 360 and end back at 0.
                    if (showImageActivity.rotationDegrees == 360.0f) {
                        showImageActivity.rotationDegrees = 0.0f;
                        return;
                    }
                    return;
                }
                // With no decoded bitmap nothing is changed, and the user gets a toast with the
                // str_sur_img text.
                Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.str_sur_img));
                return;

            case 2:
                showImageActivity.popupWindow.dismiss();
                superHackyViewPager viewPager2 = (superHackyViewPager) ShowImageActivity.binding.pager;
                if (showImageActivity.currentBitmap != null) {
                    ImageView imageView2 = (ImageView) viewPager2.findViewWithTag(viewPager2.getCurrentItem()).findViewById(R.id.image);
                    Matrix matrix2 = new Matrix();
                    // A left turn lowers the total by 90 while the bitmap is rotated by 270, which
                    // gives the same picture as turning by -90.
                    showImageActivity.rotationDegrees -= 90.0f;
                    matrix2.postRotate(270.0f);
                    if (showImageActivity.currentBitmap == null) {
                        showImageActivity.currentBitmap = BitmapFactory.decodeFile(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                    }
                    Bitmap bitmap7 = showImageActivity.currentBitmap;
                    Bitmap createBitmap2 = Bitmap.createBitmap(bitmap7, 0, 0, bitmap7.getWidth(), showImageActivity.currentBitmap.getHeight(), matrix2, true);
                    imageView2.setImageBitmap(createBitmap2);
                    showImageActivity.currentBitmap = createBitmap2;
                    // Mirror of the right turn: four left turns from 0 go -90, -180, -270, -360,
                    // and the total returns to 0.
                    if (showImageActivity.rotationDegrees == -360.0f) {
                        showImageActivity.rotationDegrees = 0.0f;
                        return;
                    }
                    return;
                }
                Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.str_sur_img));
                return;

            case 3:
                showImageActivity.popupWindow.dismiss();
                superHackyViewPager viewPager3 = (superHackyViewPager) ShowImageActivity.binding.pager;
                if (showImageActivity.currentBitmap != null) {
                    ImageView imageView3 = (ImageView) viewPager3.findViewWithTag(viewPager3.getCurrentItem()).findViewById(R.id.image);
                    Matrix matrix3 = new Matrix();
                    // Like the quarter turns, this rotates by a fixed 180 while the running total
                    // grows by 180.
                    showImageActivity.rotationDegrees += 180.0f;
                    matrix3.postRotate(180.0f);
                    if (showImageActivity.currentBitmap == null) {
                        showImageActivity.currentBitmap = BitmapFactory.decodeFile(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                    }
                    Bitmap bitmap8 = showImageActivity.currentBitmap;
                    Bitmap createBitmap3 = Bitmap.createBitmap(bitmap8, 0, 0, bitmap8.getWidth(), showImageActivity.currentBitmap.getHeight(), matrix3, true);
                    imageView3.setImageBitmap(createBitmap3);
                    showImageActivity.currentBitmap = createBitmap3;
                    // The reset only fires on exactly 360, so two half turns from 0 give 180, then
                    // 360, and end at 0.
                    if (showImageActivity.rotationDegrees == 360.0f) {
                        showImageActivity.rotationDegrees = 0.0f;
                        return;
                    }
                    return;
                }
                Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.str_sur_img));
                return;

            case 4:
                showImageActivity.popupWindow.dismiss();
                superHackyViewPager viewPager4 = (superHackyViewPager) ShowImageActivity.binding.pager;
                if (showImageActivity.currentBitmap != null) {
                    ImageView imageView4 = (ImageView) viewPager4.findViewWithTag(viewPager4.getCurrentItem()).findViewById(R.id.image);
                    Matrix matrix4 = new Matrix();
                    // Same as above in the other direction; the bitmap turns by a fixed -180.
                    float rotationDegrees = showImageActivity.rotationDegrees - 180.0f;
                    showImageActivity.rotationDegrees = rotationDegrees;
                    matrix4.postRotate(-180.0f);
                    if (showImageActivity.currentBitmap == null) {
                        showImageActivity.currentBitmap = BitmapFactory.decodeFile(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                    }
                    Bitmap bitmap10 = showImageActivity.currentBitmap;
                    Bitmap createBitmap4 = Bitmap.createBitmap(bitmap10, 0, 0, bitmap10.getWidth(), showImageActivity.currentBitmap.getHeight(), matrix4, true);
                    imageView4.setImageBitmap(createBitmap4);
                    showImageActivity.currentBitmap = createBitmap4;
                    // Two half turns back from 0 reach -360 and reset the total to 0.
                    if (showImageActivity.rotationDegrees == -360.0f) {
                        showImageActivity.rotationDegrees = 0.0f;
                        return;
                    }
                    return;
                }
                Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.str_sur_img));
                return;

            case 5:
                // Raw list of content URIs handed to the share helper; it holds at most one entry,
                // the current file.
                final ArrayList arrayList = new ArrayList();
                try {
                    // The FileProvider authority is the app's package name plus .provider, and it
                    // must match a declared provider or getUriForFile throws.
                    String str = showImageActivity.getPackageName() + ".provider";
                    arrayList.add(FileProvider.getUriForFile(showImageActivity, showImageActivity.currentFile, str));
                } catch (Exception e) {
                }
                // If building the URI failed, the exception was swallowed above and the share
                // helper still runs, with an empty list; unlike the edit actions, this branch
                // leaves the popup open.
                g_AppUtils.shareMultipleFile(showImageActivity.context, arrayList);
                AppOpenManagerAds.check_ShowingAd = true;
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_share_click");
                return;

            case 6:
                showImageActivity.popupWindow.dismiss();
                superHackyViewPager viewPager5 = (superHackyViewPager) ShowImageActivity.binding.pager;
                if (showImageActivity.currentBitmap != null) {
                    ImageView imageView5 = (ImageView)viewPager5.findViewWithTag(viewPager5.getCurrentItem()).findViewById(R.id.image);
                    Matrix matrix5 = new Matrix();
                    // A vertical scale of -1 mirrors the picture top to bottom; flips leave
                    // rotationDegrees unchanged.
                    matrix5.postScale(1.0f, -1.0f);
                    if (showImageActivity.currentBitmap == null) {
                        showImageActivity.currentBitmap = BitmapFactory.decodeFile(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                    }
                    Bitmap bitmap9 = showImageActivity.currentBitmap;
                    Bitmap createBitmap7 = Bitmap.createBitmap(bitmap9, 0, 0, bitmap9.getWidth(), showImageActivity.currentBitmap.getHeight(), matrix5, true);
                    imageView5.setImageBitmap(createBitmap7);
                    showImageActivity.currentBitmap = createBitmap7;
                    return;
                }
                Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.str_sur_img));
                return;

            case 7:
                showImageActivity.popupWindow.dismiss();
                superHackyViewPager viewPager6 = (superHackyViewPager) ShowImageActivity.binding.pager;
                if (showImageActivity.currentBitmap != null) {
                    ImageView imageView6 = (ImageView)viewPager6.findViewWithTag(viewPager6.getCurrentItem()).findViewById(R.id.image);
                    Matrix matrix6 = new Matrix();
                    // A horizontal scale of -1 mirrors the picture left to right, so a mark at the
                    // left edge ends at the right edge.
                    matrix6.postScale(-1.0f, 1.0f);
                    if (showImageActivity.currentBitmap == null) {
                        showImageActivity.currentBitmap = BitmapFactory.decodeFile(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                    }
                    Bitmap bitmap11 = showImageActivity.currentBitmap;
                    Bitmap createBitmap6 = Bitmap.createBitmap(bitmap11, 0, 0, bitmap11.getWidth(), showImageActivity.currentBitmap.getHeight(), matrix6, true);
                    imageView6.setImageBitmap(createBitmap6);
                    showImageActivity.currentBitmap = createBitmap6;
                    return;
                }
                Glob.showtoast(showImageActivity.context, showImageActivity.getResources().getString(R.string.str_sur_img));
                return;

            case 8:
                try {
                    // The database lookup and removal use the pager's current item, while the list
                    // removal below uses currentPosition.
                    if (showImageActivity.dbHelper.getFavoriteData((ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaId()))) {
                        showImageActivity.dbHelper.removeFromFavorite((ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaId()));
                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                        ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                        // Only when Glob.fav_click is set does the item also leave mediaList, so
                        // that the pager drops its page; otherwise the list is unchanged.
                        if (Glob.fav_click) {
                            ShowImageActivity.mediaList.remove(showImageActivity.currentPosition);
                        }
                        // With the last item removed there is nothing left to show, so the screen
                        // finishes; the code below still runs in this call but is guarded by the
                        // size check.
                        if (ShowImageActivity.mediaList.size() == 0) {
                            showImageActivity.finish();
                        }
                    }
                    // The range check keeps the re-sync from reading past a shrunken list:
                    // removing the item at position 2 of 3 leaves size 2, so position 2 is
                    // skipped.
                    if (ShowImageActivity.mediaList.size() > 0 && showImageActivity.currentPosition >= 0 && showImageActivity.currentPosition < ShowImageActivity.mediaList.size()) {
                        if (showImageActivity.dbHelper.getFavoriteData(ShowImageActivity.mediaList.get(showImageActivity.currentPosition).getMediaId())) {
                            ShowImageActivity.binding.layoutB.setVisibility(View.VISIBLE);
                            ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.GONE);
                        } else {
                            ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                            ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                        }
                    }
                    // notifyDataSetChanged makes the pager rebuild its pages from mediaList after
                    // a removal.
                    showImageActivity.pagerAdapter.notifyDataSetChanged();
                    return;
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                    return;
                }

            case 9:
                try {
                    // The add happens only when the item is not stored yet, so a repeated click
                    // does not try to insert it a second time.
                    if (!showImageActivity.dbHelper.getFavoriteData((ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaId()))) {
                        showImageActivity.dbHelper.addToFavorite(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()));
                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.GONE);
                        ShowImageActivity.binding.layoutB.setVisibility(View.VISIBLE);
                    }
                    // The layouts are then set from the stored state of the item at
                    // currentPosition, so they show what the database holds even if the add did
                    // not succeed.
                    if (showImageActivity.dbHelper.getFavoriteData((ShowImageActivity.mediaList.get(showImageActivity.currentPosition).getMediaId()))) {
                        ShowImageActivity.binding.layoutB.setVisibility(View.VISIBLE);
                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.GONE);
                    } else {
                        ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                    }
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
                // The analytics event comes after the try block, so it is logged even when a
                // constraint error was caught.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_favbtn_click");
                return;

            case 10:
                Intent intent = new Intent(showImageActivity.context, CropActivity.class);
                // CropActivity receives the pager index under the key posss and the file path
                // under INT_imgPath, both taken from the current pager item.
                intent.putExtra("posss", ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem());
                intent.putExtra(g_Constants.INT_imgPath, (ShowImageActivity.mediaList.get(((superHackyViewPager)ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath()));
                showImageActivity.startActivity(intent);
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "showimg_act_Edit_click");
                return;

            default:
                // Any action code outside 0 to 10 lands here and shows the menu anchored to the
                // clicked view.
                AppOpenManagerAds.check_ShowingAd = true;
                showImageActivity.showMenu(view);
                return;
        }
    }
}
