/*
 * Feeds a grid of square thumbnails for one of three screens, chosen by the constructor used, and
 * tracks which cells the user has picked. The item count and each cell's image come from the
 * private screen's selectedItems list, the shared RECENT_IMAGES list or the shared VIDEO_LIST,
 * read fresh on every call, so the adapter holds no copy of the data. Selection needs a fixed
 * order: enterSelectionMode sizes the flag array and creates the position map, setItemSelected
 * then updates flags, map and selectedMedia and redraws, and clearSelection empties the map and
 * media list. getView shows the selected overlay only while the owning activity's actionMode is
 * non-null.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentUris;
import android.content.Context;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.superwidget.superSquareFrameLayout;
import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.util.ArrayList;

public final class AlbumAdapter extends BaseAdapter {
    /**
     * One flag per adapter position. It stays null until enterSelectionMode sizes it to the current
     * list length, so it must be rebuilt whenever that length changes.
     */
    public boolean[] selectionStates;
    public final Context context;
    /**
     * Holds the media objects picked through setItemSelected, in pick order; selecting a position
     * twice adds its item twice, while deselecting removes only one equal entry.
     */
    public final ArrayList selectedMedia = new ArrayList<>();
    /**
     * Maps picked positions to true; it is null until enterSelectionMode runs, and both
     * setItemSelected and clearSelection rely on it existing.
     */
    public SparseBooleanArray selectedPositions;
    // 0 = private screen, 1 = recent images, anything else = video list
    public final int mode;
    /**
     * The same object as context in every constructor; getCount, getView and the selection methods
     * cast it back to the activity class that matches mode, so mode and activity type must stay
     * paired.
     */
    public final BaseActivity activity;

    /**
     * Mode 0 reads the activity's selectedItems list, which getCount treats as empty when null.
     */
    public AlbumAdapter(PrivateScreenActivity activity, PrivateScreenActivity context) {
        this.mode = 0;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Mode 1 reads the shared RECENT_IMAGES list.
     */
    public AlbumAdapter(RecentActivity activity, RecentActivity context) {
        this.mode = 1;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Mode 2 reads the shared VIDEO_LIST, which getCount reads with no null check, so the list
     * must exist before the grid asks for a count.
     */
    public AlbumAdapter(VideoItemActivity activity, VideoItemActivity context) {
        this.mode = 2;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list in modes 0 and 1 counts as empty: RECENT_IMAGES being null gives 0 cells.
        switch (this.mode) {
            case 0:
                ArrayList arrayList = ((PrivateScreenActivity) this.activity).selectedItems;
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            case 1:
                ArrayList arrayList2 = g_Constants.RECENT_IMAGES;
                if (arrayList2 != null) {
                    return arrayList2.size();
                }
                return 0;
            default:
                return g_Constants.VIDEO_LIST.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        // Every mode returns the boxed position rather than the media object, so callers must look
        // the item up in the backing list themselves.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(i);
            case 1:
                return Integer.valueOf(i);
            default:
                return Integer.valueOf(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids shift whenever the backing list changes order or
        // length.
        switch (this.mode) {
            case 0:
                return (long) i;
            case 1:
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        // Reuses the passed view when given, otherwise inflates a layout and stores a holder in
        // its tag; then, only when the backing list is non-empty, sets the overlay and video icon
        // and starts a Glide load into the thumbnail. Recycled views always carry the holder type
        // of this adapter's mode, since one adapter serves a single mode.
        switch (this.mode) {
            case 0:
                if (view == null) {
                    // Inflated against the parent without attaching, so the grid's layout params
                    // apply to the cell.
                    view2 = LayoutInflater.from(this.context).inflate(R.layout.adapter_private, viewGroup, false);
                    ImageView videoIcon = (ImageView) ViewFinder.findChildViewById(R.id.imgVideo, view2);
                    if (videoIcon == null) {
                        // A missing child fails at once with its resource name, for example naming
                        // imgVideo, instead of failing later during binding.
                        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.imgVideo)));
                    }
                    superSquareImageView thumbnail = (superSquareImageView) ViewFinder.findChildViewById(R.id.imgView, view2);
                    if (thumbnail == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.imgView)));
                    }
                    RelativeLayout selectedOverlay = (RelativeLayout) ViewFinder.findChildViewById(R.id.llSelected, view2);
                    if (selectedOverlay == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.llSelected)));
                    }
                    // The layout's root must be a superSquareFrameLayout or this cast throws
                    // ClassCastException.
                    superSquareFrameLayout superSquarFrameLayout = (superSquareFrameLayout) view2;
                    PrivateViewHolder privateViewHolder = new PrivateViewHolder(superSquarFrameLayout, videoIcon, thumbnail, selectedOverlay);
                    view2.setTag(privateViewHolder);
                } else {
                    view2 = view;
                }
                PrivateViewHolder privateViewHolder2 = (PrivateViewHolder) view2.getTag();
                // Fetched before the size check, so i must lie within selectedItems.
                superCustomMediaPrivate superCustomMediaPrivate = ((PrivateScreenActivity) this.activity).selectedItems.get(i);
                if (((PrivateScreenActivity) this.activity).selectedItems.size() > 0) {
                    if (((PrivateScreenActivity) this.activity).actionMode == null) {
                        privateViewHolder2.selectedOverlay.setVisibility(View.GONE);
                    } else if (this.selectionStates[i]) {
                        privateViewHolder2.selectedOverlay.setVisibility(View.VISIBLE);
                    } else {
                        privateViewHolder2.selectedOverlay.setVisibility(View.GONE);
                    }
                    String mediaPath = superCustomMediaPrivate.getMediaPath();
                    // The suffix test is case-sensitive: a path ending in .MOV counts as video,
                    // while one ending in .mov or .MP4 takes the image branch.
                    if (mediaPath.endsWith(".mp4") || mediaPath.endsWith(".mkv") || mediaPath.endsWith(".wmv") || mediaPath.endsWith(".3gp") || mediaPath.endsWith(".MOV")) {
                        privateViewHolder2.videoIcon.setVisibility(View.VISIBLE);
                        // Both branches load getMediaNewPath rather than getMediaPath, scaled to
                        // 300 by 300; only the placeholder and the icon differ.
                        com.bumptech.glide.Glide.with(this.context).load(superCustomMediaPrivate.getMediaNewPath()).placeholder(R.drawable.video_placeholder).override(300, 300).into(privateViewHolder2.thumbnail);
                    } else {
                        privateViewHolder2.videoIcon.setVisibility(View.GONE);
                        com.bumptech.glide.Glide.with(this.context).load(superCustomMediaPrivate.getMediaNewPath()).placeholder(R.drawable.img_placeholder).override(300, 300).into(privateViewHolder2.thumbnail);
                    }
                }
                return view2;
            case 1:
                if (view == null) {
                    // Inflated with no parent, so the layout root's own layout params are not
                    // applied to the cell.
                    view = LayoutInflater.from(this.context).inflate(R.layout.adapter_album_item, (ViewGroup) null);
                    AlbumItemViewHolder albumItemViewHolder = new AlbumItemViewHolder();
                    albumItemViewHolder.imageView = (ImageView) view.findViewById(R.id.imgView);
                    albumItemViewHolder.videoIcon = (ImageView) view.findViewById(R.id.imgVideo);
                    albumItemViewHolder.selectedLayout = (RelativeLayout) view.findViewById(R.id.llSelected);
                    view.setTag(albumItemViewHolder);
                }
                AlbumItemViewHolder albumItemViewHolder2 = (AlbumItemViewHolder) view.getTag();
                if (g_Constants.RECENT_IMAGES.size() > 0) {
                    if (((RecentActivity) this.activity).actionMode == null) {
                        albumItemViewHolder2.selectedLayout.setVisibility(View.GONE);
                    } else {
                        // When selectionStates is still null the overlay keeps whatever visibility
                        // the recycled view already had.
                        boolean[] states = this.selectionStates;
                        if (states != null) {
                            if (states[i]) {
                                albumItemViewHolder2.selectedLayout.setVisibility(View.VISIBLE);
                            } else {
                                albumItemViewHolder2.selectedLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    try {
                        // Media type 3 turns the icon on; both branches load getMediaPath at 250
                        // by 250 with the same placeholder. Any exception from the lookup or the
                        // load is swallowed, leaving the cell as it was.
                        if (g_Constants.RECENT_IMAGES.get(i).getMediaType() == 3) {
                            albumItemViewHolder2.videoIcon.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(this.context).load(g_Constants.RECENT_IMAGES.get(i).getMediaPath()).placeholder(R.drawable.img_placeholder).override(250, 250).into(albumItemViewHolder2.imageView);
                        } else {
                            albumItemViewHolder2.videoIcon.setVisibility(View.GONE);
                            com.bumptech.glide.Glide.with(this.context).load(g_Constants.RECENT_IMAGES.get(i).getMediaPath()).placeholder(R.drawable.img_placeholder).override(250, 250).into(albumItemViewHolder2.imageView);
                        }
                    } catch (Exception unused) {
                    }
                }
                return view;
            default:
                if (view == null) {
                    // Inflated from the activity's self field rather than from context.
                    view = LayoutInflater.from(((VideoItemActivity) this.activity).self).inflate(R.layout.adapter_album_item, (ViewGroup) null);
                    GalleryViewHolder2 galleryViewHolder2 = new GalleryViewHolder2();
                    // The video's image goes into imgView, and the imgVideo icon is always shown.
                    galleryViewHolder2.thumbnail = (ImageView) view.findViewById(R.id.imgView);
                    galleryViewHolder2.videoIcon = (ImageView) view.findViewById(R.id.imgVideo);
                    galleryViewHolder2.selectedOverlay = (RelativeLayout) view.findViewById(R.id.llSelected);
                    view.setTag(galleryViewHolder2);
                }
                GalleryViewHolder2 galleryViewHolder22 = (GalleryViewHolder2) view.getTag();
                if (g_Constants.VIDEO_LIST.size() > 0) {
                    if (((VideoItemActivity) this.activity).actionMode == null) {
                        galleryViewHolder22.selectedOverlay.setVisibility(View.GONE);
                    } else if (this.selectionStates[i]) {
                        galleryViewHolder22.selectedOverlay.setVisibility(View.VISIBLE);
                    } else {
                        galleryViewHolder22.selectedOverlay.setVisibility(View.GONE);
                    }
                    galleryViewHolder22.videoIcon.setVisibility(View.VISIBLE);
                    // Loads by MediaStore id, not by path: the item's media id is appended to the
                    // external video content URI, so id 42 becomes that URI ending in /42, and
                    // DEFAULT_OPTIONS is applied before the placeholder and centre crop.
                    com.bumptech.glide.Glide.with(this.context).load(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (long) g_Constants.VIDEO_LIST.get(i).getMediaId())).apply(RequestConfigHolder.DEFAULT_OPTIONS).placeholder(R.drawable.img_placeholder).centerCrop().into(galleryViewHolder22.thumbnail);
                }
                return view;
        }
    }

    /**
     * Updates the flag, position map and media list for position i, then redraws. enterSelectionMode
     * must have run first, and i must lie within the current list.
     */
    public final void setItemSelected(int i, boolean z) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                this.selectionStates[i] = z;
                // The flag drives the overlay, the map records the position and selectedMedia
                // keeps the object; removal works by equality, so the first equal element is the
                // one dropped.
                if (z) {
                    this.selectedPositions.put(i, z);
                    this.selectedMedia.add(((PrivateScreenActivity) baseActivity).selectedItems.get(i));
                } else {
                    this.selectedPositions.delete(i);
                    this.selectedMedia.remove(((PrivateScreenActivity) baseActivity).selectedItems.get(i));
                }
                // Redrawing makes the overlay follow the new flag.
                notifyDataSetChanged();
                return;
            case 1:
                this.selectionStates[i] = z;
                if (z) {
                    this.selectedPositions.put(i, z);
                    this.selectedMedia.add(g_Constants.RECENT_IMAGES.get(i));
                } else {
                    this.selectedPositions.delete(i);
                    this.selectedMedia.remove(g_Constants.RECENT_IMAGES.get(i));
                }
                notifyDataSetChanged();
                return;
            default:
                this.selectionStates[i] = z;
                if (z) {
                    this.selectedPositions.put(i, z);
                    this.selectedMedia.add(g_Constants.VIDEO_LIST.get(i));
                } else {
                    this.selectedPositions.delete(i);
                    this.selectedMedia.remove(g_Constants.VIDEO_LIST.get(i));
                }
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Allocates a fresh all-false flag array sized to the current list and an empty position map;
     * calling it again drops earlier flags and positions but leaves selectedMedia untouched. With
     * 12 items, setItemSelected accepts positions 0 to 11.
     */
    public final void enterSelectionMode() {
        switch (this.mode) {
            case 0:
                // selectedItems must be non-null here, unlike in getCount.
                this.selectionStates = new boolean[((PrivateScreenActivity) this.activity).selectedItems.size()];
                this.selectedPositions = new SparseBooleanArray();
                return;
            case 1:
                this.selectionStates = new boolean[g_Constants.RECENT_IMAGES.size()];
                this.selectedPositions = new SparseBooleanArray();
                return;
            default:
                this.selectionStates = new boolean[g_Constants.VIDEO_LIST.size()];
                this.selectedPositions = new SparseBooleanArray();
                return;
        }
    }

    /**
     * Empties selectedMedia and the position map, then redraws; selectionStates is not touched, so
     * its flags remain until enterSelectionMode replaces the array, and selectedPositions must
     * already exist.
     */
    public final void clearSelection() {
        switch (this.mode) {
            case 0:
                this.selectedMedia.clear();
                this.selectedPositions.clear();
                notifyDataSetChanged();
                return;
            case 1:
                this.selectedMedia.clear();
                this.selectedPositions.clear();
                notifyDataSetChanged();
                return;
            default:
                this.selectedMedia.clear();
                this.selectedPositions.clear();
                notifyDataSetChanged();
                return;
        }
    }
}
