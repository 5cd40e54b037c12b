/*
 * Declares the controls a video playback UI offers: showing and hiding, anchoring to a view,
 * enabling, and binding a MediaController player.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean z);

    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl);

    void show();

    void show(int i);

    void showOnce(View view);
}
