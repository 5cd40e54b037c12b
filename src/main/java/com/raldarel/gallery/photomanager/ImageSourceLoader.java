/*
 * Decodes a bitmap and reads its rotation from a File when mode is 0, or from a Uri for any other
 * mode; source is cast to match the mode. A Uri is read over the network when its scheme starts
 * with "http", from the app's assets when its path begins with "/android_asset/", and through the
 * content resolver in all other cases. For files, rotation comes from the EXIF orientation tag;
 * for Uris, it comes from a query on an "orientation" column.
 */
package com.raldarel.gallery.photomanager;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap extraction from a file (mode 0) or from a Uri (any other mode).
 */
public final class ImageSourceLoader extends BitmapSourceBase {

  public final ImageProcessor context;

  public final Comparable source;

  public final int mode;

  public ImageSourceLoader(ImageProcessor context, ImageProcessor fallbackProvider, Comparable mSource, int mode)
  {
    super(context, fallbackProvider);
    this.mode = mode;
    this.context = context;
    this.source = mSource;
  }

  @Override
  public final Bitmap decodeBitmap(BitmapFactory.Options options) {

    switch (this.mode)
    {
      case 0:
        return BitmapFactory.decodeFile(((File)this.source).getAbsolutePath(), options);
      default:
      {
        InputStream stream = null;
        try
        {
          if (((Uri)this.source).getScheme().startsWith("http") || ((Uri)this.source).getScheme().startsWith("https"))
          {
            stream = new URL(((Uri)this.source).toString()).openStream();
          }
          else if (((Uri)this.source).getPath().startsWith("/android_asset/"))
          {
            // substring(15) strips the 15-character "/android_asset/" prefix, so
            // "/android_asset/img/a.png" opens "img/a.png" from the assets.
            stream = this.context.context.getAssets().open(((Uri)this.source).getPath().substring(15));
          }
          else {
            stream = this.context.context.getContentResolver().openInputStream((Uri)this.source);
          }

            return BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e)
        {
          // Any exception while opening or decoding is printed and gives a null bitmap; the
          // finally block still closes any stream that was opened.
          e.printStackTrace();
          return null;
        } finally
        {
          if (stream != null)
          {
            try
            {
              stream.close();
            } catch (IOException ignored)
            {
            }
          }
        }
      }
    }

  }

  @Override
  public final int getRotationDegrees() throws IOException {
    int i = 0;
    switch (this.mode)
    {
      case 0:
      {
        int attributeInt = new ExifInterface(((File)this.source).getAbsolutePath()).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
        // Only the three rotation tags map to degrees: ROTATE_180 gives 180, ROTATE_90 gives 90
        // and ROTATE_270 gives 270. Every other value, including the mirrored ones and a missing
        // tag (read as NORMAL), gives 0.
        return attributeInt != ExifInterface.ORIENTATION_ROTATE_180 ? ExifInterface.ORIENTATION_ROTATE_90==attributeInt ? 90 : ExifInterface.ORIENTATION_ROTATE_270==attributeInt ? 270 : 0 : 180;
      }
      default:
        Cursor query = this.context.context.getContentResolver().query((Uri) this.source, new String[]{"orientation"}, null, null, null);
        // The column value is used only when the query returns exactly one row; a null cursor, no
        // rows or several rows leave the result at 0.
        if (query != null && query.getCount() == 1) {
          query.moveToFirst();
          i = query.getInt(0);
          query.close();
        }
        return i;
    }
  }
}
