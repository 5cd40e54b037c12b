/*
 * Handles a tap on one sort option. It records the chosen order in Glob, updates the fragment's
 * sort label, and recolors the six option views so that one uses the select_text color and the
 * rest use selectedColor. Setting Glob.isimageSort makes AlbumFragment.applyViewType re-sort the
 * albums on its next run; this listener does not start that run itself. The owner gives access to
 * the fragment whose binding and resources are used.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;

// View.OnClickListener for each sort option
public final class SortOptionClickListener implements View.OnClickListener {
    /**
     * The option this listener stands for: 0 to 4 map to Glob.select_sort 1 to 5, and any other
     * value falls to the default and gives 6.
     */
    public final int sortIndex;
    public final AlbumOptionClickListener owner;
    public final TextView optionView0, optionView5, optionView4, optionView3, optionView2, optionView1;
    /**
     * Color given to every option view that is not highlighted.
     */
    public final int selectedColor;

    public SortOptionClickListener(AlbumOptionClickListener owner, TextView optionView0, int selectedColor, TextView optionView1, TextView optionView2, TextView optionView3, TextView optionView4, TextView optionView5, int sortIndex) {
        this.sortIndex = sortIndex;
        this.owner = owner;
        this.optionView0 = optionView0;
        this.selectedColor = selectedColor;
        this.optionView1 = optionView1;
        this.optionView2 = optionView2;
        this.optionView3 = optionView3;
        this.optionView4 = optionView4;
        this.optionView5 = optionView5;
    }

    /**
     * Sets the same fields as the other constructor; only the position of selectedColor in the
     * argument list differs.
     */
    public SortOptionClickListener(AlbumOptionClickListener owner, TextView optionView0, TextView optionView1, int selectedColor, TextView optionView2, TextView optionView3, TextView optionView4, TextView optionView5, int sortIndex) {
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

    @Override
    public void onClick(View v) {
        // For example, sortIndex 1 stores select_sort 2, shows the descending last-modified label
        // and highlights optionView1. The highlighted view differs by case: index 0 highlights
        // optionView0, 2 optionView0, 3 optionView1, 4 optionView3, and the default optionView2.
        switch (sortIndex) {
            case 0:
                Glob.select_sort = 1;
                // Marks that a sort was picked, so applyViewType calls g_AppUtils.sortAlbum before
                // it rebuilds the list.
                Glob.isimageSort = true;
                owner.fragment.binding.sortLabel.setText(owner.fragment.getString(R.string.lbl_last_modify_asc));
                optionView0.setTextColor(owner.fragment.getResources().getColor(R.color.select_text));
                optionView1.setTextColor(selectedColor);
                optionView2.setTextColor(selectedColor);
                optionView3.setTextColor(selectedColor);
                optionView4.setTextColor(selectedColor);
                optionView5.setTextColor(selectedColor);
                break;
            case 1:
                Glob.select_sort = 2;
                Glob.isimageSort = true;
                owner.fragment.binding.sortLabel.setText(owner.fragment.getString(R.string.lbl_by_last_modify_descending));
                optionView0.setTextColor(selectedColor);
                optionView1.setTextColor(owner.fragment.getResources().getColor(R.color.select_text));
                optionView2.setTextColor(selectedColor);
                optionView3.setTextColor(selectedColor);
                optionView4.setTextColor(selectedColor);
                optionView5.setTextColor(selectedColor);
                break;
            case 2:
                // Name ascending is stored as 3. Here the label is set after the recoloring, which
                // gives the same end state as setting it first.
                Glob.select_sort = 3;
                Glob.isimageSort = true;
                optionView0.setTextColor(owner.fragment.getResources().getColor(R.color.select_text));
                optionView1.setTextColor(selectedColor);
                optionView2.setTextColor(selectedColor);
                optionView3.setTextColor(selectedColor);
                optionView4.setTextColor(selectedColor);
                optionView5.setTextColor(selectedColor);
                owner.fragment.binding.sortLabel.setText(owner.fragment.getString(R.string.lbl_by_name_asc));
                break;
            case 3:
                Glob.select_sort = 4;
                Glob.isimageSort = true;
                owner.fragment.binding.sortLabel.setText(owner.fragment.getString(R.string.lbl_by_name_desc));
                optionView0.setTextColor(selectedColor);
                optionView1.setTextColor(owner.fragment.getResources().getColor(R.color.select_text));
                optionView2.setTextColor(selectedColor);
                optionView3.setTextColor(selectedColor);
                optionView4.setTextColor(selectedColor);
                optionView5.setTextColor(selectedColor);
                break;
            case 4:
                Glob.select_sort = 5;
                Glob.isimageSort = true;
                owner.fragment.binding.sortLabel.setText(owner.fragment.getString(R.string.lbl_by_size_asc));
                optionView0.setTextColor(selectedColor);
                optionView1.setTextColor(selectedColor);
                optionView2.setTextColor(selectedColor);
                optionView3.setTextColor(owner.fragment.getResources().getColor(R.color.select_text));
                optionView4.setTextColor(selectedColor);
                optionView5.setTextColor(selectedColor);
                break;
            // Catches sortIndex 5 and any value outside 0 to 4, including negatives.
            default:
                Glob.select_sort = 6;
                Glob.isimageSort = true;
                owner.fragment.binding.sortLabel.setText(owner.fragment.getString(R.string.lbl_by_size_dis));
                optionView0.setTextColor(selectedColor);
                optionView1.setTextColor(selectedColor);
                optionView2.setTextColor(owner.fragment.getResources().getColor(R.color.select_text));
                optionView3.setTextColor(selectedColor);
                optionView4.setTextColor(selectedColor);
                optionView5.setTextColor(selectedColor);
                break;
        }
    }
}
