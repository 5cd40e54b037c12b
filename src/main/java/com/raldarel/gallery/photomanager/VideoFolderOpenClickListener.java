package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

/**
 * A tap on a video album (grid cell, variant 0, or list row, variant 1): opens VideoItemActivity
 * on that album's bucket.
 */
public final class VideoFolderOpenClickListener implements View.OnClickListener {
    public final VideoAlbumAdapter adapter;
    public final int position;
    public final int variant;

    public VideoFolderOpenClickListener(VideoAlbumAdapter adapter, int position, int variant) {
        this.adapter = adapter;
        this.position = position;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, VideoItemActivity.class);
        intent.putExtra(g_Constants.INT_bucketId, g_Constants.VideoList.get(position).getMediaBucketId());
        intent.putExtra(g_Constants.INT_albumName, g_Constants.VideoList.get(position).getMediaBucketName());
        adapter.activity.startActivity(intent);
    }
}
