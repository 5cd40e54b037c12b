/*
 * The background step collects images into the shared static statusList; the UI step then sets
 * empty-state and add-button visibility and attaches a new grid adapter. The constructor resets
 * statusList and picks the folder, so each run starts from an empty list. From Android R upward
 * the folder is read as a document tree from WhatsAppSaverActivity.galleryUri; below that, the
 * File directory is listed directly.
 */
package com.raldarel.gallery.photomanager;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.superwidget.CustomGridlayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fills the static WhatsAppPhotoSaverFragment.statusList with image statuses in the background, then
 * builds the grid on the UI thread.
 */
public final class WhatsAppStatusLoader extends AsyncTask<String, String, String>
{
	public final WhatsAppPhotoSaverFragment fragment;
	public File statusDir;
	public ProgressDialog pd;
	public File[] files;

	public WhatsAppStatusLoader(WhatsAppPhotoSaverFragment frag) {
		this.fragment = frag;
		WhatsAppPhotoSaverFragment.statusList = new ArrayList<>();
		frag.folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/Media/com.whatsapp/WhatsApp/Media/.Statuses/";
		this.statusDir = new File(frag.folderPath);

		// The newer Android/Media location is used when it exists, otherwise the older top-level
		// WhatsApp folder; statusDir is rebuilt to match.
		if (this.statusDir.exists()) {
			frag.folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/Media/com.whatsapp/WhatsApp/Media/.Statuses/";
		} else {
			frag.folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
		}
		this.statusDir = new File(frag.folderPath);
	}

	public final String loadStatuses() {
		// From API 30 (R) on, files come from the document tree at galleryUri rather than from
		// java.io.File.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				WhatsAppPhotoSaverFragment.statusFolder = LoggerImpl.openFolder(this.fragment.getContext(), WhatsAppSaverActivity.galleryUri);
				if (WhatsAppPhotoSaverFragment.statusFolder.hasRows()) {
					WhatsAppPhotoSaverFragment frag = this.fragment;
					frag.items = WhatsAppPhotoSaverFragment.statusFolder.listFiles();


					for (int i = 0; i < this.fragment.items.size(); i++) {

						try {

							// Skips names containing .mp4 or .nomedia, so images and any other
							// file type pass. An item whose name is null throws
							// NullPointerException and is skipped.
							if (!((SafDocumentFile) this.fragment.items.get(i)).name.contains(".mp4")) {
								if (!((SafDocumentFile) this.fragment.items.get(i)).name.contains(".nomedia")) {

									WhatsAppPhotoSaverFragment.statusList.add(new WhatsappModel(String.valueOf(Uri.parse(((SafDocumentFile) this.fragment.items.get(i)).path)), ((SafDocumentFile) this.fragment.items.get(i)).name));
								}
							}
						} catch (NullPointerException ignored)
						{

						}
					}
				}
			} catch (Exception e) {
				// This branch sets the empty layout only on failure; otherwise showStatuses
				// decides it.
				e.printStackTrace();

				// Views are changed on the UI thread only.
				if (WhatsAppPhotoSaverFragment.statusList.toArray().length <= 0) {
					this.fragment.emptyLayout.post(() -> this.fragment.emptyLayout.setVisibility(View.VISIBLE));

				} else {
					this.fragment.emptyLayout.post(() -> this.fragment.emptyLayout.setVisibility(View.GONE));
				}

			}


		} else {
			if (this.statusDir.exists()) {
				this.files = statusDir.listFiles();
				try {
					// The files are sorted with FileComparator before filtering. If listFiles
					// returned null, the sort throws and the catch leaves statusList empty.
					Arrays.sort(files, FileComparator.INSTANCE);
					String desinationPath = "";

					for (int i = 0; i < this.files.length; i++) {
						// Only the .jpg, .png and .jpeg suffixes are kept, matched
						// case-sensitively, so a file named A.JPG is skipped.
						if (this.files[i].getName().endsWith(".jpg") || this.files[i].getName().endsWith(".png") || this.files[i].getName().endsWith(".jpeg")) {
							desinationPath = this.fragment.folderPath + this.files[i].getName();
							WhatsAppPhotoSaverFragment.statusList.add(new WhatsappModel(desinationPath, this.files[i].getName()));
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// A missing folder leaves statusList empty and shows the empty layout.
				this.fragment.emptyLayout.post(() -> this.fragment.emptyLayout.setVisibility(View.VISIBLE));


			}
		}

		// The empty string is only handed to showStatuses, which does not read it.
		return "";
	}

	public final void showStatuses(String str) {
		// Skips all UI work if the fragment is detached or onPreExecute never created pd.
		if ((this.fragment.getActivity() != null) && this.pd != null) {
			// DialogRunnable mode 1 is posted 100 ms later, pairing with the mode 0 post in
			// onPreExecute.
			new Handler().postDelayed(new DialogRunnable(this, 1), 100);

			if (WhatsAppPhotoSaverFragment.statusList.toArray().length <= 0) {

				this.fragment.emptyLayout.setVisibility(View.VISIBLE);
			} else {

				this.fragment.emptyLayout.setVisibility(View.GONE);
			}
			// addLayout stays hidden only when both this list and WhatsAppSaverFragment.statusList
			// are null or empty.
			if (WhatsAppPhotoSaverFragment.statusList == null || WhatsAppPhotoSaverFragment.statusList.size() == 0) {
				if (WhatsAppSaverFragment.statusList == null || WhatsAppSaverFragment.statusList.size() == 0) {
					WhatsAppSaverActivity.addLayout.setVisibility(View.GONE);
				} else {
					WhatsAppSaverActivity.addLayout.setVisibility(View.VISIBLE);
				}
			} else {

				WhatsAppSaverActivity.addLayout.setVisibility(View.VISIBLE);

			}


			// A new adapter, layout manager and item animator are attached on every run, replacing
			// the previous grid setup.
			this.fragment.adapter = new WhatsappStatusAdapter(this.fragment.getContext(), WhatsAppPhotoSaverFragment.statusList);
			this.fragment.recyclerView.setLayoutManager(new CustomGridlayoutManager());
			this.fragment.recyclerView.setItemAnimator(new BinItemAnimator());
			this.fragment.recyclerView.setAdapter(this.fragment.adapter);
		}
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		// pd must exist before onPostExecute, because showStatuses does nothing while it is null.
		this.pd = new ProgressDialog(this.fragment.getActivity(), R.style.MyAlertDialogStyle);
		this.pd.setMessage(this.fragment.getContext().getResources().getString(R.string.download_pending));
		this.pd.setCancelable(false);
		new Handler().postDelayed(new DialogRunnable(this, 0), 100);
	}

	@Override
	public final String doInBackground(String[] params) {
		return loadStatuses();
	}

	@Override
	public final void onPostExecute(String result) {
		showStatuses(result);
	}
}
