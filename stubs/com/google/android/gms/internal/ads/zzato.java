package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Stand-in for an AdMob-internal listener of the app's package checksums. The ads stand-in sends
 * nothing anywhere, so the checksums are not used.
 */
public class zzato implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
