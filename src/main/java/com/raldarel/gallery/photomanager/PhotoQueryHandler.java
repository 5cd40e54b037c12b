/*
 * AsyncQueryHandler subclass built with a null content resolver and no added behaviour.
 */
package com.raldarel.gallery.photomanager;

import android.content.AsyncQueryHandler;

public final class PhotoQueryHandler extends AsyncQueryHandler
{
    protected PhotoQueryHandler()
    {
        super(null);
    }
}
