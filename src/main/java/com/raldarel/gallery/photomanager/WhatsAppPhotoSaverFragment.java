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

/**
 * The status saver's Photos tab: the status photos WhatsAppStatusLoader finds (the status folder,
 * or on Android 11+ the document tree the user granted), in a grid with a save button per photo.
 */
public class WhatsAppPhotoSaverFragment extends Fragment {

    /** The status folder as a document (Android 11+). */
    public static SafDocumentFile statusFolder;
    /** The status photos found by the last load. */
    public static ArrayList statusList = new ArrayList();
    public RecyclerView recyclerView;
    public ArrayList items;
    public LinearLayout emptyLayout;
    public WhatsappStatusAdapter adapter;
    public String folderPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_whatsappsaver, container, false);
        recyclerView = rootView.findViewById(R.id.recycleWhatsapp);
        emptyLayout = rootView.findViewById(R.id.rlNoMedia);
        new WhatsAppStatusLoader(this).execute("");
        // The ad area shows while either tab has statuses.
        if ((statusList == null || statusList.isEmpty())
                && (WhatsAppSaverFragment.statusList == null || WhatsAppSaverFragment.statusList.isEmpty())) {
            WhatsAppSaverActivity.addLayout.setVisibility(View.GONE);
        } else {
            WhatsAppSaverActivity.addLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a delete or a save elsewhere the grid is bound again to show the change.
        if ((Glob.img_delete || Glob.save_status) && adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
