/*
 * Click listener that opens FolderImageItemActivity for the album at a fixed adapter position. It
 * passes the album name, the bucket id and the name of the folder that holds the album's media
 * file. Both switch branches run the same code, so the variant does not change the result. The
 * album is read from g_Constants.superAlbumListNew when the click happens, not when the listener
 * is built.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;

public final class FolderOpenClickListener implements View.OnClickListener {
    public final int variant;
    public final AlbumListAdapter adapter;
    public final int position;

    /**
     * Position comes before variant in the argument list.
     */
    public FolderOpenClickListener(AlbumListAdapter albumListNewAdapter, int i, int i2) {
        this.variant = i2;
        this.adapter = albumListNewAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AlbumListAdapter albumListNewAdapter = this.adapter;
                int i = this.position;
                try {
                    Intent intent = new Intent(albumListNewAdapter.activity, FolderImageItemActivity.class);
                    // The folder name comes from the media path; for example,
                    // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera. A path with no parent
                    // makes getParentFile return null. That exception, like an out-of-range
                    // position, is swallowed below, so the click then does nothing and no activity
                    // starts.
                    String name = new File(g_Constants.superAlbumListNew.get(i).getMediaPath()).getParentFile().getName();
                    intent.putExtra(g_Constants.INT_albumName, g_Constants.superAlbumListNew.get(i).getMediaBucketName());
                    intent.putExtra(g_Constants.INT_bucketId, g_Constants.superAlbumListNew.get(i).getMediaBucketId());
                    intent.putExtra("folderName", name);
                    albumListNewAdapter.activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                AlbumListAdapter albumListNewAdapter2 = this.adapter;
                int i2 = this.position;
                try {
                    Intent intent2 = new Intent(albumListNewAdapter2.activity, FolderImageItemActivity.class);
                    String name2 = new File(g_Constants.superAlbumListNew.get(i2).getMediaPath()).getParentFile().getName();
                    intent2.putExtra(g_Constants.INT_albumName, g_Constants.superAlbumListNew.get(i2).getMediaBucketName());
                    intent2.putExtra(g_Constants.INT_bucketId, g_Constants.superAlbumListNew.get(i2).getMediaBucketId());
                    intent2.putExtra("folderName", name2);
                    albumListNewAdapter2.activity.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}
