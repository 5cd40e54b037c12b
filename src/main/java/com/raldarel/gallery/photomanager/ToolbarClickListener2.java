/*
 * Handles toolbar clicks on the video item screen; action, fixed at construction, chooses the
 * work. 0 scrolls the album grid to its first item, 1 opens a full-screen sort dialog, 2 acts like
 * the back key, and any other value plays a bounce animation on the clicked view. The sort dialog
 * reads the saved sort key, highlights the matching option and records it in the static
 * sortOption. It then wires each option, the close icon and the OK row to their own listeners,
 * which receive this object and the option views.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class ToolbarClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0, 1 or 2 falls to the bounce animation.
     */
    public final int action;
    public final VideoItemActivity activity;

    public ToolbarClickListener2(VideoItemActivity videoAlbumFragmentt, int i) {
        this.action = i;
        this.activity = videoAlbumFragmentt;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoItemActivity videoAlbumFragmentt = this.activity;
        switch (i) {
            case 0:
                ((ResizableGridView) videoAlbumFragmentt.views.gvAlbumItem).smoothScrollToPosition(0);
                return;
            case 1:
                // Runs before the dialog is created and its layout inflated.
                Glob.update_lang(videoAlbumFragmentt);
                // Each click builds a new dialog and replaces the one stored on the activity, so
                // copyMoveDialog points at the latest sort dialog.
                videoAlbumFragmentt.copyMoveDialog = new Dialog(videoAlbumFragmentt);
                videoAlbumFragmentt.copyMoveDialog.setContentView(R.layout.dialog_sorting);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, videoAlbumFragmentt.copyMoveDialog.getWindow());
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, videoAlbumFragmentt.copyMoveDialog.getWindow());
                // With the window background already made transparent, the window is stretched to
                // the full screen in both directions.
                videoAlbumFragmentt.copyMoveDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                videoAlbumFragmentt.copyMoveDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                videoAlbumFragmentt.copyMoveDialog.setCancelable(true);
                // The back key closes the dialog, but touches outside it do not.
                videoAlbumFragmentt.copyMoveDialog.setCanceledOnTouchOutside(false);
                videoAlbumFragmentt.copyMoveDialog.show();
                // Set once the dialog is shown; nothing in this branch clears it.
                AppOpenManagerAds.check_ShowingAd = true;
                // The six option rows in display order; textView5 is size ascending and textView6
                // is size descending.
                TextView textView = (TextView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.date_ASC);
                TextView textView2 = (TextView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.date_DESC);
                TextView textView3 = (TextView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.txt_name_asc);
                TextView textView4 = (TextView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.txt_name_dec);
                TextView textView5 = (TextView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.txt_size_asc);
                TextView textView6 = (TextView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.txt_size_dec);
                // equals is called on this value, so it must not be null. If it matches none of
                // the six keys, no row is highlighted and sortOption keeps its old value.
                String videoAlbumListSort = g_SharedPref.getVideoAlbumListSort(videoAlbumFragmentt);
                TypedValue typedValue = new TypedValue();
                // resolveAttribute with resolveRefs true leaves the color resource id in
                // resourceId. That id becomes attrColor, the color for every unselected option.
                videoAlbumFragmentt.getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                int attrColor = ColorUtils.getColor(videoAlbumFragmentt, typedValue.resourceId);
                if (videoAlbumListSort.equals(g_SharedPref.DATE_ASC)) {
                    // sortOption holds the selected option as 1 to 6, in the order date asc,
                    // date desc, name asc, name desc, size asc, size desc.
                    VideoItemActivity.sortOption = 1;
                    // Only the matching option gets select_text and the other five get attrColor,
                    // the same pattern in each branch below.
                    textView.setTextColor(videoAlbumFragmentt.getResources().getColor(R.color.select_text));
                    textView2.setTextColor(attrColor);
                    textView3.setTextColor(attrColor);
                    textView4.setTextColor(attrColor);
                    textView6.setTextColor(attrColor);
                    textView5.setTextColor(attrColor);
                } else if (videoAlbumListSort.equals(g_SharedPref.DATE_DESC)) {
                    VideoItemActivity.sortOption = 2;
                    textView.setTextColor(attrColor);
                    textView2.setTextColor(videoAlbumFragmentt.getResources().getColor(R.color.select_text));
                    textView3.setTextColor(attrColor);
                    textView4.setTextColor(attrColor);
                    textView6.setTextColor(attrColor);
                    textView5.setTextColor(attrColor);
                } else if (videoAlbumListSort.equals(g_SharedPref.NAME_ASC)) {
                    VideoItemActivity.sortOption = 3;
                    textView.setTextColor(attrColor);
                    textView2.setTextColor(attrColor);
                    textView3.setTextColor(videoAlbumFragmentt.getResources().getColor(R.color.select_text));
                    textView4.setTextColor(attrColor);
                    textView6.setTextColor(attrColor);
                    textView5.setTextColor(attrColor);
                } else if (videoAlbumListSort.equals(g_SharedPref.NAME_DESC)) {
                    VideoItemActivity.sortOption = 4;
                    textView.setTextColor(attrColor);
                    textView2.setTextColor(attrColor);
                    textView3.setTextColor(attrColor);
                    textView4.setTextColor(videoAlbumFragmentt.getResources().getColor(R.color.select_text));
                    textView6.setTextColor(attrColor);
                    textView5.setTextColor(attrColor);
                } else if (videoAlbumListSort.equals(g_SharedPref.SIZE_ASC)) {
                    VideoItemActivity.sortOption = 5;
                    textView.setTextColor(attrColor);
                    textView2.setTextColor(attrColor);
                    textView3.setTextColor(attrColor);
                    textView4.setTextColor(attrColor);
                    textView6.setTextColor(attrColor);
                    textView5.setTextColor(videoAlbumFragmentt.getResources().getColor(R.color.select_text));
                } else if (videoAlbumListSort.equals(g_SharedPref.SIZE_DESC)) {
                    VideoItemActivity.sortOption = 6;
                    textView.setTextColor(attrColor);
                    textView2.setTextColor(attrColor);
                    textView3.setTextColor(attrColor);
                    textView4.setTextColor(attrColor);
                    textView6.setTextColor(videoAlbumFragmentt.getResources().getColor(R.color.select_text));
                    textView5.setTextColor(attrColor);
                }
                // Alias of the size-ascending view, used in the listener wiring below.
                TextView textView7 = textView5;
                LinearLayout linearLayout = (LinearLayout) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.lin_ok);
                ((ImageView) videoAlbumFragmentt.copyMoveDialog.findViewById(R.id.img_close_sort)).setOnClickListener(new SortMenuClickListener(this, 0));
                // Both date options get all six views; the two calls pick different
                // TabClickListener constructors by where attrColor sits in the argument list.
                textView.setOnClickListener(new TabClickListener(this, textView, textView2, attrColor, textView3, textView4, textView6, textView7));
                textView2.setOnClickListener(new TabClickListener(this, textView, attrColor, textView2, textView3, textView4, textView6, textView7));
                // Name and size options get four views. Name ascending uses the six-argument
                // constructor; the others pass 1, 2 and 3 for name descending, size ascending and
                // size descending.
                textView3.setOnClickListener(new VideoTabClickListener(this, textView3, textView4, attrColor, textView6, textView7));
                textView4.setOnClickListener(new VideoTabClickListener(this, textView3, attrColor, textView4, textView6, textView7, 1));
                textView7.setOnClickListener(new VideoTabClickListener(this, textView3, attrColor, textView4, textView6, textView7, 2));
                textView6.setOnClickListener(new VideoTabClickListener(this, textView3, attrColor, textView4, textView6, textView7, 3));
                linearLayout.setOnClickListener(new SortMenuClickListener(this, 1));
                return;
            case 2:
                videoAlbumFragmentt.onBackPressed();
                return;
            default:
                // The animation is loaded fresh on each click and started on the clicked view, not
                // on a stored one.
                view.startAnimation(AnimationUtils.loadAnimation(videoAlbumFragmentt.getApplicationContext(), R.anim.bounce));
                return;
        }
    }
}
