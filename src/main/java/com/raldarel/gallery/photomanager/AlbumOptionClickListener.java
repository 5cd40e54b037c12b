/*
 * Handles taps on the album screen's toolbar controls, with one instance per control and the
 * constructor's index choosing the action. Index 0 scrolls to the top and opens the sort panel.
 * Indexes 1 to 4 open other screens through the static MainActivity.instance and log an analytics
 * event. Index 5 builds the sort dialog, highlights the saved order and wires up each option. Any
 * other index toggles the stored grid/list view type and asks the fragment to reapply it. The
 * instance shares state with the fragment's binding and dialog field, with Glob.select_sort and
 * with the saved preferences.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class AlbumOptionClickListener implements View.OnClickListener {

    /**
     * This is the switch key in onClick. Values 0 to 5 have their own case, and every other value
     * falls to the view-type toggle.
     */
    public final int action;


    public final AlbumFragment fragment;

    public AlbumOptionClickListener(AlbumFragment albumFragment, int index) {
        this.action = index;

        this.fragment = albumFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The list is scrolled to the top before the scroll-to-top button is hidden, and
                // only then does the sort panel open.
                fragment.binding.recyclerView.scrollToPosition(0);
                fragment.binding.scrollToTopButton.setVisibility(View.INVISIBLE);
                AlbumFragment.showSortPanel(fragment);
                return;

            case 1:

                // Cases 1 to 4 need MainActivity.instance to be set by the running activity before
                // any tap reaches them.
                MainActivity.instance.openPrivateFolder();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "album_frag_private_click");
                return;

            case 2:
                MainActivity.instance.openFavourites();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "album_frag_fav_click");
                return;
            case 3:

                MainActivity.instance.openScanner();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "album_frag_cleaner_click");
                // Cases 3 and 4 use break where the others use return. The effect is the same,
                // because nothing follows the switch.
                break;
            case 4:
                MainActivity.instance.openWhatsAppStatus();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "album_frag_wp_click");
                break;

            case 5:
                AppOpenManagerAds.check_ShowingAd = true;

                // The dialog is stored on the fragment rather than in a local, so it outlives this
                // call and can be reached through the fragment later.
                fragment.dialog = new Dialog(fragment.getActivity());
                fragment.dialog.setContentView(R.layout.dialog_sorting);

                WindowUtils2.setWindowBackground(Color.TRANSPARENT, fragment.dialog.getWindow());
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, fragment.dialog.getWindow());
                // The window fills the screen both ways, and its background was made transparent
                // just above.
                fragment.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fragment.dialog.getWindow().getAttributes().windowAnimations =
                        R.style.Exi_diolog_theme1;
                fragment.dialog.setCancelable(true);
                // The dialog can be dismissed with back, but a touch outside it does not close it.
                fragment.dialog.setCanceledOnTouchOutside(false);
                fragment.dialog.show();
                TextView txtDateAsc = (TextView) fragment.dialog.findViewById(R.id.date_ASC);
                TextView txtDateDesc = (TextView) fragment.dialog.findViewById(R.id.date_DESC);
                TextView txtNameAsc = (TextView) fragment.dialog.findViewById(R.id.txt_name_asc);
                TextView txtNameDesc = (TextView) fragment.dialog.findViewById(R.id.txt_name_dec);
                TextView txtSizeAsc = (TextView) fragment.dialog.findViewById(R.id.txt_size_asc);
                TextView txtSizeDesc = (TextView) fragment.dialog.findViewById(R.id.txt_size_dec);
                LinearLayout llOk = (LinearLayout) fragment.dialog.findViewById(R.id.lin_ok);
                ImageView imageview_close =
                        (ImageView) fragment.dialog.findViewById(R.id.img_close_sort);
                // The saved sort key is compared with the six constants below. A key matching none
                // leaves every option in the default colour and leaves Glob.select_sort and the
                // sort label unchanged.
                String strSort = g_SharedPref.getSort(fragment.getActivity());

                TypedValue typedValue = new TypedValue();
                // The theme attribute text_color is resolved to a resource id and then to a
                // colour. This becomes the colour of the unselected options, so it follows the
                // active theme.
                fragment.getActivity().getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                int defaultTextColor = ColorUtils.getColor(fragment.getActivity(), typedValue.resourceId);

                // Each key maps to a Glob.select_sort value from 1 to 6 in the order date asc,
                // date desc, name asc, name desc, size asc, size desc. It also sets the fragment's
                // sort label and colours only the matching option with select_text. For example,
                // NAME_DESC gives 4 and highlights txtNameDesc alone.
                if (strSort.equals(g_SharedPref.DATE_ASC)) {
                    Glob.select_sort = 1;
                    fragment.binding.sortLabel.setText(fragment.getString(R.string.lbl_last_modify_asc));
                    txtDateAsc.setTextColor(fragment.getResources().getColor(R.color.select_text));
                    txtDateDesc.setTextColor(defaultTextColor);
                    txtNameAsc.setTextColor(defaultTextColor);
                    txtNameDesc.setTextColor(defaultTextColor);
                    txtSizeDesc.setTextColor(defaultTextColor);
                    txtSizeAsc.setTextColor(defaultTextColor);
                } else if (strSort.equals(g_SharedPref.DATE_DESC)) {
                    Glob.select_sort = 2;
                    fragment.binding.sortLabel.setText(fragment.getString(R.string.lbl_by_last_modify_descending));
                    txtDateAsc.setTextColor(defaultTextColor);
                    txtDateDesc.setTextColor(fragment.getResources().getColor(R.color.select_text));
                    txtNameAsc.setTextColor(defaultTextColor);
                    txtNameDesc.setTextColor(defaultTextColor);
                    txtSizeDesc.setTextColor(defaultTextColor);
                    txtSizeAsc.setTextColor(defaultTextColor);
                } else if (strSort.equals(g_SharedPref.NAME_ASC)) {
                    Glob.select_sort = 3;
                    fragment.binding.sortLabel.setText(fragment.getString(R.string.lbl_by_name_asc));
                    txtDateAsc.setTextColor(defaultTextColor);
                    txtDateDesc.setTextColor(defaultTextColor);
                    txtNameAsc.setTextColor(fragment.getResources().getColor(R.color.select_text));
                    txtNameDesc.setTextColor(defaultTextColor);
                    txtSizeDesc.setTextColor(defaultTextColor);
                    txtSizeAsc.setTextColor(defaultTextColor);
                } else if (strSort.equals(g_SharedPref.NAME_DESC)) {
                    Glob.select_sort = 4;
                    fragment.binding.sortLabel.setText(fragment.getString(R.string.lbl_by_name_desc));
                    txtDateAsc.setTextColor(defaultTextColor);
                    txtDateDesc.setTextColor(defaultTextColor);
                    txtNameAsc.setTextColor(defaultTextColor);
                    txtNameDesc.setTextColor(fragment.getResources().getColor(R.color.select_text));
                    txtSizeDesc.setTextColor(defaultTextColor);
                    txtSizeAsc.setTextColor(defaultTextColor);
                } else if (strSort.equals(g_SharedPref.SIZE_ASC)) {
                    Glob.select_sort = 5;
                    fragment.binding.sortLabel.setText(fragment.getString(R.string.lbl_by_size_asc));
                    txtDateAsc.setTextColor(defaultTextColor);
                    txtDateDesc.setTextColor(defaultTextColor);
                    txtNameAsc.setTextColor(defaultTextColor);
                    txtNameDesc.setTextColor(defaultTextColor);
                    txtSizeDesc.setTextColor(defaultTextColor);
                    txtSizeAsc.setTextColor(fragment.getResources().getColor(R.color.select_text));
                } else if (strSort.equals(g_SharedPref.SIZE_DESC)) {
                    Glob.select_sort = 6;
                    fragment.binding.sortLabel.setText(fragment.getString(R.string.lbl_by_size_dis));
                    txtDateAsc.setTextColor(defaultTextColor);
                    txtDateDesc.setTextColor(defaultTextColor);
                    txtNameAsc.setTextColor(defaultTextColor);
                    txtNameDesc.setTextColor(defaultTextColor);
                    txtSizeDesc.setTextColor(fragment.getResources().getColor(R.color.select_text));
                    txtSizeAsc.setTextColor(defaultTextColor);
                }
                // The close icon uses SortClickListener index 0, and the OK row below uses index
                // 1.
                imageview_close.setOnClickListener(new SortClickListener(this, 0));
                // The index attached to each option is one less than its Glob.select_sort value
                // above, for example 3 for name descending. The constructor is called with two
                // argument orders, with the colour third or fourth.
                txtDateAsc.setOnClickListener(
                        new SortOptionClickListener(this, txtDateAsc, txtDateDesc, defaultTextColor, txtNameAsc, txtNameDesc, txtSizeDesc, txtSizeAsc, 0));
                txtDateDesc.setOnClickListener(new SortOptionClickListener(this, txtDateAsc, defaultTextColor, txtDateDesc, txtNameAsc, txtNameDesc, txtSizeDesc, txtSizeAsc, 1));
                txtNameAsc.setOnClickListener(new SortOptionClickListener(this, txtNameAsc, txtNameDesc, defaultTextColor, txtSizeDesc,
                        txtSizeAsc, txtDateAsc, txtDateDesc, 2));
                txtNameDesc.setOnClickListener(
                        new SortOptionClickListener(this, txtNameAsc, defaultTextColor, txtNameDesc, txtSizeDesc, txtSizeAsc, txtDateAsc, txtDateDesc, 3));
                txtSizeAsc.setOnClickListener(new SortOptionClickListener(this, txtNameAsc, defaultTextColor, txtNameDesc, txtSizeDesc,
                        txtSizeAsc, txtDateAsc, txtDateDesc, 4));
                txtSizeDesc.setOnClickListener(new SortOptionClickListener(this, txtNameAsc, defaultTextColor, txtNameDesc, txtSizeDesc,
                        txtSizeAsc, txtDateAsc, txtDateDesc, 5));
                llOk.setOnClickListener(new SortClickListener(this, 1));
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Album_frag_sort_click");
                return;

            default:
                // A stored value other than "grid" always becomes "grid", so the toggle settles
                // into grid and list. The toggle is skipped when the fragment has no activity, and
                // any exception is swallowed without output.
                try {
                    if (fragment.getActivity() != null) {
                        if (g_SharedPref.getViewtype(fragment.getActivity()).equals("grid")) {
                            g_SharedPref.setViewtype(fragment.getActivity(), "list");
                        } else {
                            g_SharedPref.setViewtype(fragment.getActivity(), "grid");
                        }
                        fragment.applyViewType();
                    }
                } catch (Exception ignored) {

                }
                // The event is logged even when the toggle was skipped or failed.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "album_frag_type_click");
                return;
        }

    }
}
