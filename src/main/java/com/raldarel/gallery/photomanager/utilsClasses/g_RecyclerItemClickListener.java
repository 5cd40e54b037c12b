/*
 * The listener only watches touches while the list is intercepting: each event over a row goes to
 * a GestureDetector, and the row and its adapter position are reported when that event completes a
 * single tap. The list's own scrolling is left untouched.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Turns a tap on a list row into onItemClick(row view, adapter position). */
public class g_RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public g_RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only events that land on a row; getChildAdapterPosition can give
        // RecyclerView.NO_POSITION for a row that is being removed.
        if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
            this.listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Never intercepting lets the list keep scrolling and its rows keep their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
