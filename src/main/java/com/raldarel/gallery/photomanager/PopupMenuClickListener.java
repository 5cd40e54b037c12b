/*
 * Handles taps inside a PopupWindow shown over MainActivity. The action index fixed at
 * construction picks one behaviour, and every branch dismisses the popup first. Action 0 either
 * writes first-use defaults and opens PIN setup or opens the private screen. Action 1 shows the
 * grid-column dialog. Actions 2 to 4 open the settings, feedback and recycle-bin screens. Any
 * other value shares the app through a chooser. State flows through g_SharedPref keys and
 * MainActivity.gridColumn, and analytics events are logged as screens open.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 4 are distinct menu entries, and anything else
     * means share.
     */
    public final int action;
    public final MainActivity activity;
    public final PopupWindow window;

    public PopupMenuClickListener(MainActivity mainActivity, PopupWindow popupWindow, int i) {
        this.action = i;
        this.activity = mainActivity;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 is given to the close icon's GridColumnDialogListener; the OK button's listener
        // gets kind 1.
        int i = 0;
        final MainActivity mainActivity = this.activity;
        final PopupWindow popupWindow = this.window;
        switch (this.action) {
            case 0:
                popupWindow.dismiss();
                // "OneTime" equal to "0" triggers the setup path, which seeds the slide delay as
                // "2", grid column as "3" and vibrate as "0" before opening
                // SetLockSuperPinActivity. Any other stored value goes straight to
                // PrivateScreenActivity.
                if (g_SharedPref.getSharedPrefData(mainActivity.self, "OneTime").equals("0")) {
                    g_SharedPref.setSharedPrefData(mainActivity.self, "SlideTimeDelay", "2");
                    g_SharedPref.setSharedPrefData(mainActivity.self, "GridColumn", "3");
                    g_SharedPref.setSharedPrefData(mainActivity.self, "Vibrate", "0");
                    mainActivity.startActivity(new Intent(mainActivity.self, SetLockSuperPinActivity.class));
                    AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Main_act_Set_LockIntent");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    MyApplication.firebaseAnalytics.logEvent(bundle, "Main_act_PrivateIntent");
                    mainActivity.startActivity(new Intent(mainActivity.self, PrivateScreenActivity.class));
                    return;
                }
            case 1:
                popupWindow.dismiss();
                final Dialog dialog = new Dialog(mainActivity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog content comes from the generated binding, so its icon and text views
                // are reached through inflate rather than by lookup.
                GridColumnDialogBinding inflate = GridColumnDialogBinding.inflate(LayoutInflater.from(mainActivity));
                dialog.setContentView(inflate.rootLayout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                AppOpenManagerAds.check_ShowingAd = true;
                // The stored GridColumn value is joined with " column" and matched as a string,
                // for example "4" becomes "4 column".
                StringBuilder sb = new StringBuilder();
                sb.append(g_SharedPref.getSharedPrefData(mainActivity, "GridColumn"));
                sb.append(" column");
                String sb2 = sb.toString();
                TypedValue typedValue = new TypedValue();
                // The theme's text_color attribute is resolved to a resource and then a colour; it
                // paints every row that is not the current choice.
                mainActivity.getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                int resolveColor = ColorUtils.getColor(mainActivity, typedValue.resourceId);
                // "0 column" highlights the three-column row but leaves gridColumn unchanged. The
                // "2", "3" and "4" branches set gridColumn to match and highlight their own row in
                // theme_clor.
                if (sb2.equals("0 column")) {
                    inflate.twoColumnIcon.setColorFilter(resolveColor);
                    inflate.threeColumnIcon.setColorFilter(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.fourColumnIcon.setColorFilter(resolveColor);
                    inflate.fiveColumnIcon.setColorFilter(resolveColor);
                    inflate.twoColumnText.setTextColor(resolveColor);
                    inflate.threeColumnText.setTextColor(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.fourColumnText.setTextColor(resolveColor);
                    ((TextView) inflate.fiveColumnText).setTextColor(resolveColor);
                } else if (sb2.toString().equals("2 column")) {
                    mainActivity.gridColumn = 2;
                    inflate.twoColumnIcon.setColorFilter(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.threeColumnIcon.setColorFilter(resolveColor);
                    inflate.fourColumnIcon.setColorFilter(resolveColor);
                    inflate.fiveColumnIcon.setColorFilter(resolveColor);
                    inflate.twoColumnText.setTextColor(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.threeColumnText.setTextColor(resolveColor);
                    inflate.fourColumnText.setTextColor(resolveColor);
                    ((TextView) inflate.fiveColumnText).setTextColor(resolveColor);
                } else if (sb2.toString().equals("3 column")) {
                    mainActivity.gridColumn = 3;
                    inflate.twoColumnIcon.setColorFilter(resolveColor);
                    inflate.threeColumnIcon.setColorFilter(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.fourColumnIcon.setColorFilter(resolveColor);
                    inflate.fiveColumnIcon.setColorFilter(resolveColor);
                    inflate.twoColumnText.setTextColor(resolveColor);
                    inflate.threeColumnText.setTextColor(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.fourColumnText.setTextColor(resolveColor);
                    ((TextView) inflate.fiveColumnText).setTextColor(resolveColor);
                } else if (sb2.toString().equals("4 column")) {
                    mainActivity.gridColumn = 4;
                    inflate.twoColumnIcon.setColorFilter(resolveColor);
                    inflate.threeColumnIcon.setColorFilter(resolveColor);
                    inflate.fourColumnIcon.setColorFilter(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.fiveColumnIcon.setColorFilter(resolveColor);
                    inflate.twoColumnText.setTextColor(resolveColor);
                    inflate.threeColumnText.setTextColor(resolveColor);
                    inflate.fourColumnText.setTextColor(mainActivity.getResources().getColor(R.color.theme_clor));
                    ((TextView) inflate.fiveColumnText).setTextColor(resolveColor);
                } else {
                    // Reached by any value not matched above, so unknown or missing settings
                    // select five columns.
                    mainActivity.gridColumn = 5;
                    inflate.twoColumnIcon.setColorFilter(resolveColor);
                    inflate.threeColumnIcon.setColorFilter(resolveColor);
                    inflate.fourColumnIcon.setColorFilter(resolveColor);
                    inflate.fiveColumnIcon.setColorFilter(mainActivity.getResources().getColor(R.color.theme_clor));
                    inflate.twoColumnText.setTextColor(resolveColor);
                    inflate.threeColumnText.setTextColor(resolveColor);
                    inflate.fourColumnText.setTextColor(resolveColor);
                    ((TextView) inflate.fiveColumnText).setTextColor(mainActivity.getResources().getColor(R.color.theme_clor));
                }
                ((ImageView) inflate.closeIcon).setOnClickListener(new GridColumnDialogListener(this, dialog, i));
                // Rows ll2Column to ll5Column get ColumnSelectClickListener kinds 0 to 3 in order.
                // Each receives the binding and the unselected colour.
                dialog.findViewById(R.id.ll2Column).setOnClickListener(new ColumnSelectClickListener(this, inflate, resolveColor, 0));
                dialog.findViewById(R.id.ll3Column).setOnClickListener(new ColumnSelectClickListener(this, inflate, resolveColor, 1));
                dialog.findViewById(R.id.ll4Column).setOnClickListener(new ColumnSelectClickListener(this, inflate, resolveColor, 2));
                dialog.findViewById(R.id.ll5Column).setOnClickListener(new ColumnSelectClickListener(this, inflate, resolveColor, 3));
                GridColumnDialogListener gridColumnDialogListener = new GridColumnDialogListener(this, dialog, 1);
                inflate.okLayout.setOnClickListener(gridColumnDialogListener);
                AppOpenManagerAds.check_ShowingAd = true;
                // Dismissal is handled by DialogDismissListener2 with kind 9.
                dialog.setOnDismissListener(new DialogDismissListener2(this, 9));
                return;
            // Actions 2 to 4 each log an analytics event, then start their screen with the
            // activity as context.
            case 2:
                popupWindow.dismiss();
                MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_Set_SettingIntent");
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            case 3:
                popupWindow.dismiss();
                MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_FeddbackIntent");
                mainActivity.startActivity(new Intent(mainActivity, Feddback_Activity.class));
                return;
            case 4:
                popupWindow.dismiss();
                MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_FeddbackIntent");
                mainActivity.startActivity(new Intent(mainActivity, RecyclerBinActivity.class));
                return;
            default:
                popupWindow.dismiss();
                // Any exception while building or launching the share chooser is swallowed; the
                // popup is already dismissed by then.
                try {
                    AppOpenManagerAds.check_ShowingAd = true;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getResources().getString(R.string.app_name));
                    // The shared text is the app's share string followed by its store listing
                    // address, built from the package name and two newlines.
                    intent.putExtra(Intent.EXTRA_TEXT, mainActivity.getResources().getString(R.string.str_share_app_text) + ("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName() + "\n\n"));
                    mainActivity.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
