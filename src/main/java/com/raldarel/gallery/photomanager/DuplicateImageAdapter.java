/*
 * Adapts the MediaItem rows of one duplicate group to a list, each row showing a thumbnail loaded
 * through PhotoImageLoader, a size label and a checkbox mirroring item.selected. getItem returns
 * the position itself, not the item, so listeners look the item up in items by index. Each bind
 * attaches an ItemClickHandler (code 3) to the thumbnail and a DuplicateCheckedChangeListener that
 * gets this adapter and the row's holder.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public final class DuplicateImageAdapter extends ArrayAdapter {
    public final Activity activity;
    public final Context context;
    public final DuplicateSelectionListener helper;
    public final PhotoImageLoader imageLoader;
    public final LayoutInflater inflater;
    public final ImageOptions loaderOptions;
    public final CheckBox selectAllBox;
    public final List dataList;
    public final int mode;

    /**
     * Last size reported by getCount.
     */
    public int count;
    /**
     * Replaced in the constructor by the list handed to super, so this field and ArrayAdapter
     * refer to the same list.
     */
    public List items = new ArrayList();

    public DuplicateImageAdapter(DuplicateAdapter owner, int mode, List dataList, DuplicateSelectionListener helper, Context context, Activity act, List items, CheckBox selectAllBox, PhotoImageLoader imageLoader, ImageOptions loaderOptions) {
        super(context, 0, items);
        this.owner = owner;
        this.context = context;
        this.activity = act;
        this.dataList = dataList;
        this.mode = mode;
        this.helper = helper;
        this.imageLoader = imageLoader;
        this.loaderOptions = loaderOptions;
        this.items = items;
        this.selectAllBox = selectAllBox;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        // Also stores the size into count as a side effect.
        return count = items.size();
    }

    public final Object getItem(int position) {
        // Boxed position, not the MediaItem at that position.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final DuplicateAdapter owner;

    /**
     * Rows are recycled: when convertView is reused, its size label and checkbox tag are set for
     * the item now at this position.
     */
    public final View getView(final int position, View convertView, ViewGroup parent) {
        DuplicateViewHolder holder;
        final View view;
        final MediaItem item = (MediaItem) items.get(position);

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_duplicate, parent, false);
            holder = new DuplicateViewHolder(view);
            // dateAdded holds the file length in bytes (the scan task stores it there), which
            // formatSize turns into the size label.
            final long f = item.dateAdded;
            String formattedSize = DuplicateUtils.formatSize(f);
            holder.sizeText.setText(formattedSize);
            final CheckBox checkBox = holder.checkBox;
            if (item.selected) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // The tag carries the current position so the checked-change listener can find its
            // item.
            checkBox.setTag(Integer.valueOf(position));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DuplicateViewHolder) view.getTag();
            holder.sizeText.setText(DuplicateUtils.formatSize(item.dateAdded));
            holder.checkBox.setTag(Integer.valueOf(position));
        }

        // A new listener is set on every bind, replacing the one left from the view's previous
        // position.
        holder.imageView.setOnClickListener(new ItemClickHandler(position, 3, this));

        // Attached before setChecked below; CompoundButton calls the listener when the state
        // changes, so binding a recycled row whose state differs fires it.
        holder.checkBox.setOnCheckedChangeListener(new DuplicateCheckedChangeListener(this, holder));

        if (holder.imageView != null) {

            final MediaItem mediaItem = (MediaItem) items.get(position);
            String stringBuilder = "file://" + Uri.decode(mediaItem.path.trim());

            try {
                if (stringBuilder != null) {
                    imageLoader.displayImage(stringBuilder, holder.imageView, loaderOptions);
                } else {
                    final ImageView imageView = holder.imageView;
                    final Resources resources = imageView.getContext().getResources();
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.img_placeholder));
                }
            } catch (final Resources.NotFoundException ignored) {
            }
            final CheckBox checkBox = holder.checkBox;
            // Applied on every bind, so a recycled row always shows the selection of the item now
            // at this position.
            checkBox.setChecked(Boolean.valueOf(mediaItem.selected));
        }
        return view;
    }
}
