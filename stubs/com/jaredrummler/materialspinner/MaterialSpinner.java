package com.jaredrummler.materialspinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for materialspinner's MaterialSpinner: a TextView that shows the chosen item; a click
 * drops down the list of items, and picking one makes it the chosen item and closes the list.
 */
public class MaterialSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private final PopupWindow popup;
    private final ListView listView;
    private int selectedIndex;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            collapse();
        });
        popup = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnClickListener(v -> expand());
    }

    /** Replaces the items and chooses the first one. */
    public <T> void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every item is listed, the chosen one too, while MaterialSpinner leaves the chosen item
        // out of its drop-down.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        setSelectedIndex(0);
    }

    public <T> List<T> getItems() {
        @SuppressWarnings("unchecked")
        List<T> list = (List<T>) new ArrayList<>(items);
        return list;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // An index out of range is ignored here; MaterialSpinner throws IllegalArgumentException.
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    /** Drops down the list of items under the spinner. */
    public void expand() {
        if (items.isEmpty() || !isAttachedToWindow()) {
            return;
        }
        popup.setWidth(getWidth());
        popup.showAsDropDown(this);
    }

    /** Closes the dropped-down list. */
    public void collapse() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        collapse();
        super.onDetachedFromWindow();
    }
}
