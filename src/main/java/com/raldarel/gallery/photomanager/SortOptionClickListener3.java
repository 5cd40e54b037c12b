/*
 * Each instance serves one option of the sort dialog and is fixed to its sortIndex when it is
 * built. On a click, the switch picks the view to highlight and the label string. The choice is
 * then written to the shared Glob field, the fragment's sort label is updated, and all six options
 * are recoloured so that only the picked view stands out.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;

/**
 * One option of the video tab's sort dialog: records the choice in Glob.select_sort_video (1 to
 * 6 for indexes 0 to 5), shows it in the tab's sort label and highlights the option; the OK
 * button (SortOptionClickListener2) saves and applies it. The views arrive in the callers' order,
 * so each index highlights the view that its caller put in that place.
 */
public final class SortOptionClickListener3 implements View.OnClickListener {
    public final int sortIndex;
    public final VideoAlbumClickListener owner;
    /**
     * The loop calls setTextColor on all six views on every click, so none of them may be null.
     */
    public final TextView optionView0, optionView1, optionView2, optionView3, optionView4, optionView5;
    /**
     * The loop gives this colour to every option except the highlighted one, which gets
     * R.color.select_text.
     */
    public final int selectedColor;

    public SortOptionClickListener3(VideoAlbumClickListener owner, TextView optionView0, TextView optionView1, int selectedColor, TextView optionView2, TextView optionView3, TextView optionView4, TextView optionView5, int sortIndex) {
        this.sortIndex = sortIndex;
        this.owner = owner;
        this.optionView0 = optionView0;
        this.optionView1 = optionView1;
        this.selectedColor = selectedColor;
        this.optionView2 = optionView2;
        this.optionView3 = optionView3;
        this.optionView4 = optionView4;
        this.optionView5 = optionView5;
    }

    /**
     * This constructor takes selectedColor before optionView1 instead of after it. It passes the
     * same values to the first constructor, so both argument orders build the same listener.
     */
    public SortOptionClickListener3(VideoAlbumClickListener owner, TextView optionView0, int selectedColor, TextView optionView1, TextView optionView2, TextView optionView3, TextView optionView4, TextView optionView5, int sortIndex) {
        this(owner, optionView0, optionView1, selectedColor, optionView2, optionView3, optionView4, optionView5, sortIndex);
    }

    @Override
    public void onClick(View v) {
        VideoAlbumFragment fragment = owner.fragment;
        TextView selected;
        int label;
        switch (sortIndex) {
            case 0:
                selected = optionView0;
                label = R.string.lbl_last_modify_asc;
                break;
            case 1:
                selected = optionView1;
                label = R.string.lbl_by_last_modify_descending;
                break;
            case 2:
                selected = optionView0;
                label = R.string.lbl_by_name_asc;
                break;
            case 3:
                selected = optionView1;
                label = R.string.lbl_by_name_desc;
                break;
            case 4:
                selected = optionView3;
                label = R.string.lbl_by_size_asc;
                break;
            // This branch catches index 5 and also any index outside 0 to 4.
            default:
                selected = optionView2;
                label = R.string.lbl_by_size_dis;
                break;
        }
        // Math.min caps the index at 5, so index 2 stores 3, and index 5 or any larger index
        // stores 6.
        Glob.select_sort_video = Math.min(sortIndex, 5) + 1;
        fragment.sortLabel.setText(fragment.getString(label));
        TextView[] all = {optionView0, optionView1, optionView2, optionView3, optionView4, optionView5};
        for (TextView option : all) {
            // Views are compared by reference, so only the one view chosen by the switch gets the
            // highlight colour.
            option.setTextColor(option == selected ? fragment.getResources().getColor(R.color.select_text) : selectedColor);
        }
    }
}
