/*
 * Fragment that shows files from a downloads subfolder named after the app in a grid. onCreateView
 * inflates the layout and wraps the recycler and the empty-state view in a binding. onResume
 * reloads the shared static mediaList from the folder each time and switches between the empty
 * state and the grid, also toggling the activity's static addLayout. onResume relies on the
 * binding that onCreateView set.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.superwidget.CustomGridlayoutManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class WhatsAppFragment extends Fragment {
    /**
     * Shared by every instance. Each onResume clears and refills it, replacing what other holders
     * see.
     */
    public static ArrayList<WhatsappModel> mediaList;
    /**
     * Replaced on each onResume that finds files. When the folder is empty, it keeps its previous
     * value.
     */
    public static WhatsappMediaAdapter adapter;
    public ActivitySlideBinding binding;

    static {
        mediaList = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_whatsappsaver, viewGroup, false);
        // i tracks the last id looked up, so the exception below names the view that was missing.
        int i = R.id.recycleWhatsapp;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycleWhatsapp, inflate);
        if (recyclerView != null) {
            i = R.id.rlNoMedia;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.rlNoMedia, inflate);
            if (linearLayout != null) {
                this.binding = new ActivitySlideBinding((RelativeLayout) inflate, recyclerView, linearLayout, 3);
                ArrayList<WhatsappModel> arrayList = mediaList;
                // At creation the list still holds whatever the previous resume loaded, so
                // addLayout reflects that until onResume runs.
                if (arrayList == null || arrayList.size() == 0) {
                    WhatsAppCreationActivity.addLayout.setVisibility(View.GONE);
                } else {
                    WhatsAppCreationActivity.addLayout.setVisibility(View.VISIBLE);
                }
                return this.binding.getRoot();
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<WhatsappModel> arrayList = mediaList;
        // Cleared first, so a missing card or folder leaves the list empty and shows the empty
        // state.
        arrayList.clear();
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Glob.showtoast(getActivity(), "Error! No SDCARD Found!");
        } else {
            // For example, this resolves to the external storage root plus "/Download/", the app
            // name, and "/WDownload/".
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name) + "/WDownload/");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    // Sorted in FileComparator order before the models are built, so the grid
                    // shows that order.
                    Arrays.sort(listFiles, FileComparator.INSTANCE);
                    for (File file2 : listFiles) {
                        String absolutePath = file2.getAbsolutePath();
                        // Every entry is added, including any subdirectories, each with the flag
                        // true.
                        arrayList.add(new WhatsappModel(absolutePath, file2.getName(), true));
                    }
                }
            }
        }
        // child is the no-media LinearLayout and content is the RecyclerView, as
        // passed to the binding.
        if (arrayList.size() <= 0) {
            // With no files, addLayout and the grid are hidden and the no-media view is shown. No
            // adapter is set.
            WhatsAppCreationActivity.addLayout.setVisibility(View.GONE);
            ((LinearLayout) this.binding.child).setVisibility(View.VISIBLE);
            ((RecyclerView) this.binding.content).setVisibility(View.GONE);
            return;
        }
        WhatsAppCreationActivity.addLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) this.binding.child).setVisibility(View.GONE);
        ((RecyclerView) this.binding.content).setVisibility(View.VISIBLE);
        Context context = getContext();
        // A new adapter wraps the shared list on each resume that finds files.
        adapter = new WhatsappMediaAdapter(context, arrayList);
        RecyclerView recyclerView = (RecyclerView) this.binding.content;
        getContext();
        // The layout manager, item animator and adapter are set again on each resume.
        recyclerView.setLayoutManager(new CustomGridlayoutManager());
        ((RecyclerView) this.binding.content).setItemAnimator(new BinItemAnimator());
        ((RecyclerView) this.binding.content).setAdapter(adapter);
    }
}
