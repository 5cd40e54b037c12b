/*
 * RecyclerView adapter that shows one row per LanguageModel. Each row shows the language name and
 * its translated text. When the model is selected, the row gets a checked radio button and a
 * different background. onCreateViewHolder inflates the row layout, looks up its four child views
 * in a fixed order and wraps them in a GalleryItemBinding. onBindViewHolder fills those views from
 * the list and attaches a click listener to the row.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.ModelClass.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The constructor keeps the list it is given without copying it, so the row count and the
     * bound items always follow that list.
     */
    public final List<LanguageModel> items;

    public LanguageAdapter(Context context, ArrayList langList) {
        this.context = context;
        this.items = langList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Fills the row from the item at this position. After the selection styling it attaches a new
     * AdapterHolder click listener to relMain, built with this adapter, the holder, the position
     * and the constant 2. It replaces any listener set by an earlier bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GalleryViewHolder.
        GalleryViewHolder imageHolder = (GalleryViewHolder) holder;
        LanguageModel item = this.items.get(position);
        ((TextView) imageHolder.binding.txtCountryName).setText(item.getLangName());
        ((TextView) imageHolder.binding.txtLang).setText(item.getStrTranslate());

        // Only the radio state and the background drawable differ between the two branches. The
        // text color is progress_bg in both.
        if (item.isLangSelect()) {
            ((RadioButton) imageHolder.binding.rbSelected).setChecked(true);
            ((TextView) imageHolder.binding.txtLang).setTextColor(this.context.getResources().getColor(R.color.progress_bg));
            ((LinearLayout) imageHolder.binding.background).setBackground(this.context.getResources().getDrawable(R.drawable.unsel_btn));
        } else {
            ((RadioButton) imageHolder.binding.rbSelected).setChecked(false);
            ((TextView) imageHolder.binding.txtLang).setTextColor(this.context.getResources().getColor(R.color.progress_bg));
            ((LinearLayout) imageHolder.binding.background).setBackground(this.context.getResources().getDrawable(R.drawable.unselected_background));
        }
        ((RelativeLayout) imageHolder.binding.relMain).setOnClickListener(new AdapterHolder(this, imageHolder, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_language_select, parent, false);
        LinearLayout root = (LinearLayout) view;
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.rbSelected;
        // Each lookup runs only if the one before it succeeded, and missingId is updated before
        // each lookup. For example, if rbSelected exists but rel_Main does not, the exception
        // names R.id.rel_Main.
        RadioButton rbSelected = (RadioButton) ViewFinder.findChildViewById(R.id.rbSelected, view);
        if (rbSelected != null) {
            missingId = R.id.rel_Main;
            RelativeLayout relMain = (RelativeLayout) ViewFinder.findChildViewById(R.id.rel_Main, view);
            if (relMain != null) {
                missingId = R.id.txtCountryName;
                TextView txtCountryName = (TextView) ViewFinder.findChildViewById(R.id.txtCountryName, view);
                if (txtCountryName != null) {
                    missingId = R.id.txtLang;
                    TextView txtLang = (TextView) ViewFinder.findChildViewById(R.id.txtLang, view);
                    if (txtLang != null) {
                        // The inflated LinearLayout is passed twice, once as the binding root and
                        // once as the background view.
                        GalleryItemBinding binding = new GalleryItemBinding(root, root, rbSelected, relMain, txtCountryName, txtLang, 7);
                        return new GalleryViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
