/*
 * Base class for an adapter that supplies pages to a container: subclasses give the page count,
 * create and destroy the object for a position, and say whether a view belongs to an object.
 * Change notices go out two ways, to one directly held observer and through an Android
 * DataSetObservable.
 */
package com.raldarel.gallery.photomanager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable dataSetObservable;
    /**
     * A single slot: registering again replaces the previous observer rather than adding a second
     * one.
     */
    public DataSetObserver observer;

    public PagerAdapter() {
        dataSetObservable = new DataSetObservable();
    }

    public abstract int getCount();

    public void startUpdate(ViewGroup container) {
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object item);

    public void setPrimaryItem(Object object) {
    }

    public void finishUpdate() {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public final void registerDataSetObserver(DataSetChangeObserver observer) {
        synchronized(this) {
            this.observer = observer;
        }
    }

    /**
     * The held observer is called under the adapter's monitor, then the observers of
     * dataSetObservable are notified after the lock is released.
     */
    public final void notifyDataSetChanged() {
        synchronized(this) {
            if (this.observer != null) {
                this.observer.onChanged();
            }
        }

        this.dataSetObservable.notifyChanged();
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
