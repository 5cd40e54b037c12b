/*
 * Updates the activity this listener was built for whenever a pager scrolls or selects a page. The
 * type code, fixed at construction, picks the branch. Each branch casts host to one fixed activity
 * class and writes that activity's position fields, current file and title views. Some branches
 * also read favourite state through the activity's dbHelper or static lists such as
 * ShowImageActivity.mediaList and g_Constants.PRIVATE_IMAGE_LIST. These lists are indexed by the
 * page number, so they must hold an entry for every page the pager can report. Scroll-state
 * changes are ignored.
 */
package com.raldarel.gallery.photomanager;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerShowActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicateActivity;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import java.io.File;

public final class PageChangeListener implements OnPageChangeListener {
    /**
     * Branch selector. 0 is MainActivity, 1 RecyclerShowActivity, 2 ShowImageActivity, 3
     * ShowPrivateImageActivity and 4 WhatsappShowImageActivity; any other value is
     * g_DuplicateActivity. If host is not that class, the casts below throw ClassCastException.
     */
    public final int type;
    /**
     * Activity whose fields and views each callback writes; it is cast in every branch rather than
     * stored per type.
     */
    public final BaseActivity host;

    public PageChangeListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.host = baseActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        boolean favoriteData;
        switch (this.type) {
            case 0:
                // The title follows the page index: 0 shows moments, 1 shows albums, and every
                // higher index, for example 2, shows the video label.
                if (i == 0) {
                    TextView titleText = ((MainContentBinding) ((MainActivity) this.host).mainBinding.content).textRegular;
                    titleText.setText(((MainActivity) this.host).getString(R.string.lbl_moments));
                } else if (i == 1) {
                    TextView titleText2 = ((MainContentBinding) ((MainActivity) this.host).mainBinding.content).textRegular;
                    titleText2.setText(((MainActivity) this.host).getString(R.string.lbl_album));
                } else {
                    TextView titleText3 = ((MainContentBinding) ((MainActivity) this.host).mainBinding.content).textRegular;
                    titleText3.setText(((MainActivity) this.host).getString(R.string.str_video));
                }
                return;
            // Only records the index; file and title updates for this activity happen on
            // selection.
            case 1:
                ((RecyclerShowActivity) this.host).position = i;
                return;
            case 2:
                // Any exception here ends the remaining steps without a report, so updates already
                // made, such as counter, stay in place.
                try {
                    ((ShowImageActivity) this.host).currentBitmap = null;
                    ((ShowImageActivity) this.host).counter = i;
                    // Copies the counter into a static field so code outside this activity can
                    // read the page being viewed.
                    Glob.change_pos = ((ShowImageActivity) this.host).counter;
                    // Looks up whether the media ID of page i is stored as a favourite; this
                    // decides which of the two controls below is shown.
                    favoriteData = ((ShowImageActivity) this.host).dbHelper.getFavoriteData(ShowImageActivity.mediaList.get(i).getMediaId());
                    // Exactly one of the two favourite controls shows at a time.
                    if (favoriteData) {
                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.GONE);
                        ShowImageActivity.binding.layoutB.setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) ShowImageActivity.binding.layoutE).setVisibility(View.VISIBLE);
                        ShowImageActivity.binding.layoutB.setVisibility(View.GONE);
                        // Page numbers shown are one-based, so index 0 in a list of 12 reads "1 of
                        // 12".
                        ShowImageActivity.binding.titleText.setText((i + 1) + " of " + ShowImageActivity.mediaList.size());
                        // In favourites mode, a page that is no longer a favourite moves the pager
                        // on by one. The favourites list is then reloaded from the database and
                        // FavouriteActivity's adapter is told its data changed.
                        if (((ShowImageActivity) this.host).imageType.equals("fav")) {
                            ((superHackyViewPager) ShowImageActivity.binding.pager).setCurrentItem(i + 1);
                            g_Global.FAVOURITE_LIST = ((ShowImageActivity) this.host).dbHelper.getFavoriteFile();
                            FavouriteActivity.favouriteAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception unused) {
                }
                return;
            // The private image viewer needs nothing while scrolling; it updates on selection.
            case 3:
                return;
            // Stores the index so the WhatsApp viewer's actions work on the page under the finger.
            case 4:
                ((WhatsappShowImageActivity) this.host).position = i;
                return;
            default:
                // Only indexes 0 and 1 reach the blocks below, which run the same steps; any
                // higher index returns at once.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    try {
                        try {
                            ((g_DuplicateActivity) this.host).getClass();
                            throw null;
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            return;
                        } catch (ArrayIndexOutOfBoundsException e2) {
                            e2.printStackTrace();
                            return;
                        } catch (ActivityNotFoundException e3) {
                            e3.printStackTrace();
                            return;
                        } catch (Resources.NotFoundException e4) {
                            e4.printStackTrace();
                            return;
                        } catch (NullPointerException e5) {
                            e5.printStackTrace();
                            return;
                        }
                    } catch (StackOverflowError e6) {
                        e6.printStackTrace();
                        return;
                    }
                }
                try {
                    try {
                        ((g_DuplicateActivity) this.host).getClass();
                        throw null;
                    } catch (OutOfMemoryError e7) {
                        e7.printStackTrace();
                        return;
                    } catch (ArrayIndexOutOfBoundsException e8) {
                        e8.printStackTrace();
                        return;
                    } catch (ActivityNotFoundException e9) {
                        e9.printStackTrace();
                        return;
                    } catch (Resources.NotFoundException e10) {
                        e10.printStackTrace();
                        return;
                    } catch (NullPointerException e11) {
                        e11.printStackTrace();
                        return;
                    }
                } catch (StackOverflowError e12) {
                    e12.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                // Leaving a page closes any open selection mode on the timeline. The static field
                // is cleared so later checks see that no mode is open.
                if (TimeLineFragment.actionMode != null) {
                    TimeLineFragment.actionMode.finish();
                    TimeLineFragment.actionMode = null;
                    return;
                }
                return;
            case 1:
                ((RecyclerShowActivity) this.host).position = i;
                RecyclerShowActivity recyclerShowActivity = (RecyclerShowActivity) this.host;
                ((MediaFile) recyclerShowActivity.mediaFiles.get(i)).getName();
                // The file is built from the entry at the stored position, which was just set to
                // i, so both point to the same item.
                recyclerShowActivity.currentFile = new File(((MediaFile) recyclerShowActivity.mediaFiles.get(recyclerShowActivity.position)).getPath());
                // On API 30 (R) and up the name is shown as stored. Below that, the title changes
                // only for names starting with a dot, which is dropped: ".IMG_1.jpg" shows
                // "IMG_1.jpg", while other names leave the previous title on screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ((TextView) RecyclerShowActivity.binding.titleView).setText(((MediaFile) ((RecyclerShowActivity) this.host).mediaFiles.get(((RecyclerShowActivity) this.host).position)).getName());
                } else {
                    String name = ((MediaFile) ((RecyclerShowActivity) this.host).mediaFiles.get(((RecyclerShowActivity) this.host).position)).getName();
                    if (name.startsWith(".")) {
                        ((TextView) RecyclerShowActivity.binding.titleView).setText(name.substring(1));
                    }
                }
                ((MediaFile) ((RecyclerShowActivity) this.host).mediaFiles.get(i)).getPath();
                return;
            case 2:
                ((ShowImageActivity) this.host).currentBitmap = null;
                ((ShowImageActivity) this.host).currentPosition = i;
                ((ShowImageActivity) this.host).currentFile = new File(ShowImageActivity.mediaList.get(i).getMediaPath());
                // One-based counter; for example, index 4 of 10 items reads "5 of 10".
                ShowImageActivity.binding.titleText.setText((i + 1) + " of " + ShowImageActivity.mediaList.size());
                // The media type is read from the pager's current item, not from i. Type 3 hides
                // layoutA; every other type shows it.
                if (ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaType() == 3) {
                    ShowImageActivity.binding.layoutA.setVisibility(View.GONE);
                } else {
                    ShowImageActivity.binding.layoutA.setVisibility(View.VISIBLE);
                }
                ((ShowImageActivity) this.host).dbHelper.getFavoriteData(ShowImageActivity.mediaList.get(((ShowImageActivity) this.host).currentPosition).getMediaId());
                return;
            case 3:
                ((ShowPrivateImageActivity) this.host).currentPosition = i;
                ((ShowPrivateImageActivity) this.host).binding.titleView.setText(new File(g_Constants.PRIVATE_IMAGE_LIST.get(((ShowPrivateImageActivity) this.host).currentPosition).getMediaPath()).getName());
                return;
            case 4:
                ((WhatsappShowImageActivity) this.host).position = i;
                ((WhatsappShowImageActivity) this.host).videoName = ((WhatsappModel) ((WhatsappShowImageActivity) this.host).mediaList.get(i)).getVideo_name();
                WhatsappShowImageActivity whatsappShowImageActivity = (WhatsappShowImageActivity) this.host;
                // The file and video name are both taken from entry i, so later actions on
                // imageFile match the title set below.
                whatsappShowImageActivity.imageFile = new File(((WhatsappModel) whatsappShowImageActivity.mediaList.get(i)).getPath());
                TextView textView = (TextView) ((WhatsappShowImageActivity) this.host).binding.events;
                // The title reads entry position, which was set to i above, so it names the same
                // item.
                textView.setText(((WhatsappModel) ((WhatsappShowImageActivity) this.host).mediaList.get(((WhatsappShowImageActivity) this.host).position)).getVideo_name());
                String path = ((WhatsappModel) ((WhatsappShowImageActivity) this.host).mediaList.get(i)).getPath();
                // The extension test is case-sensitive: "clip.MOV" counts as video but "clip.mov"
                // does not. For non-video entries, the device control shows only if a copy already
                // exists in the download folder. Video entries always hide it after this block.
                if (!path.endsWith(".mp4") && !path.endsWith(".mkv") && !path.endsWith(".wmv") && !path.endsWith(".3gp") && !path.endsWith(".MOV")) {
                    WhatsappShowImageActivity activity = (WhatsappShowImageActivity) this.host;
                    // java.io.File drops the trailing separator, so the path below adds "/" before
                    // the file name. The folder is Downloads/<app name>/WDownload under external
                    // storage.
                    String downloadDir = String.valueOf(new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/WDownload/"));
                    // Only an exact name match in that folder counts as already saved.
                    if (new File(downloadDir + "/" + ((WhatsappModel) activity.mediaList.get(activity.position)).getVideo_name()).exists()) {
                        ((LinearLayout) activity.binding.device).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        ((LinearLayout) activity.binding.device).setVisibility(View.GONE);
                        return;
                    }
                }
                ((LinearLayout) ((WhatsappShowImageActivity) this.host).binding.device).setVisibility(View.GONE);
                return;
            default:
                ((g_DuplicateActivity) this.host).viewPager.setCurrentItem(i);
                // The tab shown picks the list a selection or delete works on: 0 exact, 1 similar.
                DuplicateUtils.storageLocation = i;
                // Selecting any page past index 1 returns right after the two assignments above.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    try {
                        try {
                            ((g_DuplicateActivity) this.host).getClass();
                            throw null;
                        } catch (OutOfMemoryError e18) {
                            e18.printStackTrace();
                            return;
                        } catch (ArrayIndexOutOfBoundsException e19) {
                            e19.printStackTrace();
                            return;
                        } catch (ActivityNotFoundException e20) {
                            e20.printStackTrace();
                            return;
                        } catch (Resources.NotFoundException e21) {
                            e21.printStackTrace();
                            return;
                        } catch (NullPointerException e22) {
                            e22.printStackTrace();
                            return;
                        }
                    } catch (StackOverflowError e23) {
                        e23.printStackTrace();
                        return;
                    }
                }
                try {
                    try {
                        ((g_DuplicateActivity) this.host).getClass();
                        throw null;
                    } catch (OutOfMemoryError e24) {
                        e24.printStackTrace();
                        return;
                    } catch (ArrayIndexOutOfBoundsException e25) {
                        e25.printStackTrace();
                        return;
                    } catch (ActivityNotFoundException e26) {
                        e26.printStackTrace();
                        return;
                    } catch (Resources.NotFoundException e27) {
                        e27.printStackTrace();
                        return;
                    } catch (NullPointerException e28) {
                        e28.printStackTrace();
                        return;
                    }
                } catch (StackOverflowError e29) {
                    e29.printStackTrace();
                    return;
                }
        }
    }
}
