/*
 * Shows the images of one media bucket in a grid, with a banner slot, sort options, multi-select
 * and deletion. onCreate reads the album name and bucket id from the launching intent, copies the
 * matching items from g_Constants.PHOTO_ARRAY_LIST into the shared g_Constants.PHOTO_LIST, sorts
 * it through g_AppUtils and binds a FavouriteGridAdapter to the grid. onResume rereads the column
 * count and pinch hint, ends any open action mode, and rebuilds the list when
 * g_Global.isUpdateAlbumList is set. Deletions come back through onActivityResult, which trims
 * PHOTO_LIST and sets needsRefresh, a flag that loadOrFinish and onBackPressed read. The adapter,
 * action mode and bucket id are static, so they live at class level rather than per instance.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.Moreapp_data;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.BannerClickListener;
import com.raldarel.gallery.photomanager.BannerAdListener;
import com.raldarel.gallery.photomanager.UsbStateReceiver;
import com.raldarel.gallery.photomanager.GridItemClickListener;
import com.raldarel.gallery.photomanager.ToolbarClickListener;
import com.raldarel.gallery.photomanager.GridScrollListener;
import com.raldarel.gallery.photomanager.RefreshListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.FavouriteGridAdapter;
import com.raldarel.gallery.photomanager.MultiChoiceActionHandler;
import com.raldarel.gallery.photomanager.MediaAsyncTask;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;
import com.raldarel.gallery.photomanager.PinchTouchListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.DelayedRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FolderImageItemActivity extends BaseActivity implements ResizableGridView.ResizableGridViewListener {

	public static int defaultGridColumns = 2;
	public g_DBHelper dbHelper;
	/**
	 * Static, so every instance sees the same action mode; onResume and onActivityResult finish it
	 * whenever it is non-null.
	 */
	public static ActionMode actionMode;
	public ImageView sortButton;
	public ImageView backButton;
	/**
	 * Column count for gridView: a stored "GridColumn" value of 0 maps to 3 columns, and any other
	 * value is used exactly as parsed.
	 */
	public int gridColumns;
	public MenuItem menuItem;
	public String albumName;
	public static String bucketId;
	public ResizableGridView gridView;
	public int selectedCount;
	public ShimmerFrameLayout shimmerLayout;
	/**
	 * Stored pinch-hint count: below 1 the pinch hint image is shown, and at 1 or more it is
	 * hidden.
	 */
	public int pinchHint;
	public FrameLayout contentFrame;
	public LinearLayout bannerContainer;
	public final FolderImageItemActivity activity = this;
	public String savedTitle;
	public TextView titleView;
	public LinearLayout emptyView;
	/**
	 * Set true once onActivityResult has removed deleted items. With it set, loadOrFinish reloads
	 * media instead of finishing, and onBackPressed raises Glob.camera_click before leaving.
	 */
	public boolean needsRefresh = false;
	public ImageView pinchHintView;
	public ImageView scrollToTopButton;
	public DotProgressBar progressBar;
	public SwipeRefreshLayout swipeRefresh;
	public Timer timer;
	public AdView adView;
	public Dialog dialog;
	/**
	 * Items whose media ids are passed to removeFromFavorite and which are removed from PHOTO_LIST
	 * after a delete request returns RESULT_OK.
	 */
	public final ArrayList<superCustomMedia> selectedItems;
	public boolean dataChanged;
	/**
	 * Registered for USB attach and detach broadcasts in onResume and unregistered in onDestroy.
	 */
	public final UsbStateReceiver usbReceiver;
	/**
	 * onCreate and onResume replace this static adapter with a new instance whenever they rebuild
	 * a non-empty list. The sort menu can run while it is still null, which is why those branches
	 * check for null.
	 */
	public static FavouriteGridAdapter imageAdapter;

	{
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		// Both final fields are assigned in this instance initializer, which runs before any
		// constructor body.
		ArrayList<superCustomMedia> arrayList = new ArrayList<>();
		this.selectedItems = arrayList;
		this.usbReceiver = new UsbStateReceiver(this, 5);
	}

	/**
	 * Builds an AdMob anchored adaptive banner, keeps it in adView and starts the request, passing
	 * Glob's ad content rating as a network extra.
	 */
	public final void loadAdMobBanner(Context context, String str, LinearLayout linearLayout) {
		AdView adView2 = new AdView(context);
		this.adView = adView2;
		adView2.setAdUnitId(str);
		Bundle bundle = new Bundle();
		bundle.putString("max_ad_content_rating", Glob.max_ad_content_rating);
		AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
		AdView adView3 = this.adView;
		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getMetrics(displayMetrics);
		// Adaptive sizes take a width in dp, so the container width in pixels is divided by
		// density. Before layout the container width is 0, so the screen width is used instead.
		// For example, 1080 px at density 2.75 gives 392 dp after the int cast.
		float f = displayMetrics.density;
		float f2 = (float) this.bannerContainer.getWidth();
		if (f2 == 0.0f) {
			f2 = (float) displayMetrics.widthPixels;
		}
		adView3.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (f2 / f)));
		this.adView.loadAd(build);
		this.adView.setAdListener(new BannerAdListener(this, linearLayout, context, 0));
	}

	/**
	 * Shows an entry from RemoteConfigManager.moreapp_list in the banner slot, hiding the shimmer
	 * placeholder and replacing any earlier child view.
	 */
	public final void loadMoreAppBanner() {
		this.shimmerLayout.setVisibility(View.GONE);
		View inflate = getLayoutInflater().inflate(R.layout.banner_clone, null);
		ImageView imageView = inflate.findViewById(R.id.app_icon);
		TextView textView = inflate.findViewById(R.id.app_title);
		TextView textView2 = inflate.findViewById(R.id.app_des);
		Button button = inflate.findViewById(R.id.button_action);
		this.bannerContainer.removeAllViews();
		this.bannerContainer.addView(inflate);
		// The counter advances before use and wraps to 0 when it reaches the list size. With 3
		// entries and a counter of 2, it becomes 3, is reset, and entry 0 is shown. Starting from
		// 0 with several entries, the first entry shown is index 1.
		Glob.ad_counter++;
		if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
			Glob.ad_counter = 0;
		}
		int x = Glob.ad_counter;
		com.bumptech.glide.GlideApp.getRetriever(this).get(this).load(RemoteConfigManager.moreapp_list.get(x).getAppIcon()).into(imageView);
		textView.setText(RemoteConfigManager.moreapp_list.get(x).getAppName());
		textView2.setText(RemoteConfigManager.moreapp_list.get(x).getAppDescription());
		button.setText("Install");
		// The whole view and the button get separate listeners, both carrying index x, so either
		// click refers to the entry on screen.
		inflate.setOnClickListener(new BannerClickListener(this, x, 0));
		button.setOnClickListener(new BannerClickListener(this, x, 1));
	}

	/**
	 * Opens str with an ACTION_VIEW intent, and if no activity handles it, retries through a
	 * chooser. check_ShowingAd is set true first and stays true until onResume resets it to false.
	 */
	public final void openLink(Context start, String str) {
		AppOpenManagerAds.check_ShowingAd = true;
		try {
			start.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			start.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str)), null));
		}
	}

	/**
	 * Acts only when PHOTO_LIST is empty. In that case it reloads media through MediaAsyncTask if
	 * a deletion set needsRefresh, and otherwise closes the screen. A non-empty list changes
	 * nothing.
	 */
	public final void loadOrFinish() {
		if (g_Constants.PHOTO_LIST.size() <= 0) {
			if (this.needsRefresh) {
				new MediaAsyncTask(this, 0).execute(new Void[0]);
			} else {
				finish();
			}
		}
	}

	@Override
	public final void onPinchIn() {
	}

	@Override
	public final void onPinchOut() {
	}

	/**
	 * Handles only a RESULT_OK reply to Glob.REQUEST_CODE_DELETE; other request codes and
	 * cancelled results fall through untouched.
	 */
	@Override
	public final void onActivityResult(int i, int i2, Intent intent) {
		super.onActivityResult(i, i2, intent);
		// Each deleted item is removed both from favourites and from the shared list before the
		// adapter is told to redraw.
		if (i2 == Activity.RESULT_OK) {
			if (i == Glob.REQUEST_CODE_DELETE) {
				for (int i3 = 0; i3 < this.selectedItems.size(); i3++) {
					this.dbHelper.removeFromFavorite(this.selectedItems.get(i3).getMediaId());
					g_Constants.PHOTO_LIST.remove(this.selectedItems.get(i3));
				}
				Glob.showtoast(this, getResources().getString(R.string.toast_add_bin));
				imageAdapter.notifyDataSetChanged();
				this.needsRefresh = true;
				// When the last item is gone, the empty view replaces both the grid and the banner
				// frame.
				if (g_Constants.PHOTO_LIST.size() == 0) {
					this.emptyView.setVisibility(View.VISIBLE);
					this.gridView.setVisibility(View.GONE);
					this.contentFrame.setVisibility(View.GONE);
				}
				// dbHelper is closed only after the loop has finished using it for every selected
				// item.
				this.dbHelper.close();
				// Finishing the action mode ends multi-select once the selected items have been
				// processed.
				ActionMode actionMode2 = actionMode;
				if (actionMode2 != null) {
					actionMode2.finish();
				}
			}
		}
	}

	/**
	 * Logs the event and leaves the screen either way; when needsRefresh is set, it also raises
	 * Glob.camera_click first.
	 */
	@Override
	public final void onBackPressed() {
		AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "folderimg_act_onBack");
		if (this.needsRefresh) {
			Glob.camera_click = true;
			super.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Theme and language calls come before setContentView, and every findViewById below
		// depends on that layout already being set.
		super.onCreate(bundle);
		Glob.applySavedTheme(this, Glob.savedTheme);
		Glob.update_lang(this);
		setContentView(R.layout.activity_album_item);

		MyApplication.firebaseAnalytics.logEvent(new Bundle(), "onCreate_folder_item_data_act");

		Google_inter_ads.googleinter_show(this, "Folder_image_act_oncreate");
		this.bannerContainer = findViewById(R.id.ll_banner);
		TextView textView = findViewById(R.id.banner_txt);
		this.contentFrame = findViewById(R.id.frm_layout);
		this.shimmerLayout = findViewById(R.id.shimmerLayout);
		// With banner_google_show "yes", a list entry is shown if only_show_more_app_banner is
		// "yes" and the list has items; otherwise an AdMob banner is loaded, but only when
		// connected. Any other value hides the banner frame.
		if (Glob.banner_google_show.equals("yes")) {
			if (Glob.only_show_more_app_banner.equals("yes")) {
				List<Moreapp_data> list = RemoteConfigManager.moreapp_list;
				if (list != null && list.size() > 0) {
					loadMoreAppBanner();
				}
			} else if (Glob.isConnected(this)) {
				loadAdMobBanner(this, Glob.GOOGLE_BANNER_FOLDER, this.bannerContainer);
			}
		} else {
			this.contentFrame.setVisibility(View.GONE);
		}
		this.dbHelper = new g_DBHelper(this.activity);
		getSharedPreferences("video_back", Context.MODE_PRIVATE).getBoolean("first_time_inter", false);
		this.emptyView = findViewById(R.id.tvNodata);
		this.titleView = findViewById(R.id.tvTooltitle);
		// The launching intent must carry extras with the album name and bucket id; if getExtras()
		// returns null, these calls throw.
		this.albumName = getIntent().getExtras().getString(g_Constants.INT_albumName);
		bucketId = getIntent().getExtras().getString(g_Constants.INT_bucketId);
		this.titleView.setText(this.albumName);
		this.gridView = findViewById(R.id.gvAlbumItem);
		findViewById(R.id.tvNodata).setVisibility(View.GONE);
		// Modal multiple choice lets a long press start an action mode; the real multi-choice
		// listener is attached later, and only for a non-empty list.
		this.gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		this.gridView.setLongClickable(true);
		this.gridView.setMultiChoiceModeListener(null);
		this.gridView.setTextFilterEnabled(true);
		this.backButton = findViewById(R.id.img_back);
		RelativeLayout relativeLayout = findViewById(R.id.rel_toolbar);
		this.sortButton = findViewById(R.id.img_sort);
		this.pinchHintView = findViewById(R.id.ivPinch);
		this.scrollToTopButton = findViewById(R.id.img_scrollto_top);
		this.pinchHintView.setOnTouchListener(new PinchTouchListener(this, 1));
		this.backButton.setOnClickListener(new ToolbarClickListener(this, 0));
		this.progressBar = findViewById(R.id.progress);
		this.progressBar.setVisibility(View.VISIBLE);
		this.swipeRefresh = findViewById(R.id.swipeRecent);
		// Swipe refresh starts disabled even though a refresh listener is attached.
		this.swipeRefresh.setEnabled(false);
		this.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 1));
		if (this.progressBar.getVisibility() == View.GONE) {
			this.progressBar.setVisibility(View.VISIBLE);
		}
		try {
			g_Constants.PHOTO_LIST.clear();
		} catch (Exception unused3) {
		}
		findViewById(R.id.tvBack).setOnClickListener(new ToolbarClickListener(this, 1));
		// Rebuilds PHOTO_LIST from PHOTO_ARRAY_LIST, keeping only items whose bucket id equals
		// bucketId. An exception inside the loop is swallowed and leaves whatever was added up to
		// that point.
		try {
			g_Constants.PHOTO_LIST.clear();
			for (superCustomMedia next : g_Constants.PHOTO_ARRAY_LIST) {
				if (next.getMediaBucketId().equals(bucketId)) {
					g_Constants.PHOTO_LIST.add(next);
				}
			}
		} catch (Exception unused4) {
		}
		// Sorting runs after filtering, so it works only on this bucket's items.
		g_AppUtils.sortAlbumList(this);
		if (this.progressBar.getVisibility() == View.VISIBLE) {
			this.progressBar.setVisibility(View.GONE);
		}
		if (g_Constants.PHOTO_LIST == null) {
			finish();
		} else if (g_Constants.PHOTO_LIST.size() > 0) {
			// With items present, the adapter is recreated, and the grid gets its column count
			// plus scroll, item-click and multi-choice listeners. setListener(this) registers this
			// activity as the grid's ResizableGridViewListener.
			imageAdapter = null;
			if (Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn")) == 0) {
				this.gridColumns = 3;
			} else {
				this.gridColumns = Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn"));
			}
			this.pinchHint = g_SharedPref.getPinchHint(this);
			if (this.pinchHint < 1) {
				this.pinchHintView.setVisibility(View.VISIBLE);
			} else {
				this.pinchHintView.setVisibility(View.GONE);
			}
			this.scrollToTopButton.setOnClickListener(new ToolbarClickListener(this, 2));
			this.gridView.setNumColumns(this.gridColumns);
			imageAdapter = new FavouriteGridAdapter(this.activity);
			this.gridView.setAdapter(imageAdapter);
			this.gridView.setLongClickable(true);
			this.gridView.setOnScrollListener(new GridScrollListener(this, 0));
			this.gridView.setListener(this);
			this.gridView.setOnItemClickListener(new GridItemClickListener(this, 2));
			this.gridView.setMultiChoiceModeListener(new MultiChoiceActionHandler(this, 1));
		} else {
			// An empty bucket only shows a toast, and the grid is left without an adapter.
			Glob.showtoast(this.activity, getResources().getString(R.string.toast_no_img));
		}
		// The sort button listener and the timer are set up whether or not the bucket had items.
		this.sortButton.setOnClickListener(new ToolbarClickListener(this, 3));
		this.timer = new Timer();
		AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "folderimg_act_onCreat");
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_sorticon, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		System.gc();
		// Releases the receiver registered in onResume and cancels the timer created in onCreate,
		// ignoring any exception from the cancel.
		unregisterReceiver(this.usbReceiver);
		try {
			this.timer.cancel();
		} catch (Exception unused) {
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem2) {
		// Each sort entry saves the chosen order, re-sorts through g_AppUtils, then refreshes and
		// reattaches the adapter. Home acts like the back button, and any other id returns false
		// so other handlers may take it.
		switch (menuItem2.getItemId()) {
			case R.id.date_ASC:
				g_SharedPref.setAlbumListSort(this, g_SharedPref.DATE_ASC);
				g_AppUtils.sortAlbumList(this);
				if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
				this.gridView.setAdapter(imageAdapter);
				return true;
			case R.id.date_DESC:
				g_SharedPref.setAlbumListSort(this, g_SharedPref.DATE_DESC);
				g_AppUtils.sortAlbumList(this);
				if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
				this.gridView.setAdapter(imageAdapter);
				return true;
			case R.id.name_ASC:
				g_SharedPref.setAlbumListSort(this, g_SharedPref.NAME_ASC);
				g_AppUtils.sortAlbumList(this);
				if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
				this.gridView.setAdapter(imageAdapter);
				return true;
			case R.id.name_DESC:
				g_SharedPref.setAlbumListSort(this, g_SharedPref.NAME_DESC);
				g_AppUtils.sortAlbumList(this);
				if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
				this.gridView.setAdapter(imageAdapter);
				return true;
			case R.id.size_ASC:
				g_SharedPref.setAlbumListSort(this, g_SharedPref.SIZE_ASC);
				g_AppUtils.sortAlbumList(this);
				if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
				this.gridView.setAdapter(imageAdapter);
				return true;
			case R.id.size_DESC:
				g_SharedPref.setAlbumListSort(this, g_SharedPref.SIZE_DESC);
				g_AppUtils.sortAlbumList(this);
				if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
				this.gridView.setAdapter(imageAdapter);
				return true;
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onRestart() {
		super.onRestart();
	}

	@Override
	public final void onResume() {
		super.onResume();
		Glob.applySavedTheme(this, Glob.savedTheme);
		AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "folder_item_onresume");
		// Clears the flag that openLink sets before launching an external activity.
		AppOpenManagerAds.check_ShowingAd = false;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
		intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
		// USB attach and detach broadcasts reach usbReceiver only from this registration until
		// onDestroy unregisters it.
		registerReceiver(this.usbReceiver, intentFilter);
		// The rate-dialog flag is consumed once, and the DelayedRunnable runs 200 ms later on the
		// Handler of the thread that calls onResume.
		if (Glob.show_rate_dialog) {
			Glob.show_rate_dialog = false;
			new Handler().postDelayed(new DelayedRunnable(this, 17), 200);
		}
		// Applies the same column-count and pinch-hint rules as onCreate on every resume.
		if (Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn")) == 0) {
			this.gridColumns = 3;
		} else {
			this.gridColumns = Integer.parseInt(g_SharedPref.getSharedPrefData(this, "GridColumn"));
		}
		this.pinchHint = g_SharedPref.getPinchHint(this);
		if (this.pinchHint < 1) {
			this.pinchHintView.setVisibility(View.VISIBLE);
		} else {
			this.pinchHintView.setVisibility(View.GONE);
		}
		this.gridView.setNumColumns(this.gridColumns);
		// Scrolls the grid to the position stored in Glob.change_pos.
		this.gridView.scrollToPosition(Glob.change_pos);

		FavouriteGridAdapter favouriteGridAdapter;
		// An action mode left open is ended, and the adapter's selection cleared, before the grid
		// is refreshed.
		ActionMode actionMode2 = actionMode;
		if (actionMode2 != null) {
			favouriteGridAdapter = imageAdapter;
			favouriteGridAdapter.clearSelection();
			actionMode2.finish();
		}
		// Refreshes the grid only when no action mode is recorded and an adapter exists; an empty
		// list swaps in the empty view instead.
		if (actionMode == null && imageAdapter != null) {
			if (g_Constants.PHOTO_LIST.size() > 0) {
				imageAdapter.notifyDataSetChanged();
			} else if (g_Constants.PHOTO_LIST.size() == 0) {
				this.emptyView.setVisibility(View.VISIBLE);
				this.gridView.setVisibility(View.GONE);
				this.contentFrame.setVisibility(View.GONE);
			}
		}
		// When g_Global.isUpdateAlbumList is set, the flag is cleared and PHOTO_LIST is refiltered
		// for bucketId and re-sorted. A non-empty result gets a fresh adapter, while an empty
		// result leaves the previous adapter on the grid.
		if (g_Global.isUpdateAlbumList) {
			g_Global.isUpdateAlbumList = false;
			this.progressBar.setVisibility(View.VISIBLE);
			g_Constants.PHOTO_LIST.clear();
			for (superCustomMedia next : g_Constants.PHOTO_ARRAY_LIST) {
				if (next.getMediaBucketId().equals(bucketId)) {
					g_Constants.PHOTO_LIST.add(next);
				}
			}
			g_AppUtils.sortAlbumList(this);
			if (this.progressBar.getVisibility() == View.VISIBLE) {
				this.progressBar.setVisibility(View.GONE);
			}
			if (g_Constants.PHOTO_LIST == null) {
				finish();
			} else if (g_Constants.PHOTO_LIST.size() > 0) {
				imageAdapter = null;
				imageAdapter = new FavouriteGridAdapter(this.activity);
				this.gridView.setAdapter(imageAdapter);
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

}
