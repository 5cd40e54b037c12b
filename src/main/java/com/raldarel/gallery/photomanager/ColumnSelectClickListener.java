package com.raldarel.gallery.photomanager;

import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/**
 * A row of the main screen's grid column dialog (opened from its overflow popup). The index picks
 * the count: 0 gives 2 columns, 1 gives 3, 2 gives 4, any other value 5. The choice is kept in
 * MainActivity.gridColumn until OK saves it; the chosen row is lit with theme_clor and the others
 * take the dialog's default color.
 */
public final class ColumnSelectClickListener implements android.view.View.OnClickListener {
    public final PopupMenuClickListener owner;
    public final GridColumnDialogBinding binding;
    public final int defaultColor;
    public final int index;

    public ColumnSelectClickListener(PopupMenuClickListener owner, GridColumnDialogBinding binding, int defaultColor, int index) {
        this.owner = owner;
        this.binding = binding;
        this.defaultColor = defaultColor;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        MainActivity activity = owner.activity;
        // The highlight color is looked up again on every click.
        int chosen = activity.getResources().getColor(R.color.theme_clor);
        // Any index outside 0..2 falls to 3, so the five-column row also takes unknown indexes.
        int position = index >= 0 && index <= 2 ? index : 3;
        // Positions 0..3 map to 2..5 columns. For example, index 1 gives 3 and index 7 gives 5.
        activity.gridColumn = position + 2;
        // All four rows are repainted on every click, so exactly one row stays lit.
        binding.twoColumnIcon.setColorFilter(position == 0 ? chosen : defaultColor);
        binding.threeColumnIcon.setColorFilter(position == 1 ? chosen : defaultColor);
        binding.fourColumnIcon.setColorFilter(position == 2 ? chosen : defaultColor);
        binding.fiveColumnIcon.setColorFilter(position == 3 ? chosen : defaultColor);
        binding.twoColumnText.setTextColor(position == 0 ? chosen : defaultColor);
        binding.threeColumnText.setTextColor(position == 1 ? chosen : defaultColor);
        binding.fourColumnText.setTextColor(position == 2 ? chosen : defaultColor);
        ((TextView) binding.fiveColumnText).setTextColor(position == 3 ? chosen : defaultColor);
    }
}
