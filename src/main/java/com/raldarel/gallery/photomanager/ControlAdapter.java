/*
 * Shows one row per tool in the given list, with each entry's icon resource and name.
 * onCreateViewHolder inflates the row layout and looks up its icon, container and label views, and
 * fails at once if any is missing. onBindViewHolder fills these views and tints the icon and label
 * white for the row at selectedPosition and progress_bg for every other row. Each row's tap goes
 * to an ItemClickHandler built with its position and this adapter.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.ModelClass.superControl;

import java.util.ArrayList;

public final class ControlAdapter extends RecyclerView.Adapter {
    public final ArrayList controls;
    public final Context context;
    /**
     * No adapter position is -1, so no row is highlighted until a real position is stored here.
     */
    public int selectedPosition = -1;
    /** Told of a tapped tool (ItemClickHandler kind 5). */
    public static ItemClickListener clickListener;

    public ControlAdapter(ImageEditorActivity imageEditorActivity, ArrayList arrayList) {
        this.context = imageEditorActivity;
        this.controls = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.controls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ControlViewHolder holder2 = (ControlViewHolder) holder;
        ArrayList<superControl> controls = this.controls;
        ((ImageView) holder2.binding.secondary).setImageResource(controls.get(position).getId());
        ((TextView) holder2.binding.quaternary).setText(controls.get(position).getName());
        // A new handler is set on every bind, so a recycled row view reports the position it was
        // last bound to.
        holder2.itemView.setOnClickListener(new ItemClickHandler(position, 10, this));
        ImageView imgControl2 = (ImageView) holder2.binding.secondary;
        TextView txtName2 = (TextView) holder2.binding.quaternary;

        // The tint is applied only during binding, so after selectedPosition changes, the old and
        // new rows must be rebound before their colors change.
        boolean highLight = (position == this.selectedPosition);
        Context context = this.context;

        if (highLight) {
            imgControl2.setColorFilter(context.getResources().getColor(R.color.white));
            txtName2.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            imgControl2.setColorFilter(context.getResources().getColor(R.color.progress_bg));
            txtName2.setTextColor(context.getResources().getColor(R.color.progress_bg));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int parentId = R.layout.adapter_control;
        View viewInflated = from.inflate(parentId, parent,false);

        // The lookups are nested, so the first missing view stops the chain and parentId is
        // overwritten with that view's id for the exception message. For example, a layout without
        // rlControlItem reports that id even if txtName is also absent.
        ImageView imgControl = (ImageView) ViewFinder.findChildViewById(R.id.imgControl, viewInflated);
        if (imgControl != null) {
            RelativeLayout rlControlItem = (RelativeLayout) ViewFinder.findChildViewById(R.id.rlControlItem, viewInflated);
            if (rlControlItem != null) {
                TextView txtName = (TextView) ViewFinder.findChildViewById(R.id.txtName, viewInflated);
                if (txtName != null) {
                    // The inflated root is cast to LinearLayout, so the layout's root must be one.
                    ControlItemBinding binding = new ControlItemBinding((LinearLayout) viewInflated, imgControl, rlControlItem, txtName, 6);
                    return new ControlViewHolder(binding);
                }
                parentId = R.id.txtName;
            } else {
                parentId = R.id.rlControlItem;
            }
        } else {
            parentId = R.id.imgControl;
        }
        String resourceName = viewInflated.getResources().getResourceName(parentId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
