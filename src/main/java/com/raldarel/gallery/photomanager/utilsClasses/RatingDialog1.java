/*
 * Builds and shows a full-screen rating dialog, anchored to the bottom, in which five star images
 * pick a score, then routes the user on submit. Four or five stars open the app's Play Store page,
 * and fewer open a feedback screen that receives the score. RatedialogShow inflates the dialog,
 * stores its views in static fields and wires all listeners. RatestarClick repaints stars, title,
 * message and icon through those static fields, so it only works once RatedialogShow has looked
 * them up. Glob flags, AppOpenManagerAds.check_ShowingAd and two SharedPreferences keys record
 * whether the user already submitted, and they decide whether the dialog is shown again 200 ms
 * after opening.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.WindowUtils2;

public class RatingDialog1 {

    /**
     * These views and the state below are static and refer to the dialog built by the latest
     * RatedialogShow call; a second call replaces them, so RatestarClick paints the newest dialog.
     */
    public static Dialog rateDialog;
    public static ImageView img_rate_icon, img_rate1, img_rate2, img_rate3, img_rate4, img_rate5;
    public static TextView txtSubmit, txt_rate_msg, txt_title_rate;
    /**
     * The score the submit button acts on: each star tap sets it, each RatedialogShow resets it to
     * 4, and toggling the first star off makes it 0.
     */
    public static int star_number;
    /**
     * Toggle state of the first star; RatedialogShow does not reset it, so it carries over from
     * one dialog to the next.
     */
    public static boolean isSelected;
    /**
     * Last value reported by the rating bar listener through setRatingCount; it stays 3.5 until
     * the bar changes.
     */
    private static float ratingCount = 3.5f;
    static SharedPreferences rateSp;


    public static void setRatingCount(float ratingCount) {
        RatingDialog1.ratingCount = ratingCount;
    }

    public static void showToast(Context context, String msg) {
        toastMsgShow(context, msg);
    }

    /**
     * The context is cast to Activity in several places, so any other kind of Context throws
     * ClassCastException.
     */
    public static void RatedialogShow(final Context context) {

        rateDialog = new Dialog((Activity) context);

        rateDialog.setContentView(R.layout.dialog_rate);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, rateDialog.getWindow());
        rateDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rateDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        // The back key may cancel, which fires both the cancel and the dismiss listener below,
        // while taps outside the dialog do not close it.
        rateDialog.setCancelable(true);
        rateDialog.setCanceledOnTouchOutside(false);
        rateDialog.show();
        // Marks the prompt as shown and raises check_ShowingAd while the dialog is on screen; the
        // close paths below lower it again.
        Glob.show_rate_dialog = false;
        Glob.App_open = true;
        AppOpenManagerAds.check_ShowingAd = true;
        // The window already fills the screen, so bottom gravity places the content at the foot of
        // it.
        rateDialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView ic_share = rateDialog.findViewById(R.id.ic_share);
        RatingBar rate_bar = rateDialog.findViewById(R.id.rate_bar);
        txtSubmit = rateDialog.findViewById(R.id.btn_ratenow);
        ImageView ivCancel = rateDialog.findViewById(R.id.ivCancel);
        img_rate1 = rateDialog.findViewById(R.id.img_rate1);
        img_rate2 = rateDialog.findViewById(R.id.img_rate2);
        img_rate3 = rateDialog.findViewById(R.id.img_rate3);
        img_rate4 = rateDialog.findViewById(R.id.img_rate4);
        img_rate5 = rateDialog.findViewById(R.id.img_rate5);

        img_rate_icon = rateDialog.findViewById(R.id.img_rate_icon);
        txt_title_rate = rateDialog.findViewById(R.id.txt_title_rate);
        txt_rate_msg = rateDialog.findViewById(R.id.txt_rate_msg);

        // Preselects four stars, so submitting without any tap leads to the Play Store page.
        star_number = 4;
        RatestarClick(4, (Activity) context);

        img_rate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first star toggles between one star and no rating
                isSelected = !isSelected;
                if (isSelected) {
                    star_number = 1;
                    txtSubmit.setAlpha(1f);
                    RatestarClick(1, (Activity) context);
                } else {
                    star_number = 0;

                    RatestarClick(0, (Activity) context);
                    // RatestarClick sets the submit alpha back to 1, so the dimmed 0.5 has to be
                    // applied after that call.
                    txtSubmit.setAlpha(0.5f);
                    // In the no-rating state the fifth star gets its own disabled drawable on top
                    // of the plain reset done by RatestarClick.
                    img_rate5.setImageResource(R.drawable.ic_star_desable_colored);
                }

            }
        });

        img_rate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                star_number = 2;
                txtSubmit.setAlpha(1f);
                RatestarClick(2, (Activity) context);

            }
        });

        img_rate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                star_number = 3;
                txtSubmit.setAlpha(1f);
                RatestarClick(3, (Activity) context);

            }
        });

        img_rate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                star_number = 4;
                txtSubmit.setAlpha(1f);
                RatestarClick(4, (Activity) context);

            }
        });
        img_rate5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                star_number = 5;
                txtSubmit.setAlpha(1f);
                RatestarClick(5, (Activity) context);

            }
        });

        // The bar starts at five and its changes only update ratingCount; the submit path reads
        // star_number instead.
        rate_bar.setRating(5);
        rate_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                setRatingCount(rating);

            }

        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss call below also triggers the dismiss listener, which writes the same
                // two values.
                AppOpenManagerAds.check_ShowingAd = false;
                Glob.rating_val = true;
                rateDialog.dismiss();
            }
        });

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glob.rating_val = true;
                AppOpenManagerAds.check_ShowingAd = true;
                // If building or launching the chooser throws, the error is swallowed and the
                // dialog stays open.
                try {
                    Intent share_App = new Intent(Intent.ACTION_SEND);
                    share_App.setType("text/plain");
                    share_App.putExtra(Intent.EXTRA_SUBJECT, ((Activity) context).getResources().getString(R.string.app_name));
                    // The shared text is the string resource followed by the store URL for this
                    // package and two newlines.
                    share_App.putExtra(Intent.EXTRA_TEXT, MyApplication.getInstance().getResources().getString(R.string.str_share_app_text) + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n");
                    ((Activity) context).startActivity(Intent.createChooser(share_App, "choose one"));
                    rateDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        // Runs on every close, including after submit and share, so check_ShowingAd ends false
        // unless a delayed post raises it afterwards.
        rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Glob.rating_val = true;
                AppOpenManagerAds.check_ShowingAd = false;
            }
        });

        // Cancel comes before dismiss here, and both write the same values.
        rateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Glob.rating_val = true;
                AppOpenManagerAds.check_ShowingAd = false;
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Glob.rate_show = true;
                // ratefirsttime_vp stays false until the first submit. The first submit only sets
                // it and Glob.rate_value. Any later submit sets Glob.rate_flag1 and writes
                // vp_exitclik to the default preferences instead.
                SharedPreferences ratefirsttime = MyApplication.getInstance().getSharedPreferences("my_pref_second", Context.MODE_PRIVATE);
                boolean openfirsttimeCX = ratefirsttime.getBoolean("ratefirsttime_vp", false);
                if (openfirsttimeCX) {

                    Glob.rate_flag1 = true;
                    SharedPreferences.Editor singleClick = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
                    singleClick.putBoolean("vp_exitclik", true);
                    singleClick.apply();
                } else {
                    SharedPreferences.Editor ratefirsttimef = context.getSharedPreferences("my_pref_second", Context.MODE_PRIVATE).edit();
                    ratefirsttimef.putBoolean("ratefirsttime_vp", true);
                    ratefirsttimef.apply();

                    Glob.rate_value = 1;

                }

                // The dialog closes before either screen is launched, so its dismiss listener runs
                // whichever branch follows.
                rateDialog.dismiss();

                // Example: star_number 4 or 5 opens the store page, while 3, 2, 1 or 0 opens
                // Feddback_Activity with that value in the feedback_Star extra.
                if (star_number >= 4) {
                    Glob.App_open = true;

                    showToast(context, context.getResources().getString(R.string.toast_rate_good));
                    final String appPackageName = MyApplication.getInstance().getApplicationContext().getPackageName();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    // The dismiss listener has set check_ShowingAd to false; 200 ms after the
                    // store is launched, this raises it again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppOpenManagerAds.check_ShowingAd = true;
                        }
                    }, 200);
                } else {
                    Glob.App_open = true;
                    Intent intent = new Intent(context, Feddback_Activity.class);
                    intent.putExtra("feedback_Star", star_number);
                    context.startActivity(intent);
                    // Same delayed raise as the store branch, so the flag is true while the
                    // feedback screen is in front.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppOpenManagerAds.check_ShowingAd = true;
                        }
                    }, 200);

                }
            }
        });

        // Show the dialog again shortly unless the user has already submitted from it
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace: on the very first open ratefirsttime_vp, rate_flag1 and vp_exitclik are
                // all false, so the else-if branch shows the dialog. After one submit the first
                // key is true, and the dialog is shown until a later submit writes vp_exitclik. If
                // the user closed it within the 200 ms, it reappears.
                SharedPreferences ratefirsttime = MyApplication.getInstance().getSharedPreferences("my_pref_second", Context.MODE_PRIVATE);
                boolean openfirsttimeCX = ratefirsttime.getBoolean("ratefirsttime_vp", false);
                if (openfirsttimeCX) {
                    SharedPreferences singleClick = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext());
                    boolean openfirsttimeCy = singleClick.getBoolean("vp_exitclik", false);
                    if (!openfirsttimeCy) {
                        AppOpenManagerAds.check_ShowingAd = true;
                        rateDialog.show();

                    }
                } else if (!Glob.rate_flag1 && !PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("vp_exitclik", false)) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    rateDialog.show();

                }
            }
        }, 200);


    }

    /**
     * Must run after RatedialogShow has filled the static view fields. Example: a starcount of 3
     * fills stars one to three, sets the lbl_rate_1 title and shows img_3_star. A count outside 1
     * to 5, such as 0, leaves every star empty with the default title and message, and the icon
     * keeps its previous image.
     */
    public static void RatestarClick(int starcount, Activity activity) {


        // Each repaint restores the full submit opacity; a caller that wants it dimmed must set
        // the alpha after this call.
        txtSubmit.setAlpha(1f);
        // All five stars are cleared first, so lowering the score, for example from 5 to 2,
        // empties the higher stars.
        img_rate1.setImageResource(R.drawable.ic_star_desable);
        img_rate2.setImageResource(R.drawable.ic_star_desable);
        img_rate3.setImageResource(R.drawable.ic_star_desable);
        img_rate4.setImageResource(R.drawable.ic_star_desable);
        img_rate5.setImageResource(R.drawable.ic_star_desable);

        txt_title_rate.setText(activity.getString(R.string.str_rate_us));
        txt_rate_msg.setText(activity.getString(R.string.lbl_rate_msg));
        // Counts 1 to 3 share the low title and message, 4 and 5 share the high ones, and only the
        // icon and the number of filled stars differ within each group.
        if (starcount == 1) {


            txt_title_rate.setText(activity.getString(R.string.lbl_rate_1));
            txt_rate_msg.setText(activity.getString(R.string.lbl_rate_msg1));
            img_rate_icon.setImageResource(R.drawable.img_1_star);
            img_rate1.setImageResource(R.drawable.ic_star_fill);
        } else if (starcount == 2) {

            txt_title_rate.setText(activity.getString(R.string.lbl_rate_1));
            txt_rate_msg.setText(activity.getString(R.string.lbl_rate_msg1));
            img_rate_icon.setImageResource(R.drawable.img_2_star);
            img_rate1.setImageResource(R.drawable.ic_star_fill);
            img_rate2.setImageResource(R.drawable.ic_star_fill);
        } else if (starcount == 3) {
            txt_title_rate.setText(activity.getString(R.string.lbl_rate_1));
            txt_rate_msg.setText(activity.getString(R.string.lbl_rate_msg1));
            img_rate_icon.setImageResource(R.drawable.img_3_star);
            img_rate1.setImageResource(R.drawable.ic_star_fill);
            img_rate2.setImageResource(R.drawable.ic_star_fill);
            img_rate3.setImageResource(R.drawable.ic_star_fill);
        } else if (starcount == 4) {
            txt_title_rate.setText(activity.getString(R.string.lbl_rate_5));
            txt_rate_msg.setText(activity.getString(R.string.lbl_rate_msg5));
            img_rate_icon.setImageResource(R.drawable.img_4_star);
            img_rate1.setImageResource(R.drawable.ic_star_fill);
            img_rate2.setImageResource(R.drawable.ic_star_fill);
            img_rate3.setImageResource(R.drawable.ic_star_fill);
            img_rate4.setImageResource(R.drawable.ic_star_fill);
        } else if (starcount == 5) {

            txt_title_rate.setText(activity.getString(R.string.lbl_rate_5));
            txt_rate_msg.setText(activity.getString(R.string.lbl_rate_msg5));
            img_rate_icon.setImageResource(R.drawable.img_5_star);
            img_rate1.setImageResource(R.drawable.ic_star_fill);
            img_rate2.setImageResource(R.drawable.ic_star_fill);
            img_rate3.setImageResource(R.drawable.ic_star_fill);
            img_rate4.setImageResource(R.drawable.ic_star_fill);
            img_rate5.setImageResource(R.drawable.ic_star_fill);
        }

    }

    /**
     * Concatenating with an empty string turns a null message into the text null. An exception
     * from Glob.showtoast is caught and printed, so it does not reach the caller.
     */
    private static void toastMsgShow(Context mContext, String message) {
        try {
            Glob.showtoast(mContext, "" + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
