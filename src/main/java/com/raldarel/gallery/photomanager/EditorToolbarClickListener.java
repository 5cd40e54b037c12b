/*
 * Handles taps on the image editor's tool list. Each of positions 0 to 5 bounces the tapped view,
 * records the chosen tool in the activity's static pendingAction as position plus one, slides that
 * tool's panel up, and makes it the only visible panel of six. For positions 1 to 5, the panel's
 * current seek bar value is first saved in the activity's committedProgress. Any other position
 * leaves views and state unchanged.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_RecyclerItemClickListener;

public final class EditorToolbarClickListener implements g_RecyclerItemClickListener.OnItemClickListener {
    /**
     * Editor whose binding, animations and control state every branch reads and writes.
     */
    public final ImageEditorActivity activity;

    public EditorToolbarClickListener(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Position 0 saves no seek bar value, and its panel comes from a slide binding rather than
        // an EditorPanel.
        if (position == 0) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce));
            ImageEditorActivity.pendingAction = 1;
            ((LinearLayout) ((ActivitySlideBinding) this.activity.binding.secondaryHolder).content).startAnimation(this.activity.slideUpAnim);
            // The six arguments are visibilities in the same order as positions 0 to 5, so only
            // the tapped position's slot is visible.
            this.activity.setControlsVisibility(g_Constants.dVisibleLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout);
        } else if (position == 1) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce));
            ImageEditorActivity.pendingAction = 2;
            // Snapshot taken before the panel animates, e.g. a bar at 40 stores 40.
            this.activity.committedProgress = ((EditorPanel) this.activity.binding.detailHolder).seekBar.getProgress();
            ((EditorPanel) this.activity.binding.detailHolder).contentLayout.startAnimation(this.activity.slideUpAnim);
            this.activity.setControlsVisibility(g_Constants.dGoneLayout, g_Constants.dVisibleLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout);
        } else if (position == 2) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce));
            ImageEditorActivity.pendingAction = 3;
            // This panel's seek bar and container are held in a different binding type, reached
            // through its nameField and sizeField members.
            this.activity.committedProgress = ((SeekBar) ((DialogCreateNewBinding) this.activity.binding.iconHolder).nameField).getProgress();
            ((LinearLayout) ((DialogCreateNewBinding) this.activity.binding.iconHolder).sizeField).startAnimation(this.activity.slideUpAnim);
            this.activity.setControlsVisibility(g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dVisibleLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout);
        } else if (position == 3) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce));
            ImageEditorActivity.pendingAction = 4;
            // Same pattern for position 3, with pendingAction 4 and the panel held in the
            // thumbnail slot.
            this.activity.committedProgress = ((EditorPanel) this.activity.binding.thumbnail).seekBar.getProgress();
            ((EditorPanel) this.activity.binding.thumbnail).contentLayout.startAnimation(this.activity.slideUpAnim);
            this.activity.setControlsVisibility(g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dVisibleLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout);
        } else if (position == 4) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce));
            ImageEditorActivity.pendingAction = 5;
            // Position 4 sets pendingAction 5 and uses the panel in the primary slot.
            this.activity.committedProgress = ((EditorPanel) this.activity.binding.primaryHolder).seekBar.getProgress();
            ((EditorPanel) this.activity.binding.primaryHolder).contentLayout.startAnimation(this.activity.slideUpAnim);
            this.activity.setControlsVisibility(g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dVisibleLayout, g_Constants.dGoneLayout);
        } else if (position == 5) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bounce));
            ImageEditorActivity.pendingAction = 6;
            // Position 5, the last one handled, sets pendingAction 6 and uses the overlay slot.
            this.activity.committedProgress = ((EditorPanel) this.activity.binding.overlayView).seekBar.getProgress();
            ((EditorPanel) this.activity.binding.overlayView).contentLayout.startAnimation(this.activity.slideUpAnim);
            this.activity.setControlsVisibility(g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dGoneLayout, g_Constants.dVisibleLayout);
        }
    }
}
