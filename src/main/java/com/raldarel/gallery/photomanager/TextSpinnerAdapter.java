/*
 * Base spinner adapter that renders each item as text in an ms__list_item row. Subclasses supply
 * getItems, getItemAt and the BaseAdapter item lookup. Colour, padding and background fields are
 * applied only when a row is first inflated. Recycled rows reuse the TextView cached in a
 * SpinnerViewHolder tag and only get new text.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class TextSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public int itemHeight;
    public boolean dropDownMode;
    public int textColor;
    public int backgroundResId;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /** Position of the item hidden from the list (the selected one) unless showAll is set. */
    public int headerPosition;
    public boolean showAll;

    public TextSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final TextView tv;
        // Styling happens only here, so changing textColor or padding later affects newly inflated
        // rows but not recycled ones.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ms__list_item, parent, false);

            tv = convertView.findViewById(R.id.tv_tinted_spinner);
            tv.setTextColor(textColor);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            // Zero means no background override, keeping whatever the layout defines.
            if (backgroundResId != 0) {
                tv.setBackgroundResource(backgroundResId);
            }

            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                tv.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            SpinnerViewHolder spinnerViewHolder = new SpinnerViewHolder(tv);
            convertView.setTag(spinnerViewHolder);
        } else {
            // Recycled views must carry the SpinnerViewHolder tag set on inflation, or the cast
            // fails.
            final SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) convertView.getTag();
            tv = spinnerViewHolder.textView;
        }
        // Text is the item's toString, so item classes control what the spinner shows.
        tv.setText(this.getItem(position).toString());

        return convertView;
    }
    public abstract List getItems();
    public abstract Object getItemAt(int i);
}
