/*
 * Handles a click on the feedback screen, choosing the behaviour from the click code given at
 * construction: 0 goes back through the activity's back dispatcher, and any other code validates
 * and submits the feedback. Submission first copies the message field into the activity's
 * otherText. It then checks, in order, that selectedList is non-empty, that optionsBuilder has
 * text and that the trimmed message is not blank. The first check that fails dims the submit row
 * to half opacity and shows the same toast.
 */
package com.raldarel.gallery.photomanager

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity
import com.raldarel.gallery.photomanager.utilsClasses.Glob

class ClickListener(  val activity: Feddback_Activity,   val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (click) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                activity.otherText = activity.binding.editMsg.text.toString()
                Glob.feedback_value = true
                try {
                    if (activity.selectedList.size == 0) {
                        activity.binding.linSubmit.alpha = 0.5F
                        Glob.showtoast(activity, activity.resources.getString(R.string.toast_please_add))
                    } else if (activity.optionsBuilder!!.length == 0) {
                        activity.binding.linSubmit.alpha = 0.5f
                        Glob.showtoast(activity, activity.getString(R.string.toast_please_add))
                    } else if (activity.otherText!!
                            .trim()
                            .isNotEmpty()
                    ) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden only when some view currently holds focus, since
                        // its window token is needed.
                        activity.currentFocus?.also { imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
                        activity.binding.linSubmit.alpha = 1.0f
                        // A nonzero rating picks the rated send path, and a rating of 0 sends the
                        // message alone.
                        if (activity.rating != 0) {
                            activity.sendRatedFeedback(activity, activity.rating, activity.otherText!!)
                        } else {
                            activity.sendFeedback(activity, activity.otherText!!)
                        }
                    } else {
                        activity.binding.linSubmit.alpha = 0.5f
                        Glob.showtoast(activity, activity.getString(R.string.toast_please_add))
                    }
                } catch (e: Exception) {
                }

                // This event is logged after every non-zero click, whether or not the checks
                // passed, because exceptions inside the try are caught before this point.
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "feddback_act_submit_Click")
            }
        }
    }
}
