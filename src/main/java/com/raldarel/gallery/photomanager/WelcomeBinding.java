package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** The views of activity_welcome that Welcome_Activity uses. */
public final class WelcomeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LottieAnimationView lottieContinue;
    public final ProgressBar progressBar;
    public final RelativeLayout relContinue;
    public final RelativeLayout relProgress;
    public final TextView tvPolicy;
    public final TextView txtDone;

    public WelcomeBinding(RelativeLayout root, LottieAnimationView lottieContinue, ProgressBar progressBar,
                          RelativeLayout relContinue, RelativeLayout relProgress, TextView tvPolicy, TextView txtDone) {
        this.root = root;
        this.lottieContinue = lottieContinue;
        this.progressBar = progressBar;
        this.relContinue = relContinue;
        this.relProgress = relProgress;
        this.tvPolicy = tvPolicy;
        this.txtDone = txtDone;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
