/*
 * Printing one photo starts in printBitmap, which picks a portrait or landscape page from the
 * bitmap's shape and gives PrintManager a BitmapDocument adapter. The print framework then drives
 * that adapter: onLayout stores the chosen attributes and reports a single page, and onWrite later
 * draws the bitmap into a PDF page sized from those stored attributes. The order matters, because
 * onWrite reads the attributes that onLayout saved. The scaleMode field is read only when onWrite
 * runs, not when printBitmap is called.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints one photo through the system print service: a one-page document on which the bitmap is
 * scaled to fit the page (scaleMode 1) or to fill it (scaleMode 2), centred.
 */
public final class ImagePrinter {

    public static final int SCALE_MODE_FIT = 1;
    public static final int SCALE_MODE_FILL = 2;

    public final Context context;
    /**
     * Fill is the default, so the photo covers the whole content area and its overflow is cut off
     * at the edges.
     */
    public int scaleMode = SCALE_MODE_FILL;

    public ImagePrinter(Context context) {
        this.context = context;
    }

    public void printBitmap(String jobName, Bitmap bitmap) {
        // With no bitmap, nothing is printed and no print dialog opens.
        if (bitmap == null) {
            return;
        }
        PrintManager printManager = (PrintManager) this.context.getSystemService(Context.PRINT_SERVICE);
        // Only a strictly wider bitmap gets a landscape page, so a square photo prints portrait.
        PrintAttributes.MediaSize mediaSize = bitmap.getWidth() > bitmap.getHeight()
                ? PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
        printManager.print(jobName, new BitmapDocument(jobName, bitmap), attributes);
    }

    /** The printed document: one page holding the bitmap. */
    private final class BitmapDocument extends PrintDocumentAdapter {
        private final String jobName;
        private final Bitmap bitmap;
        private PrintAttributes attributes;

        BitmapDocument(String jobName, Bitmap bitmap) {
            this.jobName = jobName;
            this.bitmap = bitmap;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle extras) {
            // Kept for onWrite, where PrintedPdfDocument takes its page size and margins from
            // these attributes.
            this.attributes = newAttributes;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.jobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build();
            // The second argument says whether the layout changed; any difference from the
            // previous attributes makes the framework ask for a fresh write.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            PrintedPdfDocument document = new PrintedPdfDocument(context, this.attributes);
            try {
                PdfDocument.Page page = document.startPage(1);
                Canvas canvas = page.getCanvas();
                RectF content = new RectF(page.getInfo().getContentRect());
                // Per-axis scale from bitmap to content rect; for a 500x800 content area and a
                // 1000x1000 bitmap, scaleX is 0.5 and scaleY is 0.8.
                float scaleX = content.width() / this.bitmap.getWidth();
                float scaleY = content.height() / this.bitmap.getHeight();
                // Fit takes the smaller scale (0.5 gives a 500x500 image inside the page), fill
                // the larger one (0.8 gives 800x800, which is 300 wider than the page).
                float scale = scaleMode == SCALE_MODE_FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // This centres the scaled image: in the fill example the x offset is left + (500 -
                // 800) / 2, which is left - 150, so 150 is cut from each side.
                matrix.postTranslate(content.left + (content.width() - this.bitmap.getWidth() * scale) / 2f,
                        content.top + (content.height() - this.bitmap.getHeight() * scale) / 2f);
                // The clip keeps the overflow in fill mode off the page margins.
                canvas.clipRect(content);
                canvas.drawBitmap(this.bitmap, matrix, null);
                document.finishPage(page);
                // The stream on the destination closes here, while the document itself is closed
                // in the finally block whether or not the write succeeded.
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    document.writeTo(out);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                // A write error is reported to the framework with its message and does not throw.
                callback.onWriteFailed(e.getMessage());
            } finally {
                document.close();
            }
        }
    }
}
