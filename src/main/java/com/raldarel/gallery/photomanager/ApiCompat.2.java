package com.raldarel.gallery.photomanager;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzato;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Thin wrappers over newer platform APIs. Callers must check the SDK level first, since these
 * classes and methods are absent on older releases.
 */
public abstract class ApiCompat {
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // Position 0 is the top-left corner. The result is null when the display reports no
        // corner.
        RoundedCorner corner = windowInsets.getRoundedCorner(0);
        return corner;
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void requestPackageChecksums(PackageManager manager, String packageName, ArrayList trustedInstallers, zzato listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Split APKs are excluded and the required-types mask is fixed at 8. Throws
        // NameNotFoundException for an unknown package.
        manager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // Position 1 is the top-right corner. The result may be null.
        RoundedCorner corner = windowInsets.getRoundedCorner(1);
        return corner;
    }
}
