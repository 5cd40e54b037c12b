/*
 * Shows recently added photos in a three-column grid with pull-to-refresh, and fills it through a
 * MediaLoaderTask started on every resume. onCreate sets up the toolbar, status bar, empty view,
 * progress bar and grid, but leaves the adapter and the multi-choice listener to that task.
 * Leaving the screen stores the current time, to the second, through g_SharedPref.setRecentTime.
 * This happens both on back and on destruction. Back also starts MainActivity instead of returning
 * to the activity below.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.AlbumAdapter;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.DispatchingListener;
import com.raldarel.gallery.photomanager.MediaLoaderTask;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

public class RecentActivity extends BaseActivity {
    public Toolbar toolbar;
    public AlbumAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public GridView gridView;
    public RecentActivity activity;
    public Timer timer;
    /** Shared across threads as a static field, although SimpleDateFormat is not thread-safe. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
    public static final ArrayList recentItems = new ArrayList();
    public RelativeLayout mainLayout;
    public boolean selectionActive;
    public ActionMode actionMode;
    public DotProgressBar progressBar;
    public LinearLayout noDataView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved language before the layout is inflated, so setContentView and the
        // getString call below pick up the chosen locale.
        Glob.update_lang(this);
        setContentView(R.layout.activity_album_item);
        // The light-status-bar flag makes the status bar icons dark, which keeps them visible
        // against the white color set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ColorUtils.getColor(getApplicationContext(), R.color.white));
        activity = this;

        android.os.Bundle bundle = new android.os.Bundle();
        // Logs the screen-open analytics event with an empty parameter bundle.
        MyApplication.firebaseAnalytics.logEvent(bundle, "recent_act_onCreat");

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(115);

        noDataView = (LinearLayout) findViewById(R.id.tvNodata);
        // Starts hidden while the progress bar below is shown.
        noDataView.setVisibility(View.GONE);

        mainLayout = (RelativeLayout) findViewById(R.id.llMain);

        setSupportActionBar(toolbar);
        // Shows the toolbar as the action bar with a back arrow; a tap on the arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().show();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        TextView title = (TextView) toolbar.findViewById(R.id.tvTooltitle);
        title.setText(getResources().getString(R.string.str_recent_photo));

        progressBar = findViewById(R.id.progress);
        // Visible from creation; no code in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);

        DispatchingListener refreshListener;

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRecent);
        // Starts out not refreshing; a pull calls the DispatchingListener built with this activity
        // and 3.
        swipeRefresh.setRefreshing(false);
        refreshListener = new DispatchingListener(this, 3);
        swipeRefresh.setOnRefreshListener(refreshListener);


        gridView = (GridView) findViewById(R.id.gvAlbumItem);
        // Uses three columns and modal multi-choice, so a long press can open an action mode once
        // the listener and adapter are in place.
        gridView.setNumColumns(3);
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        // The multi-choice listener is set with the adapter, in MediaLoaderTask.
        gridView.setMultiChoiceModeListener(null);


        gridView.setTextFilterEnabled(true);
        findViewById(R.id.tvBack).setOnClickListener(new BackClickListener(this, 2));
        // Each instance gets its own timer, which onDestroy cancels.
        timer = new Timer();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the timer first so no scheduled task outlives the activity.
        timer.cancel();
        try {
            // Format then parse drops the milliseconds. Saving in
            // both onBackPressed and onDestroy means a normal back records the time twice.
            g_SharedPref.setRecentTime(getApplicationContext(), dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "recent_act_onBack");
        try {
            // Round-trips the current time through dateFormat to drop the milliseconds before
            // storing it, for example 14:03:27.845 becomes 14:03:27.000; a ParseException is only
            // logged.
            g_SharedPref.setRecentTime(getApplicationContext(), dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Resets SplashActivityNew's static flag before returning to the main screen.
        SplashActivityNew.isActive = false;
        // Starts a new MainActivity and finishes this one instead of calling super, so back never
        // simply pops to the previous activity.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar arrow takes the same path as back, saving the time and opening
                // MainActivity; the super result is still returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Creates and runs a new loader task on every resume, so returning to the screen reloads
        // the grid.
        MediaLoaderTask task = new MediaLoaderTask(this);
        task.execute(new Void[0]);
    }

}
