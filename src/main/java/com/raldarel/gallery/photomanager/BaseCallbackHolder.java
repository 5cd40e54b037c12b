/*
 * Abstract base that joins SupportDatabaseHelper and HolderCallback without adding any members.
 */
package com.raldarel.gallery.photomanager;

public abstract class BaseCallbackHolder implements SupportDatabaseHelper, HolderCallback {
}
