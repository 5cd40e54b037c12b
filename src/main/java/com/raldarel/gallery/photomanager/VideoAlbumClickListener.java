/*
 * Dispatches the video album screen's buttons by actionId. Ids 0 to 3 open a MainActivity screen
 * and log an analytics event, id 4 returns the list to the top, and id 5 opens the sort dialog.
 * Any other id toggles the saved grid or list view type. The sort dialog reads the saved sort,
 * highlights that option with select_text, colours the rest with the theme text colour, and hands
 * each option, the close icon and the OK area to SortOptionClickListener3 or
 * SortOptionClickListener2, passing this listener along.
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

// Click handler for the video album screen; actionId selects the action.
public final class VideoAlbumClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 5 each have their own case, and every other value
     * falls to the view-type toggle.
     */
    public final int actionId;
    /**
     * The fragment whose list, buttons, sort label, dialog field and activity the handler reads
     * and changes.
     */
    public final VideoAlbumFragment fragment;

    public VideoAlbumClickListener( VideoAlbumFragment f, int int1 ) {
        this.actionId = int1;
        this.fragment = f;
    }

    @Override
    public final void onClick( View oView ) {
        int iOrder = this.actionId;
        final VideoAlbumFragment f = this.fragment;
        TextView txtNameAsc;
        TextView txtNameDecs;
        TextView txtSizeAsc;
        TextView txtSizeDecs;
        LinearLayout linearSort;
        ImageView imgClose;
        TypedValue typedValueCons;
        int iOResolveAttribute;
        switch ( iOrder ) {
            case 0:
                // MainActivity.instance is a static reference, so cases 0 to 3 need the main
                // activity to exist when the click arrives.
                MainActivity.instance.openPrivateFolder();
                AnalyticsLogger.logEvent( MyApplication.firebaseAnalytics, "video_frag_wp_click" );
                break;
            case 1:
                MainActivity.instance.openFavourites();
                AnalyticsLogger.logEvent( MyApplication.firebaseAnalytics, "video_frag_fav_click" );
                break;
            case 2:

                MainActivity.instance.openScanner();
                AnalyticsLogger.logEvent( MyApplication.firebaseAnalytics, "video_frag_clener_click" );
                break;
            case 3:
                MainActivity.instance.openWhatsAppStatus();
                AnalyticsLogger.logEvent( MyApplication.firebaseAnalytics, "video_frag_wp_click" );
                break;
            case 4:
                // Jumps to the first item without animation, hides the scroll-to-top button, and
                // then asks the fragment to show its menu.
                f.recyclerView.scrollToPosition(0);
                f.scrollToTopButton.setVisibility(View.INVISIBLE);
                VideoAlbumFragment.showMenu( f );
                break;
            case 5:
                AnalyticsLogger.logEvent( MyApplication.firebaseAnalytics, "video_frag_sortbtn_click" );
                // Sets the static check_ShowingAd flag in AppOpenManagerAds before the dialog is
                // built and shown.
                AppOpenManagerAds.check_ShowingAd = true;
                Dialog sortDialog = new Dialog(f.getActivity());
                // The new dialog is stored in the fragment's loadingDialog field, and all later
                // setup and view lookups go through that field.
                f.loadingDialog = sortDialog;
                sortDialog.setContentView( R.layout.dialog_sorting );

                WindowUtils2.setWindowBackground(Color.TRANSPARENT, f.loadingDialog.getWindow ());
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, f.loadingDialog.getWindow ());

                // Makes the dialog window fill the screen. With the transparent background set
                // above, only the views of dialog_sorting are visible.
                f.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                f.loadingDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
                // The back key can cancel the dialog, but a touch outside it cannot.
                f.loadingDialog.setCancelable(true);
                f.loadingDialog.setCanceledOnTouchOutside( false );
                f.loadingDialog.show();
                // These lookups run after setContentView, so the dialog's views exist. Each cast
                // expects the matching id in dialog_sorting to be that view type.
                final TextView txtDateAsc = (TextView)f.loadingDialog.findViewById( R.id.date_ASC );
                final TextView txtDateDecs = (TextView)f.loadingDialog.findViewById( R.id.date_DESC );

                txtNameAsc = (TextView)f.loadingDialog.findViewById( R.id.txt_name_asc );
                txtNameDecs = (TextView)f.loadingDialog.findViewById( R.id.txt_name_dec );
                txtSizeAsc = (TextView)f.loadingDialog.findViewById( R.id.txt_size_asc );
                txtSizeDecs = (TextView)f.loadingDialog.findViewById( R.id.txt_size_dec );
                linearSort = (LinearLayout)f.loadingDialog.findViewById( R.id.lin_ok );
                imgClose = (ImageView)f.loadingDialog.findViewById( R.id.img_close_sort );
                // The saved sort string decides which option is highlighted. It must not be null,
                // because equals is called on it. A value matching none of the six constants
                // leaves the option texts with their layout colours and leaves
                // Glob.select_sort_video unchanged.
                String strViewtype = g_SharedPref.getVideoAlbumSort( f.getActivity() );
                typedValueCons = new TypedValue();
                // Resolves the theme's text_color attribute to a colour resource and then to a
                // colour. That colour is used for every option that is not selected.
                f.getActivity().getTheme().resolveAttribute( R.attr.text_color, typedValueCons, true );
                iOResolveAttribute = ColorUtils.getColor( f.getActivity(), typedValueCons.resourceId );

                // Each branch stores a code in Glob.select_sort_video: date ascending 1, date
                // descending 2, name ascending 3, name descending 4, size ascending 5, size
                // descending 6. It also updates the fragment's sort label and paints only the
                // matching option in select_text. For example, a saved DATE_DESC gives 2, the
                // descending-date label, and select_text on date_DESC alone.
                if ( strViewtype.equals( g_SharedPref.DATE_ASC ) ) {
                    Glob.select_sort_video = 1;
                    f.sortLabel.setText( f.getString( R.string.lbl_last_modify_asc ) );
                    txtDateAsc.setTextColor( f.getResources().getColor( R.color.select_text ) );
                    txtDateDecs.setTextColor( iOResolveAttribute );
                    txtNameAsc.setTextColor( iOResolveAttribute );
                    txtNameDecs.setTextColor( iOResolveAttribute );
                    txtSizeDecs.setTextColor( iOResolveAttribute );
                    txtSizeAsc.setTextColor( iOResolveAttribute );
                }

                else if ( strViewtype.equals( g_SharedPref.DATE_DESC ) ) {
                    Glob.select_sort_video = 2;
                    f.sortLabel.setText( f.getString(R.string.lbl_by_last_modify_descending ) );
                    txtDateAsc.setTextColor( iOResolveAttribute );
                    txtDateDecs.setTextColor( f.getResources().getColor( R.color.select_text ) );
                    txtNameAsc.setTextColor( iOResolveAttribute );
                    txtNameDecs.setTextColor( iOResolveAttribute );
                    txtSizeDecs.setTextColor( iOResolveAttribute );
                    txtSizeAsc.setTextColor( iOResolveAttribute );
                }

                else if ( strViewtype.equals( g_SharedPref.NAME_ASC ) ) {
                    Glob.select_sort_video = 3;
                    f.sortLabel.setText( f.getString( R.string.lbl_by_name_asc ) );
                    txtDateAsc.setTextColor( iOResolveAttribute );
                    txtDateDecs.setTextColor( iOResolveAttribute );
                    txtNameAsc.setTextColor( f.getResources().getColor( R.color.select_text ) );
                    txtNameDecs.setTextColor( iOResolveAttribute );
                    txtSizeDecs.setTextColor( iOResolveAttribute );
                    txtSizeAsc.setTextColor( iOResolveAttribute );
                }

                else if ( strViewtype.equals( g_SharedPref.NAME_DESC ) ) {
                    Glob.select_sort_video = 4;
                    f.sortLabel.setText( f.getString( R.string.lbl_by_name_desc ) );
                    txtDateAsc.setTextColor( iOResolveAttribute );
                    txtDateDecs.setTextColor( iOResolveAttribute );
                    txtNameAsc.setTextColor( iOResolveAttribute );
                    txtNameDecs.setTextColor( f.getResources().getColor( R.color.select_text ) );
                    txtSizeDecs.setTextColor( iOResolveAttribute );
                    txtSizeAsc.setTextColor( iOResolveAttribute );
                }

                else if ( strViewtype.equals( g_SharedPref.SIZE_ASC ) ) {
                    Glob.select_sort_video = 5;
                    f.sortLabel.setText( f.getString( R.string.lbl_by_size_asc ) );
                    txtDateAsc.setTextColor( iOResolveAttribute );
                    txtDateDecs.setTextColor( iOResolveAttribute );
                    txtNameAsc.setTextColor( iOResolveAttribute );
                    txtNameDecs.setTextColor( iOResolveAttribute );
                    txtSizeDecs.setTextColor( iOResolveAttribute );
                    txtSizeAsc.setTextColor( f.getResources().getColor( R.color.select_text ) );
                }

                else if ( strViewtype.equals( g_SharedPref.SIZE_DESC ) ) {
                    Glob.select_sort_video = 6;
                    f.sortLabel.setText( f.getString( R.string.lbl_by_size_dis ) );
                    txtDateAsc.setTextColor( iOResolveAttribute );
                    txtDateDecs.setTextColor( iOResolveAttribute );
                    txtNameAsc.setTextColor( iOResolveAttribute );
                    txtNameDecs.setTextColor( iOResolveAttribute );
                    txtSizeDecs.setTextColor( f.getResources().getColor( R.color.select_text ) );
                    txtSizeAsc.setTextColor( iOResolveAttribute );
                }

                // SortOptionClickListener2 receives this listener and a mode: 0 here for the close
                // icon, and 1 below for the OK area.
                imgClose.setOnClickListener(new SortOptionClickListener2(this,0));

                // Each option gets a SortOptionClickListener3 with the shared normal colour, the
                // option views in the order that constructor expects, and a final index from 0 to
                // 5 matching the order in which the options are wired. Two constructor shapes are
                // used, one with the colour as the third argument and one with it as the second.
                txtDateAsc.setOnClickListener(new SortOptionClickListener3(this,txtDateAsc,txtDateDecs,iOResolveAttribute,txtNameAsc,txtNameDecs,txtSizeDecs,txtSizeAsc,0));

                txtDateDecs.setOnClickListener(new SortOptionClickListener3(this,txtDateAsc,iOResolveAttribute,txtDateDecs,txtNameAsc,txtNameDecs,txtSizeDecs,txtSizeAsc,1));

                txtNameAsc.setOnClickListener(new SortOptionClickListener3(this,txtNameAsc,txtNameDecs,iOResolveAttribute,txtSizeDecs,txtSizeAsc,txtDateAsc,txtDateDecs,2));

                txtNameDecs.setOnClickListener(new SortOptionClickListener3(this,txtNameAsc,iOResolveAttribute,txtNameDecs,txtSizeDecs,txtSizeAsc,txtDateAsc,txtDateDecs,3));

                txtSizeAsc.setOnClickListener(new SortOptionClickListener3(this,txtNameAsc,iOResolveAttribute,txtNameDecs,txtSizeDecs,txtSizeAsc,txtDateAsc,txtDateDecs,4));

                txtSizeDecs.setOnClickListener(new SortOptionClickListener3(this,txtNameAsc,iOResolveAttribute,txtNameDecs,txtSizeDecs,txtSizeAsc,txtDateAsc,txtDateDecs,5));


                linearSort.setOnClickListener(new SortOptionClickListener2(this,1));

                break;

            // Any actionId other than 0 to 5 flips the saved video view type between gridVideo and
            // listVideo and then reapplies it. A stored value other than gridVideo becomes
            // gridVideo.
            default:
                try {
                    // A fragment with no activity does nothing. Any exception raised during the
                    // toggle, such as from a null saved value, is swallowed.
                    if ( f.getActivity() != null ) {
                        if ( g_SharedPref.getViewtypeVideo( f.getActivity() ).equals( "gridVideo" ) )
                            g_SharedPref.setViewtypeVideo( f.getActivity(), "listVideo" );
                        else
                            g_SharedPref.setViewtypeVideo( f.getActivity(), "gridVideo" );

                        f.applyViewType();
                    }
                }
                catch ( Exception e ) {}
        }
    }

}
