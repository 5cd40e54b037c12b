/*
 * Routes each ValueAnimator tick to one of three behaviours chosen by the integer kind fixed at
 * construction. Kind 0 updates a rounded layout's corner radius, kind 1 passes the target to
 * CallbackChecks and then the tick to DrawerLayoutUtils, and any other kind drives the
 * Welcome_Activity splash progress bar and navigation. The target is cast per kind, so callers
 * must pair each kind with the matching target type.
 */
package com.raldarel.gallery.photomanager

import android.animation.ValueAnimator
import android.content.Intent
import android.view.KeyEvent
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.raldarel.gallery.photomanager.Activityy.LanguageActivity
import com.raldarel.gallery.photomanager.Activityy.MainActivity
import com.raldarel.gallery.photomanager.Activityy.PermisionActivity1
import com.raldarel.gallery.photomanager.Activityy.Welcome_Activity
import com.raldarel.gallery.photomanager.utilsClasses.Glob

class AnimatorUpdateDispatcher(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            // Kind 0 requires the target to be a ClippableRoundedCornerLayout; any other type
            // throws at the cast.
            0 -> MaterialMainContainerBackHelper.updateCornerRadius(target as ClippableRoundedCornerLayout, valueAnimator)
            1 -> {
                CallbackChecks.verify(target)
                DrawerLayoutUtils.scrimColorForFrame(valueAnimator)
            }
            else -> {
                // Splash progress: update the bar and route to the next screen once it completes
                val self = target as Welcome_Activity
                // The animated value is cast to Int, so this listener needs an integer animator.
                val progress = valueAnimator.animatedValue as Int
                self.binding.progressBar.progress = progress
                if (progress > 50) {
                    self.binding.txtDone.setText(self.getResources().getString(R.string.lbl_almost_ready))
                }
                // Routing runs only on a tick whose value is exactly 100.
                if (progress == 100) {
                    // When the first-time flag is false, the language screen opens only if
                    // lang_check is unset, and this activity is not finished.
                    if (!Glob.getInstance().getBoolean(self, "first_time_vp_welcome")) {
                        if (!Glob.lang_check) {
                            self.startActivity(
                                Intent(self, LanguageActivity::class.java).putExtra(
                                    "fromsplash",
                                    true
                                )
                            )
                        }
                    } else if (self.hasStoragePermission(self)) {
                        self.startActivity(Intent(self, MainActivity::class.java))
                        // Finishing keeps Back from returning to the splash screen.
                        self.finish()
                    } else {
                        // Without storage permission, the permission screen opens with the
                        // fromsplash extra.
                        self.startActivity(
                            Intent(self, PermisionActivity1::class.java).putExtra(
                                "fromsplash",
                                true
                            )
                        )
                        self.finish()
                    }
                }
            }
        }
    }
}
