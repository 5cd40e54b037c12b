/*
 * Shows a status list in a RecyclerView. onCreateView starts a WhatsAppStatusLoader2 task on this
 * fragment, then shows or hides WhatsAppSaverActivity.addLayout depending on whether either static
 * statusList, this class's or WhatsAppPhotoSaverFragment's, holds entries. onResume re-attaches
 * and refreshes the adapter when Glob.img_delete or Glob.save_status is set.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.util.ArrayList;

public class WhatsAppSaverFragment extends Fragment {

    public static SafDocumentFile statusFolder;
    public RecyclerView recyclerView;
    /**
     * Static, so its contents outlive any single fragment instance and are what the visibility
     * check in onCreateView reads.
     */
    public static ArrayList statusList = new ArrayList();
    public ArrayList items;
    public LinearLayout emptyLayout;
    public VideoStatusListAdapter adapter;
    public String folderPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_whatsappsaver, container, false);
        recyclerView = rootView.findViewById(R.id.recycleWhatsapp);
        emptyLayout = rootView.findViewById(R.id.rlNoMedia);
        WhatsAppStatusLoader2 loadTask = new WhatsAppStatusLoader2(this);
        // The visibility check below reads both static lists right after the task is started.
        loadTask.execute("");

        ArrayList arrayList = WhatsAppPhotoSaverFragment.statusList;
        // The layout is hidden only when both this fragment's list and WhatsAppPhotoSaverFragment's
        // list are null or empty.
        if (arrayList == null || arrayList.size() == 0) {
            ArrayList arrayList2 = statusList;
            if (arrayList2 == null || arrayList2.size() == 0) {
                WhatsAppSaverActivity.addLayout.setVisibility(View.GONE);
                return rootView;
            }
        }
        // Reached whenever at least one of the two lists is non-null and has entries.
        WhatsAppSaverActivity.addLayout.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from re-attaching is swallowed, for example a null adapter failing on
        // notifyDataSetChanged.
        if (Glob.img_delete || Glob.save_status) {
            try {
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }
}
