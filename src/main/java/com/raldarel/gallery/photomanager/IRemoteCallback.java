/*
 * Interface adding no members to Android's IInterface.
 */
package com.raldarel.gallery.photomanager;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
}
