/*
 * Feeds the filter list to a RecyclerView. Each bound cell shows its filter's thumbnail and name.
 * The name is coloured white when the cell's index, as text, equals selectedPosition, and
 * progress_bg otherwise. Each cell also gets a new ItemClickHandler carrying its position and this
 * adapter. The colour is set only while binding, so changing selectedPosition recolours nothing
 * until the cells are bound again.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.ModelClass.superFilter;

import java.util.ArrayList;

/**
 * The editor's filter strip (adapter_control cells: the filter's thumbnail and name). A tap picks
 * the filter (ItemClickHandler kind 6); selectedPosition is the picked one, as text.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    /** One filter cell. */
    public static final class FilterHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public FilterHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imgControl);
            this.name = view.findViewById(R.id.txtName);
        }
    }

    public final Context context;
    /** The editor the picked filter is shown in. */
    public final Object listener;
    public final ArrayList<superFilter> filters;
    /**
     * Kept as a string and compared with String.valueOf(position), so the starting "0" highlights
     * the first cell. A value that matches no index highlights none.
     */
    public String selectedPosition = "0";

    public FilterAdapter(ImageEditorActivity activity, ArrayList<superFilter> filters) {
        this.context = activity;
        // The activity serves both as the context for inflating cells and resolving colours and as
        // the listener.
        this.listener = activity;
        this.filters = filters;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_control, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        superFilter filter = this.filters.get(position);
        holder.thumbnail.setImageResource(filter.getImgFilterID());
        holder.name.setText(filter.getFilterName());
        // Example: position 3 gives "3", which counts as picked only when selectedPosition is "3".
        boolean picked = String.valueOf(position).equals(this.selectedPosition);
        int color = this.context.getResources().getColor(picked ? R.color.white : R.color.progress_bg);
        holder.name.setTextColor(color);
        holder.itemView.setOnClickListener(new ItemClickHandler(position, 6, this));
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }
}
