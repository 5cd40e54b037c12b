/*
 * Abstract Android Service base that exposes a shared integer constant of zero.
 */
package com.raldarel.gallery.photomanager;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_VALUE = 0;
}
