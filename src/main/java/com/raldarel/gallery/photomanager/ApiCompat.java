/*
 * Static pass-through helpers: each method forwards its arguments to a single platform or
 * RecyclerView call, adding nothing but fixed constants, so the caller's version check alone
 * decides whether that call is reached. The insets helpers work on a WindowInsets.Builder that the
 * caller creates with one of the two factory methods, fills with the setters, and then builds
 * itself.
 */
package com.raldarel.gallery.photomanager;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzato;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Thin wrappers for platform methods added in API level 29 and later (31 and 33 for ContentInfo,
 * RoundedCorner, expedited jobs, checksums and playback metrics), so callers must check the SDK
 * version first.
 */
public abstract class ApiCompat {
    /**
     * The builder starts from a copy of the given insets, so single inset types can be overridden
     * before build().
     */
    public static WindowInsets.Builder createInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Starts a builder with no insets set; any type the caller leaves alone stays at zero.
     */
    public static WindowInsets.Builder createEmptyInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Changes only the visibility value, without triggering the other updates that setVisibility
     * does, as used during transitions.
     */
    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    /**
     * The int is one of the AudioAttributes ALLOW_CAPTURE_BY_ constants.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Records the styled attribute data for view inspection; the trailing 0 is passed as the
     * default style resource, so only the style attribute i is reported.
     */
    public static void saveRecyclerAttributes(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    /**
     * source is a ContentInfo source constant; the caller still has to call build() on the
     * returned builder.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Returns null when the display reports no rounded corner at the top-left position.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        RoundedCorner corner = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
        return corner;
    }

    /**
     * Always passes true, so this helper can only turn expedited on, never off.
     */
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    /**
     * Asks for whole-file SHA-256 checksums of the base package only, since includeSplits is
     * passed as false; results arrive later on listener, an unknown package throws
     * NameNotFoundException, and a trusted-installer certificate that cannot be encoded throws
     * CertificateEncodingException.
     */
    public static void requestPackageChecksums(PackageManager manager, String packageName, ArrayList trustedInstallers, zzato listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        manager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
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

    /**
     * Same lookup as the top-left helper, null when no corner is reported at that position.
     */
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        RoundedCorner corner = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
        return corner;
    }
}
