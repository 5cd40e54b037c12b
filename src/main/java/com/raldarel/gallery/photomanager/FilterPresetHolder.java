package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The timeline's adapter: date headers and photo/video cells of g_Constants.superSectionList /
 * MOMENT_LIST (binding is in SectionedMediaAdapter), and the selection of the moments action mode.
 * Taps and long presses reach the timeline through the static clickListener.
 */
public final class FilterPresetHolder extends SectionedMediaAdapter implements LabelProvider {
    /**
     * Static: each new adapter's listener replaces the earlier one for every instance.
     */
    public static ItemClickListener clickListener;
    public final Context context;
    /** One flag per MOMENT_LIST index: selected or not. */
    public boolean[] checkedStates = new boolean[0];
    /** The selected MOMENT_LIST indexes. */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /** The selected media, in the order they were picked. */
    public final ArrayList<superCustomMedia> selectedMediaList = new ArrayList<>();

    public FilterPresetHolder(Context context, ItemClickListener listener) {
        this.context = context;
        clickListener = listener;
    }

    /** The section key of a date: "dd/M/yy". */
    public static String formatDate(Date date) {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe to
        // share. The day has two digits, the month is not padded, and the year has two digits.
        return new SimpleDateFormat("dd/M/yy", Locale.getDefault()).format(date);
    }

    public void clearSelection() {
        selectedPositions.clear();
        selectedMediaList.clear();
        // A fresh all-false array sized to the current MOMENT_LIST, so it follows the list after
        // its size changes.
        checkedStates = new boolean[g_Constants.MOMENT_LIST.size()];
        notifyDataSetChanged();
    }

    /** The date of the section the position belongs to. */
    @Override
    public String getLabel(int position) {
        // A header position maps straight to its section; a cell's position goes through
        // resolveSection, whose first entry is the section.
        Object header = sectionHeaders.getOrDefault(position, null);
        int section = header != null ? (Integer) header : resolveSection(position)[0];
        return g_Constants.superSectionList.get(section).getTimestamp();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 is the header view type: a plain TextView built in code instead of an inflated
        // layout.
        if (viewType == -2) {
            TextView header = new TextView(context);
            // 8dp in pixels; a density of 2.75 gives 22.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            TypedValue typedValue = new TypedValue();
            // The theme's text_color is applied only when it resolves to a resource; otherwise the
            // TextView keeps its default color.
            if (context.getTheme().resolveAttribute(R.attr.text_color, typedValue, true) && typedValue.resourceId != 0) {
                header.setTextColor(ColorUtils.getColor(context, typedValue.resourceId));
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MomentHolder(header);
        }
        return new MomentHolder(LayoutInflater.from(context).inflate(R.layout.adapter_private, parent, false));
    }

    /** A header (only textName) or a cell (imgThumb, imgVideo, imgSelected). */
    public static final class MomentHolder extends RecyclerView.ViewHolder {
        public final TextView textName;
        public final ImageView imgThumb;
        public final ImageView imgVideo;
        public final View imgSelected;

        public MomentHolder(View itemView) {
            super(itemView);
            // Headers are bare TextViews, so textName is null in a cell and the three image fields
            // are null in a header.
            textName = itemView instanceof TextView ? (TextView) itemView : null;
            imgThumb = itemView.findViewById(R.id.imgView);
            imgVideo = itemView.findViewById(R.id.imgVideo);
            imgSelected = itemView.findViewById(R.id.llSelected);
        }
    }
}
