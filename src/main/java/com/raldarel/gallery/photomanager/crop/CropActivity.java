package com.raldarel.gallery.photomanager.crop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.CropClickListener;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;

/**
 * The crop screen, opened from the viewer's edit button on the photo in the INT_imgPath extra.
 * The ratio buttons and the rotate buttons change the crop frame (CropClickListener kind 0);
 * done writes the cropped photo as IMG_&lt;time&gt;.jpg beside the original and opens the editor
 * on it.
 */
public class CropActivity extends BaseActivity {

    /** The crop mode the screen opens in: free crop. */
    public static int INITIAL_MODE = 0;

    public CropImageView cropImageView;
    public ImageView fitImageIcon, freeIcon, freeButton1x1Icon, ratio3x4Icon, ratio4x3Icon, ratio9x16Icon,
            ratio16x9Icon, customIcon, circleIcon, squareCircleIcon;
    public TextView fitImageText, squareCircleText;
    /** The photo being cropped and the file the crop is saved to. */
    public File imageFile;
    public File outputFile;
    /** The viewer position the photo came from ("posss"), handed on to the editor. */
    public int position;

    /**
     * Every id here gets the same listener, which tells the buttons apart by view id. A new button
     * needs its id added here.
     */
    private static final int[] CLICK_IDS = {R.id.buttonFitImage, R.id.buttonFree, R.id.button1_1, R.id.button3_4,
            R.id.button4_3, R.id.button9_16, R.id.button16_9, R.id.buttonCustom, R.id.buttonCircle,
            R.id.buttonShowCircleButCropAsSquare, R.id.img_roate_lext, R.id.img_rotate_right, R.id.txt_done};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so the layout is inflated after the language is set.
        Glob.update_lang(this);
        setContentView(R.layout.activity_crop);
        cropImageView = findViewById(R.id.cropImageView);
        fitImageIcon = findViewById(R.id.fitImageIcon);
        freeIcon = findViewById(R.id.freeIcon);
        freeButton1x1Icon = findViewById(R.id.freeButton1x1Icon);
        ratio3x4Icon = findViewById(R.id.ratio3x4Icon);
        ratio4x3Icon = findViewById(R.id.ratio4x3Icon);
        ratio9x16Icon = findViewById(R.id.ratio9x16Icon);
        ratio16x9Icon = findViewById(R.id.ratio16x9Icon);
        customIcon = findViewById(R.id.customIcon);
        circleIcon = findViewById(R.id.circleIcon);
        squareCircleIcon = findViewById(R.id.squareCircleIcon);
        fitImageText = findViewById(R.id.fitImageText);
        squareCircleText = findViewById(R.id.squareCircleText);
        // The position is 0 when the intent has no "posss" extra.
        position = getIntent().getIntExtra("posss", 0);

        // One listener instance serves every toolbar button.
        CropClickListener toolbarListener = new CropClickListener(this, 0);
        for (int id : CLICK_IDS) {
            findViewById(id).setOnClickListener(toolbarListener);
        }
        // Kind 2 loads the photo of the intent into the crop view and selects free crop.
        new CropClickListener(this, 2).onClick(cropImageView);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "crop_act_onCreate");
    }

    /** Gives every ratio icon and label the unselected colour, before one is highlighted. */
    public void setUnselectedTint() {
        // Any ratio icon left out of this list keeps the selected tint from before.
        ImageView[] icons = {fitImageIcon, freeIcon, freeButton1x1Icon, ratio3x4Icon, ratio4x3Icon, ratio9x16Icon,
                ratio16x9Icon, customIcon, circleIcon, squareCircleIcon};
        for (ImageView icon : icons) {
            WindowUtils2.setImageTint(this, R.color.tab_text_color, icon);
        }
        // Only these two labels carry a text colour to reset.
        fitImageText.setTextColor(getResources().getColor(R.color.tab_text_color));
        squareCircleText.setTextColor(getResources().getColor(R.color.tab_text_color));
    }
}
