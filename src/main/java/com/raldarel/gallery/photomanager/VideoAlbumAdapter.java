/*
 * RecyclerView adapter that shows one row per entry of g_Constants.VideoList. Each row uses one of
 * two layouts, chosen by the viewType given at construction. A row shows the bucket's folder name
 * and a count of VIDEO_ALBUM_LIST entries with the same bucket id. It also shows an SD-card marker
 * when the media path lies outside primary external storage, plus a Glide thumbnail. Clicks on the
 * row and on its more icon go to VideoFolderOpenClickListener and AdapterHolder, with a different
 * mode number for each layout.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class VideoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final ArrayList<superCustomMedia> videoList = new ArrayList<>();
    public final Activity activity;
    /**
     * Reassigned by every countAlbumItems call, so it reflects only the latest scan.
     */
    public Iterator iterator;
    /**
     * Zero selects the AlbumItemBinding layout and any other value selects adapter_album_list2.
     * This field, not the viewType parameter of onCreateViewHolder, decides the layout.
     */
    public final int viewType;



    public VideoAlbumAdapter(FragmentActivity activity, int viewType) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        this.activity = activity;
        this.viewType = viewType;
    }

    /**
     * Collects the entries whose bucket id equals the argument and returns how many there are;
     * three entries with id "42" give 3. An exception during the scan, such as a null bucket id,
     * is printed, and the count found up to that point is returned.
     */
    public int countAlbumItems(String type) {
        ArrayList<superCustomMedia> bucketItems = null;
        try {
            iterator = g_Constants.VIDEO_ALBUM_LIST.iterator();
            bucketItems = new ArrayList<>();
            while (iterator.hasNext()) {
                superCustomMedia media = (superCustomMedia) iterator.next();
                if (media.getMediaBucketId().equals(type)) {
                    bucketItems.add(media);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bucketItems.size();
    }

    /**
     * Applies the same bucket-id filter as countAlbumItems but returns the matching items; if the
     * scan fails partway, it returns the matches found before the failure.
     */
    public ArrayList getItemsByBucket(String type) {
        ArrayList<superCustomMedia> arrayList = new ArrayList<>();
        try {
            for (superCustomMedia str : g_Constants.VIDEO_ALBUM_LIST) {
                if (str.getMediaBucketId().equals(type)) {
                    arrayList.add(str);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A non-zero viewType builds the list layout by hand, looking up each required child in
        // turn.
        if (this.viewType != 0) {
            View view = inflater.inflate(R.layout.adapter_album_list2, parent, false);
            // id of the first required child that could not be found
            int missingId = R.id.imgAlbum;
            superSquareImageView thumbnail = (superSquareImageView) ViewFinder.findChildViewById(R.id.imgAlbum, view);
            if (thumbnail != null) {
                // missingId moves forward before each lookup, so a failure names the first child
                // not found; for example, a layout without imgVideo reports imgVideo.
                missingId = R.id.imgMore;
                ImageView moreImage = (ImageView) ViewFinder.findChildViewById(R.id.imgMore, view);
                if (moreImage != null) {
                    missingId = R.id.img_sd_card;
                    ImageView sdCardImage = (ImageView) ViewFinder.findChildViewById(R.id.img_sd_card, view);
                    if (sdCardImage != null) {
                        missingId = R.id.imgVideo;
                        // imgVideo and llMain are only checked for presence; the holder does not
                        // keep them.
                        if ((ImageView) ViewFinder.findChildViewById(R.id.imgVideo, view) != null) {
                            missingId = R.id.llMain;
                            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.llMain, view) != null) {
                                missingId = R.id.txtAlbum;
                                TextView albumText = (TextView) ViewFinder.findChildViewById(R.id.txtAlbum, view);
                                if (albumText != null) {
                                    missingId = R.id.txtCount;
                                    TextView countText = (TextView) ViewFinder.findChildViewById(R.id.txtCount, view);
                                    if (countText != null) {
                                        // The cast requires the root of adapter_album_list2 to be
                                        // a LinearLayout.
                                        ItemViewHolder binding = new ItemViewHolder((LinearLayout) view, thumbnail,
                                                moreImage, sdCardImage, albumText, countText);
                                        return new AlbumViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, so a broken layout fails as soon as a row
            // is created.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A zero viewType leaves inflation and child lookup to AlbumItemBinding.
        AlbumItemBinding binding = AlbumItemBinding.inflate(inflater, parent);
        return new AlbumViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exception e;

        // This cast holds because onCreateViewHolder only ever returns AlbumViewHolder.
        AlbumViewHolder newholder = (AlbumViewHolder) holder;

        // The theme preference is reread on every bind, defaulting to system_theme. It is copied
        // into the shared Glob.savedTheme, which picks the placeholder below.
        SharedPreferences prefs = activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE);
        String savedTheme = prefs.getString("theme_value", "system_theme");
        Glob.savedTheme = savedTheme;
        // The binding type follows viewType: AlbumItemBinding for 0 and ItemViewHolder otherwise.
        if (newholder.binding instanceof AlbumItemBinding) {
            AlbumItemBinding binding = (AlbumItemBinding) newholder.binding;


            try {

                File f = Environment.getExternalStorageDirectory();
                String path = f.getAbsolutePath();
                String sd = g_Constants.VideoList.get(position).getMediaPath();
                // A media path under the primary external storage root hides the SD-card icon; any
                // other path, such as one on a removable volume, shows it.
                if (sd.startsWith(path)) {
                    binding.sdCardImage.setVisibility(View.GONE);
                } else {
                    binding.sdCardImage.setVisibility(View.VISIBLE);
                }
                if (g_Constants.VideoList.get(position).getMediaBucketName() != null) {
                    String result = new File(g_Constants.VideoList.get(position).getMediaBucketName()).getName();

                    if (viewType == 0) {
                        binding.albumName.setText(result);
                        this.iterator = g_Constants.VIDEO_ALBUM_LIST.iterator();

                        String bucketId = g_Constants.VideoList.get(position).getMediaBucketId();

                        // Each bind does a full scan of VIDEO_ALBUM_LIST, so binding cost grows
                        // with the total number of videos.
                        int cc = countAlbumItems(bucketId);
                        // Example: 12 matching entries show as "12 videos"; one entry still reads
                        // "1 videos".
                        binding.countText.setText(cc + " videos");
                    }

                }

            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                try {
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e = e4;
                    return;
                }
            }
            try {
                // Center-crop options are combined with the shared default request config before
                // each load.
                RequestOptionsBase options = new CenterCropOptions();
                options.apply(RequestConfigHolder.defaultConfig);
                // An explicit light or dark preference picks the placeholder directly. Otherwise
                // the system night-mode flag decides, so system_theme follows the device setting.
                if (Glob.savedTheme.equals("light_theme")) {
                    Glide.with(activity.getApplicationContext()).load(g_Constants.VideoList.get(position).getMediaPath()).apply(options).placeholder(R.drawable.video_placeholder).into(binding.albumImage);
                } else if (Glob.savedTheme.equals("dark_theme")) {
                    Glide.with(activity.getApplicationContext()).load(g_Constants.VideoList.get(position).getMediaPath()).apply(options).placeholder(R.drawable.video_placeholder_dark).into(binding.albumImage);
                } else if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    Glide.with(activity.getApplicationContext()).load(g_Constants.VideoList.get(position).getMediaPath()).apply(options).placeholder(R.drawable.video_placeholder_dark).into(binding.albumImage);
                } else {
                    Glide.with(activity.getApplicationContext()).load(g_Constants.VideoList.get(position).getMediaPath()).apply(options).placeholder(R.drawable.video_placeholder).into(binding.albumImage);

                }


            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // AdapterHolder gets mode 3 here and 4 in the other branch, and
            // VideoFolderOpenClickListener gets 0 here and 1 there, so the shared listeners can
            // tell the two layouts apart.
            binding.moreImage.setOnClickListener(new AdapterHolder(this, binding, position, 3));

            newholder.itemView.setOnClickListener(new VideoFolderOpenClickListener(this, position, 0));

        } else if (newholder.binding instanceof ItemViewHolder) {
            ItemViewHolder binding = (ItemViewHolder) newholder.binding;
            try {
                File f = Environment.getExternalStorageDirectory();
                String path = f.getAbsolutePath();
                String sd = g_Constants.VideoList.get(position).getMediaPath();
                if (sd.startsWith(path)) {
                    binding.sdCardImage.setVisibility(View.GONE);
                } else {
                    binding.sdCardImage.setVisibility(View.VISIBLE);
                }
                if (g_Constants.VideoList.get(position).getMediaBucketName() != null) {
                    String result = new File(g_Constants.VideoList.get(position).getMediaBucketName()).getName();

                    this.iterator = g_Constants.VIDEO_ALBUM_LIST.iterator();


                    String bucketId = g_Constants.VideoList.get(position).getMediaBucketId();

                    int cc = countAlbumItems(bucketId);

                    // In this branch, name and count are set without the viewType check used in
                    // the other branch.
                    binding.albumText.setText(result);
                    binding.countText.setText(cc + " videos");

                }

            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                try {
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e = e4;
                    return;
                }
            }
            try {
                RequestOptionsBase centerCropOptions = new CenterCropOptions();
                centerCropOptions.apply(RequestConfigHolder.defaultConfig);
                // This layout always uses the light placeholder whatever the theme, and it limits
                // the load to 200x200 pixels.
                Glide.with(activity.getApplicationContext()).load(g_Constants.VideoList.get(position).getMediaPath()).apply(centerCropOptions).placeholder(R.drawable.video_placeholder).override(200, 200).into(binding.thumbnail);

            } catch (Exception ee) {
                ee.printStackTrace();
            }
            binding.moreImage.setOnClickListener(new AdapterHolder(this, binding, position, 4));


            newholder.itemView.setOnClickListener(new VideoFolderOpenClickListener(this, position, 1));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows VideoList while the counts come from VIDEO_ALBUM_LIST, so both
        // shared lists must be filled before binding. RecyclerView sees changes to VideoList only
        // after a notify call.
        return g_Constants.VideoList.size();
    }


}
