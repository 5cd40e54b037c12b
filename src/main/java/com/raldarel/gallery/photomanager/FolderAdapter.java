/*
 * BaseAdapter that lists albums by the last path segment of each bucket name. getView inflates a
 * folder row only when no recycled view is given. It caches the row's TextView in a
 * FolderViewHolder stored as the view tag and reads it back from the tag when a view is reused.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raldarel.gallery.photomanager.ModelClass.superAlbum;

import java.io.File;
import java.util.ArrayList;

public final class FolderAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList albums;

    /**
     * Reassigned on every getView, so it refers only to the row bound most recently.
     */
    public FolderViewHolder viewHolder;

    public FolderAdapter(FragmentActivity context, ArrayList albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the album, so callers must index albums directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            View inflated = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_folder, parent, false);
            // A layout lacking txtFolderName fails on first inflation with the resource name in
            // the message.
            TextView folderName = (TextView) ViewFinder.findChildViewById(R.id.txtFolderName, inflated);
            if (folderName == null) {
                String message = "Missing required view with ID: "
                        .concat(inflated.getResources().getResourceName(R.id.txtFolderName));
                throw new NullPointerException(message);
            }
            // The cast requires the layout's root to be a LinearLayout.
            LinearLayout layout = (LinearLayout) inflated;
            view = layout;

            viewHolder = new FolderViewHolder(layout, folderName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FolderViewHolder) view.getTag();
        }

        try {
            String folderPath = ((superAlbum) albums.get(position)).getMediaBucketName();
            // Example: a bucket name of /storage/emulated/0/DCIM/Camera displays as Camera.
            String result = new File(folderPath).getName();
            viewHolder.txtFolderName.setText(result);


        } catch (Exception e) {
            // If the lookup or cast fails before setText, a recycled row keeps its previous text.
            e.printStackTrace();
        }

        return view;
    }
}
