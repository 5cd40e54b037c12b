/*
 * Handles a click for FolderImageItemActivity according to a fixed action code: going back,
 * bouncing the clicked view, scrolling the grid to the top, or opening a full-screen sort dialog.
 * The dialog branch reads the saved album sort order from g_SharedPref, colors that order's label
 * with select_text and the rest with the theme text color, and records the order's index in a
 * static field of the activity. Clicks inside the dialog are handed to FolderTabClickListener and
 * DialogButtonClickListener2, each of which receives this listener.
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

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so a given instance always takes the same branch.
     */
    public final int action;
    public final FolderImageItemActivity activity;

    public ToolbarClickListener(FolderImageItemActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // 0: back, 1: bounce animation, 2: scroll to top, otherwise: show the sort dialog
        switch (action){

            case 0: activity.onBackPressed();break;

            // The bounce runs on the clicked view itself, with the animation loaded through the
            // application context.
            case 1: v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bounce)); break;

            case 2: activity.gridView.scrollToPosition(0);break;

            default:

                // Glob.update_lang runs on the activity before the dialog is created from it.
                Glob.update_lang(activity);
                // Stored in activity.dialog, where the listeners given this listener below can
                // reach it.
                activity.dialog = new Dialog(activity);
                activity.dialog.setContentView(R.layout.dialog_sorting);

                WindowUtils2.setWindowBackground(Color.TRANSPARENT, activity.dialog.getWindow());
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, activity.dialog.getWindow());
                // After the window background is made transparent, the window is stretched to full
                // width and height.
                activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activity.dialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                // Cancelable but not on an outside touch: the back key dismisses the dialog, a tap
                // outside it does not.
                activity.dialog.setCancelable(true);
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.show();


                // Views are looked up after setContentView has inflated dialog_sorting; an id
                // missing from that layout leaves its variable null.
                TextView txt_date_asc = (TextView) activity.dialog.findViewById(R.id.date_ASC);
                TextView txt_date_dec = (TextView) activity.dialog.findViewById(R.id.date_DESC);
                TextView txt_name_asc = (TextView) activity.dialog.findViewById(R.id.txt_name_asc);
                TextView txt_name_dec = (TextView) activity.dialog.findViewById(R.id.txt_name_dec);
                TextView txt_size_asc = (TextView) activity.dialog.findViewById(R.id.txt_size_asc);
                TextView txt_size_dec = (TextView) activity.dialog.findViewById(R.id.txt_size_dec);
                LinearLayout rel_ok = (LinearLayout) activity.dialog.findViewById(R.id.lin_ok);
                ImageView img_close_sort = (ImageView) activity.dialog.findViewById(R.id.img_close_sort);


                // The stored key is compared with equals below, so it must be non-null; a value
                // matching none of the six keys leaves all six labels as the layout set them and
                // defaultGridColumns unchanged.
                String string = g_SharedPref.getAlbumListSort(activity);
                TypedValue typedValue3 = new TypedValue();
                // resolveAttribute with resolveRefs true yields the resource id behind the theme's
                // text_color attribute, which ColorUtils.getColor turns into the color for every
                // unselected label.
                activity.getTheme().resolveAttribute(R.attr.text_color, typedValue3, true);
                int color3 = ColorUtils.getColor(activity, typedValue3.resourceId);
                // Highlight the currently selected sort order and remember it
                if (string.equals(g_SharedPref.DATE_ASC)) {
                    // Each branch stores the index of the saved order, 1 to 6, in the static
                    // FolderImageItemActivity.defaultGridColumns; for NAME_ASC the value is 3, and
                    // txt_name_asc alone gets select_text.
                    FolderImageItemActivity.defaultGridColumns = 1;
                    txt_date_asc.setTextColor(activity.getResources().getColor(R.color.select_text));
                    txt_date_dec.setTextColor(color3);
                    txt_name_asc.setTextColor(color3);
                    txt_name_dec.setTextColor(color3);
                    txt_size_dec.setTextColor(color3);
                    txt_size_asc.setTextColor(color3);
                }
                else if (string.equals(g_SharedPref.DATE_DESC)) {
                    FolderImageItemActivity.defaultGridColumns = 2;
                    txt_date_asc.setTextColor(color3);
                    txt_date_dec.setTextColor(activity.getResources().getColor(R.color.select_text));
                    txt_name_asc.setTextColor(color3);
                    txt_name_dec.setTextColor(color3);
                    txt_size_dec.setTextColor(color3);
                    txt_size_asc.setTextColor(color3);
                }
                else if (string.equals(g_SharedPref.NAME_ASC)) {
                    FolderImageItemActivity.defaultGridColumns = 3;
                    txt_date_asc.setTextColor(color3);
                    txt_date_dec.setTextColor(color3);
                    txt_name_asc.setTextColor(activity.getResources().getColor(R.color.select_text));
                    txt_name_dec.setTextColor(color3);
                    txt_size_dec.setTextColor(color3);
                    txt_size_asc.setTextColor(color3);
                }
                else if (string.equals(g_SharedPref.NAME_DESC)) {
                    FolderImageItemActivity.defaultGridColumns = 4;
                    txt_date_asc.setTextColor(color3);
                    txt_date_dec.setTextColor(color3);
                    txt_name_asc.setTextColor(color3);
                    txt_name_dec.setTextColor(activity.getResources().getColor(R.color.select_text));
                    txt_size_dec.setTextColor(color3);
                    txt_size_asc.setTextColor(color3);
                }
                else if (string.equals(g_SharedPref.SIZE_ASC)) {
                    FolderImageItemActivity.defaultGridColumns = 5;
                    txt_date_asc.setTextColor(color3);
                    txt_date_dec.setTextColor(color3);
                    txt_name_asc.setTextColor(color3);
                    txt_name_dec.setTextColor(color3);
                    txt_size_dec.setTextColor(color3);
                    txt_size_asc.setTextColor(activity.getResources().getColor(R.color.select_text));
                }
                else if (string.equals(g_SharedPref.SIZE_DESC)) {
                    FolderImageItemActivity.defaultGridColumns = 6;
                    txt_date_asc.setTextColor(color3);
                    txt_date_dec.setTextColor(color3);
                    txt_name_asc.setTextColor(color3);
                    txt_name_dec.setTextColor(color3);
                    txt_size_dec.setTextColor(activity.getResources().getColor(R.color.select_text));
                    txt_size_asc.setTextColor(color3);
                }

                // The close icon and the OK row share DialogButtonClickListener2, told apart by 0
                // and 1.
                img_close_sort.setOnClickListener(new DialogButtonClickListener2(this, 0));
                // Each sort label gets a FolderTabClickListener holding this listener, color3 and
                // all six labels, with a last index from 0 to 5 in the order date asc, date desc,
                // name asc, name desc, size asc, size desc. Indices 0 and 2 pass color3 after two
                // views and the rest after one, so different constructor overloads are used, and
                // from index 2 on the name labels come first.
                txt_date_asc.setOnClickListener(new FolderTabClickListener(this, txt_date_asc, txt_date_dec, color3, txt_name_asc, txt_name_dec, txt_size_dec, txt_size_asc, 0));
                txt_date_dec.setOnClickListener(new FolderTabClickListener(this, txt_date_asc, color3, txt_date_dec, txt_name_asc, txt_name_dec, txt_size_dec, txt_size_asc, 1));
                txt_name_asc.setOnClickListener(new FolderTabClickListener(this, txt_name_asc, txt_name_dec, color3, txt_size_dec, txt_size_asc, txt_date_asc, txt_date_dec, 2));
                txt_name_dec.setOnClickListener(new FolderTabClickListener(this, txt_name_asc, color3, txt_name_dec, txt_size_dec, txt_size_asc, txt_date_asc, txt_date_dec, 3));
                txt_size_asc.setOnClickListener(new FolderTabClickListener(this, txt_name_asc, color3, txt_name_dec, txt_size_dec, txt_size_asc, txt_date_asc, txt_date_dec, 4));
                txt_size_dec.setOnClickListener(new FolderTabClickListener(this, txt_name_asc, color3, txt_name_dec, txt_size_dec, txt_size_asc, txt_date_asc, txt_date_dec, 5));
                rel_ok.setOnClickListener(new DialogButtonClickListener2(this, 1));

                break;
        }


    }
}
