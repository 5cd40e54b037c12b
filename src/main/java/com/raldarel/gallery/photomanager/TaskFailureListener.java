/*
 * Failure listener for Huawei tasks that accepts each failure and does nothing with it.
 */
package com.raldarel.gallery.photomanager;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
    }
}
