/*
 * Recycler adapter that shows g_Constants.superSectionList as dated sections, each a full-width
 * header row followed by that section's media thumbnails. getItemCount rebuilds the sectionHeaders
 * map from header position to section index. getItemViewType, resolveSection and onBindViewHolder
 * read that map, so they see the layout from the last count. Item rows are bound with Glide from
 * the flat g_Constants.MOMENT_LIST, and their selection marker follows
 * TimeLineFragment.actionMode.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentUris;
import android.content.Context;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class SectionedMediaAdapter extends RecyclerView.Adapter
{
    /**
     * Maps each header's adapter position to its section index in superSectionList, and holds
     * nothing for item rows.
     */
    public final TransitionListener sectionHeaders;

    public SectionedMediaAdapter()
    {
        new SparseBooleanArray();
        sectionHeaders = new TransitionListener();
    }

    // Returns the section index for a position and the item offset within that section
    public final int[] resolveSection(int position)
    {
        synchronized (sectionHeaders)
        {
            Integer sectionPos = -1;
            Iterator<Integer> iterator = ((Iterable<Integer>) (Iterable) sectionHeaders.keySet()).iterator();
            while (iterator.hasNext())
            {
                Integer key = iterator.next();
                // Tracks the last header strictly before position; the early break relies on keys
                // iterating in ascending order.
                if (position > (int) key)
                {
                    sectionPos = key;
                }
                else
                {
                    break;
                }
            }
            // Example: sections of 3 and 2 items put headers at 0 and 4, and position 6 stops on
            // key 4, giving section 1 with offset 6 - 4 - 1 = 1. With no header before position
            // the key stays -1, which is never stored, so unboxing its null value throws.
            return new int[] { (Integer) sectionHeaders.getOrDefault(sectionPos, null), (position - (int) sectionPos - 1) };
        }

    }

    @Override
    public final int getItemViewType(int i)
    {
        // Header positions are exactly the map's keys and report type -2; every other position
        // reports -1.
        if (sectionHeaders.getOrDefault(i, null) != null)
        {
            int sectionNum = (Integer) sectionHeaders.getOrDefault(i, null);
            return -2;
        }
        else
        {
            resolveSection(i);
            return -1;
        }
    }

    @Override
    public final int getItemCount()
    {
        int totalCount = 0;
        // Clearing first drops headers left from an earlier count, so the map reflects only the
        // current list.
        sectionHeaders.clear();
        for (int i = 0; i < g_Constants.superSectionList.size(); i++)
        {
            int sectionCount;
            try
            {
                sectionCount = g_Constants.superSectionList.get(i).getItemCount();
            } catch (Exception e)
            {
                e.printStackTrace();
                sectionCount = i;
            }
            // Empty sections get no header and take no positions. Item counts 3, 0, 2 give headers
            // at 0 and 4 and a total of 7.
            if (sectionCount > 0)
            {
                sectionHeaders.put(totalCount, i);
                totalCount += sectionCount + 1;
            }
        }
        return totalCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Layout params for the item; headers span the full width
        StaggeredGridLayoutManager.LayoutParams layoutParams = holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                ? (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()
                : new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (sectionHeaders.getOrDefault(position, null) != null)
        {
            // Full span stretches the header across every column of the staggered grid instead of
            // one cell.
            if (layoutParams != null) layoutParams.fullSpan = true;
            int sectionNum = (Integer) sectionHeaders.getOrDefault(position, null);
            Date now = new Date();
            // Binding assumes this adapter is a FilterPresetHolder and every holder is a
            // MomentHolder.
            Context activity = ((FilterPresetHolder) this).context;
            FilterPresetHolder.MomentHolder photoHolder = (FilterPresetHolder.MomentHolder) holder;
            String timestamp = FilterPresetHolder.formatDate(now);
            Calendar calendar = Calendar.getInstance();
            // Moving the calendar back one day yields yesterday's date for the same string
            // comparison used for today.
            calendar.add(Calendar.DATE, -1);
            String yesterdayTimeStamp = FilterPresetHolder.formatDate(calendar.getTime());
            boolean isTodayPresent = g_Constants.superSectionList.size() >= 2 ? g_Constants.superSectionList.get(0).getTimestamp().equals(FilterPresetHolder.formatDate(new Date())) : false;
            boolean isYesterdayPresent = g_Constants.superSectionList.size() >= 2 && g_Constants.superSectionList.get(1).getTimestamp().equals(FilterPresetHolder.formatDate(calendar.getTime()));
            // The label is chosen by string equality with formatDate output, so Today or Yesterday
            // appears only when getTimestamp uses that same format; any other date shows the raw
            // timestamp.
            if (g_Constants.superSectionList.get(sectionNum).getTimestamp().equals(timestamp))
            {
                photoHolder.textName.setText(activity.getText(R.string.lbl_today));
            }
            else if (g_Constants.superSectionList.get(sectionNum).getTimestamp().equals(yesterdayTimeStamp))
            {
                photoHolder.textName.setText(activity.getText(R.string.lbl_yesteday));
            }
            else
            {
                photoHolder.textName.setText(g_Constants.superSectionList.get(sectionNum).getTimestamp());
            }
        }
        else
        {
            if (layoutParams != null) layoutParams.fullSpan = false;
            // Subtracting the section index plus one removes the header rows before this position
            // to index the flat MOMENT_LIST. With sections of 3 and 2 items, position 6 lies in
            // section 1 and maps to index 4.
            int itemPos = position - (resolveSection(position)[0] + 1);

            FilterPresetHolder adapter = (FilterPresetHolder) this;
            FilterPresetHolder.MomentHolder holder_ = (FilterPresetHolder.MomentHolder) holder;
            // Any exception here, such as itemPos past the end of MOMENT_LIST, is printed and
            // binding stops, leaving the rest of the recycled holder as it was.
            try
            {
                int mediaType = g_Constants.MOMENT_LIST.get(itemPos).getMediaType();

                GlideRequestConfig glidRequestConfig = RequestConfigHolder.config;
                ImageView imgVideo = holder_.imgVideo;
                ImageView imgThumb = holder_.imgThumb;
                Context parent = adapter.context;
                try
                {
                    // Type 3 shows imgVideo and loads the thumbnail from the video content URI;
                    // every other type hides imgVideo and loads from the images URI.
                    if (mediaType == 3)
                    {
                        imgVideo.setVisibility(View.VISIBLE);
                        try
                        {
                            new CenterCropOptions().apply(glidRequestConfig);
                            int id = g_Constants.MOMENT_LIST.get(itemPos).getMediaId();
                            Glide.with(parent)
                                    .load(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id))
                                    .apply(glidRequestConfig).
                                    placeholder(R.drawable.img_placeholder).
                                    centerCrop().into(imgThumb);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        imgVideo.setVisibility(View.GONE);
                        try
                        {
                            int id = g_Constants.MOMENT_LIST.get(itemPos).getMediaId();
                            Glide.with(parent)
                                    .load(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))
                                    .apply(glidRequestConfig).placeholder(R.drawable.img_placeholder).centerCrop().into(imgThumb);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    ActionMode callback = TimeLineFragment.actionMode;
                    View view = holder_.imgSelected;

                    try
                    {
                        // The selection marker shows only while action mode is active and
                        // checkedStates marks this item.
                        if (callback == null)
                        {
                            view.setVisibility(View.GONE);
                        }
                        else
                        {
                            // making selection matches respect to checked state
                            if ((adapter.checkedStates[itemPos] == true))
                            {
                                view.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                view.setVisibility(View.GONE);
                            }
                        }
                        // Listeners are replaced on every bind so a recycled view reports this
                        // row's itemPos, not its previous one.
                        imgThumb.setOnClickListener(new ItemClickHandler(itemPos, 4, adapter));
                        imgThumb.setOnLongClickListener(new ItemLongClickHandler(itemPos, 0));
                        // Activation comes from selectedPositions, separate from checkedStates,
                        // which drives only visibility above.
                        view.setActivated(adapter.selectedPositions.get(itemPos, false));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Writing the params back applies the fullSpan choice and attaches newly created params to
        // the view.
        if (layoutParams != null)
        {
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
    {
        // The default implementation forwards to the two-argument onBindViewHolder, so payload
        // updates do a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }
}
