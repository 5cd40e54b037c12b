/*
 * Supplies album rows to a RecyclerView from the static album list g_Constants.superAlbumListNew,
 * with each row's photo count worked out by matching bucket ids against the static
 * g_Constants.PHOTO_ARRAY_LIST. The int given to the constructor fixes the layout for every row: 0
 * inflates the grid binding, and any other value inflates the list layout after checking each of
 * its child views. onBindViewHolder fills in the name, count, storage marker and a Glide
 * thumbnail. It then attaches a folder-open listener and a more-options listener, each carrying
 * the position and a 0 (grid) or 1 (list) flag.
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

import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Holds the constructor's width argument. onCreateViewHolder ignores its own int parameter and
     * reads this field, so all holders from one adapter share one layout.
     */
    public final int viewType;
    /**
     * Shared between methods. countPhotosInBucket replaces it with a fresh iterator before
     * scanning, so the iterator onBindViewHolder assigns just before each call is overwritten at
     * once.
     */
    public Iterator photoIterator;

    public static final ArrayList<superCustomMedia> cachedAlbums = new ArrayList<>();

    public AlbumListAdapter(FragmentActivity fragmentActivity, int width) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.activity = fragmentActivity;
        this.viewType = width;
    }

    /**
     * Scans every photo in PHOTO_ARRAY_LIST and counts those whose bucket id equals albumPath. For
     * example, photos with ids A, B, A and albumPath A give 2. The scan runs once per bound row,
     * so its cost grows with the total number of photos.
     */
    public final int countPhotosInBucket(String albumPath) {

        ArrayList albumlist = null;
        try {
            photoIterator = g_Constants.PHOTO_ARRAY_LIST.iterator();
            albumlist = new ArrayList();
            while (photoIterator.hasNext()) {
                superCustomMedia currentPhoto =
                        (superCustomMedia) photoIterator.next();
                String currentAlbumPath = currentPhoto.getMediaBucketId();
                // A photo with a null bucket id throws here. The catch prints the error, and the
                // count collected so far is returned.
                if (currentAlbumPath.equals(albumPath)) {
                    albumlist.add(currentPhoto);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return albumlist.size();
    }

    /**
     * Uses the same filter as countPhotosInBucket but returns the matching photos in list order.
     * The list is created before the try, so a failure mid-scan returns a partial or empty list
     * rather than null.
     */
    public final ArrayList getPhotosInBucket(String albumPath) {
        ArrayList albumlist = new ArrayList();
        try {
            Iterator iterator = g_Constants.PHOTO_ARRAY_LIST.iterator();

            while (iterator.hasNext()) {
                superCustomMedia currentPhoto = (superCustomMedia) iterator.next();
                String currentAlbumPath = currentPhoto.getMediaBucketId();
                if (currentAlbumPath.equals(albumPath)) {
                    albumlist.add(currentPhoto);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return albumlist;
    }

    @Override
    public final int getItemCount() {
        // Positions passed to onBindViewHolder index into this same list, so it must not shrink
        // between the count and the bind.
        return g_Constants.superAlbumListNew.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;



        Context context = activity;
        // The theme preference is read again on every bind, with "system_theme" when nothing is
        // stored. The value is written to static Glob.savedTheme, which other code can see.
        SharedPreferences prefrence = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE);
       Glob.savedTheme = prefrence.getString("theme_value", "system_theme");

        // The binding type was fixed in onCreateViewHolder by viewType: the grid binding when it
        // is 0, the list binding otherwise.
        if (albumViewHolder.binding instanceof AlbumItemBinding) {
            boolean sdCard;
            AlbumItemBinding binding = (AlbumItemBinding) albumViewHolder.binding;
            try {
                binding.videoImage.setVisibility(View.GONE);



                // A path under the primary external storage root sets the flag and hides the
                // storage icon. For example, "/storage/emulated/0/DCIM/a.jpg" under root
                // "/storage/emulated/0" hides it, while a path on another volume shows it.
                if (g_Constants.superAlbumListNew.get(position).getMediaPath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    sdCard = true;
                } else {
                    sdCard = false;
                }

                if (sdCard) {
                    binding.sdCardImage.setVisibility(View.GONE);
                } else {
                    binding.sdCardImage.setVisibility(View.VISIBLE);
                }


                // The bucket name is treated as a path and only its last segment is shown, so
                // "/storage/emulated/0/DCIM/Camera" shows "Camera". When the name is null, the
                // name and count keep whatever the recycled view last showed.
                if (g_Constants.superAlbumListNew.get(position).getMediaBucketName() != null) {
                    File file = new File(g_Constants.superAlbumListNew.get(position).getMediaBucketName());

                    // This holds for every grid holder created here, because the grid binding is
                    // only made when viewType is 0.
                    if (viewType == 0) {
                        binding.albumName.setText(file.getName());
                        photoIterator = g_Constants.PHOTO_ARRAY_LIST.iterator();
                        // The count is joined to the suffix " item", so 3 matching photos display
                        // "3 item".
                        binding.countText.setText((countPhotosInBucket(g_Constants.superAlbumListNew.get(position).getMediaBucketId()) + " item"));
                    }
                }

                // The thumbnail is only loaded when the fields above were set without error
                try {
                    // Center-crop options with the shared cache strategy are built fresh on each
                    // bind.
                    RequestOptionsBase options = new CenterCropOptions();
                    options.cacheStrategy(RequestConfigHolder.CACHE_STRATEGY);

                    // The theme only chooses the placeholder drawable: light uses img_placeholder,
                    // dark uses img_placeholder_dark, and any other value follows the system night
                    // mode below.
                    if (Glob.savedTheme.equals("light_theme")) {


                        // Passing the application context makes Glide tie the request to the
                        // application lifecycle rather than to the activity's.
                        com.bumptech.glide.Glide.with(context.getApplicationContext())
                                .load(g_Constants.superAlbumListNew.get(position).getMediaPath()).apply(options)
                                .placeholder(R.drawable.img_placeholder)
                                .into(binding.albumImage);
                    } else if (Glob.savedTheme.equals("dark_theme")) {

                        com.bumptech.glide.Glide.with(context.getApplicationContext())
                                .load(g_Constants.superAlbumListNew.get(position).getMediaPath()).apply(options)
                                .placeholder(R.drawable.img_placeholder_dark).into(binding.albumImage);
                    }


                    else {
                        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, which
                        // equal UI_MODE_NIGHT_YES when the system is in dark mode.
                        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                            com.bumptech.glide.Glide.with(context.getApplicationContext())
                                    .load(g_Constants.superAlbumListNew.get(position).getMediaPath()).apply(options)
                                    .placeholder(R.drawable.img_placeholder_dark).into(binding.albumImage);
                        } else {
                            com.bumptech.glide.Glide.with(context.getApplicationContext())
                                    .load(g_Constants.superAlbumListNew.get(position).getMediaPath()).apply(options)
                                    .placeholder(R.drawable.img_placeholder).into(binding.albumImage);
                        }

                    }




                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            // The listeners are attached after the try blocks, so they are set even when filling
            // the fields failed. The flag 0 marks a grid row, and the position is captured at bind
            // time.
            binding.mainLayout.setOnClickListener(new FolderOpenClickListener(this, position, 0));
            binding.moreImage.setOnClickListener(new AdapterHolder(this, binding, position, 0));


        } else if (albumViewHolder.binding instanceof AlbumListItemBinding) {
            boolean sdCard;
            AlbumListItemBinding binding = (AlbumListItemBinding) albumViewHolder.binding;

            try {
                binding.videoImage.setVisibility(View.GONE);

                if (g_Constants.superAlbumListNew.get(position).getMediaPath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    sdCard = true;
                } else {
                    sdCard = false;
                }

                if (sdCard) {
                    binding.sdCardImage.setVisibility(View.GONE);
                } else {
                    binding.sdCardImage.setVisibility(View.VISIBLE);
                }


                // Unlike the grid branch, the list branch sets the name and count without checking
                // viewType, and uses the plural suffix, so 3 photos display "3 items".
                if (g_Constants.superAlbumListNew.get(position).getMediaBucketName() != null) {
                    File file = new File(g_Constants.superAlbumListNew.get(position).getMediaBucketName());
                    binding.albumName.setText(file.getName());
                    photoIterator = g_Constants.PHOTO_ARRAY_LIST.iterator();
                    int countPhotosInBucket = countPhotosInBucket(g_Constants.superAlbumListNew.get(position).getMediaBucketId());
                    binding.countText.setText(countPhotosInBucket + " items");
                }

                try {
                    RequestOptionsBase options = new CenterCropOptions();
                    options.cacheStrategy(RequestConfigHolder.CACHE_STRATEGY);

                    // The list row always uses the light placeholder, whatever theme was read
                    // above.
                    com.bumptech.glide.Glide.with(context.getApplicationContext())
                            .load(g_Constants.superAlbumListNew.get(position).getMediaPath()).apply(options)
                            .placeholder(R.drawable.img_placeholder).into(binding.albumImage);

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            // The flag 1 marks a list row for both listeners.
            binding.mainLayout.setOnClickListener(new FolderOpenClickListener(this, position, 1));
            binding.moreImage.setOnClickListener(new AdapterHolder(this, binding, position, 1));

        }


    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Grid rows use the binding's own inflate. Other values inflate the list layout by hand so
        // each child can be checked.
        if (this.viewType == 0) {
            return new AlbumViewHolder(AlbumItemBinding.inflate(layoutInflater, parent));
        }

        // List rows: look up each required child view and report the first one missing
        View view = layoutInflater.inflate(R.layout.item_adapter_album_list, parent, false);
        // missingId is advanced just before each lookup, so when a lookup returns null it still
        // names the view that was not found.
        int missingId = R.id.imgAlbum;
        superSquareImageView albumImage = (superSquareImageView) ViewFinder.findChildViewById(R.id.imgAlbum, view);
        if (albumImage != null) {
            missingId = R.id.imgMore;
            ImageView moreImage = (ImageView) ViewFinder.findChildViewById(R.id.imgMore, view);
            if (moreImage != null) {
                missingId = R.id.img_sd_card;
                ImageView sdCardImage = (ImageView) ViewFinder.findChildViewById(R.id.img_sd_card, view);
                if (sdCardImage != null) {
                    missingId = R.id.imgVideo;
                    ImageView videoImage = (ImageView) ViewFinder.findChildViewById(R.id.imgVideo, view);
                    if (videoImage != null) {
                        missingId = R.id.llMain;
                        RelativeLayout mainLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.llMain, view);
                        if (mainLayout != null) {
                            missingId = R.id.txtAlbum;
                            TextView albumName = (TextView) ViewFinder.findChildViewById(R.id.txtAlbum, view);
                            if (albumName != null) {
                                missingId = R.id.txtCount;
                                TextView countText = (TextView) ViewFinder.findChildViewById(R.id.txtCount, view);
                                if (countText != null) {
                                    // The inflated root is cast to LinearLayout, so the list
                                    // layout's root must be one.
                                    AlbumListItemBinding binding = new AlbumListItemBinding((LinearLayout) view, albumImage,
                                            moreImage, sdCardImage, videoImage, mainLayout, albumName, countText);
                                    return new AlbumViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/entry" name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
