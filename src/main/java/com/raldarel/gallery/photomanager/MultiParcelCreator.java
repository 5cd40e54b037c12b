/*
 * One Parcelable.Creator serves many parcelable classes, chosen by the kind given at construction.
 * createFromParcel and newArray switch on that same value, so a creator always produces objects
 * and arrays of one class. Most kinds hand the parcel to the target class's own constructor; a few
 * read fields inline, so their read order must match how those objects were written. Kind 27 and
 * any value outside the listed cases, including negative ones, fall to LongRangeParcel.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.perf.metrics.Trace;

public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; selects both the class built by createFromParcel and the array type
     * returned by newArray.
     */
    public final int kind;

    public MultiParcelCreator(int n) {
        this.kind = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            default:
                // The default branch reads two consecutive longs, in that order, for the
                // LongRangeParcel constructor.
                return new LongRangeParcel(parcel.readLong(), parcel.readLong());
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Kind 1 reads a framework MediaDescription with the platform creator and converts
                // it to the compat type; a null read is passed through as null.
                Object frameworkDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                if (frameworkDescription == null) {
                    return null;
                }
                // ActivityShowBinding only holds the copied fields until the compat constructor is
                // called below.
                ActivityShowBinding activityShowBinding = new ActivityShowBinding();
                MediaDescription description = (MediaDescription) frameworkDescription;
                activityShowBinding.mediaId = description.getMediaId();
                activityShowBinding.title = description.getTitle();
                activityShowBinding.subtitle = description.getSubtitle();
                activityShowBinding.description = description.getDescription();
                activityShowBinding.iconBitmap = description.getIconBitmap();
                activityShowBinding.iconUri = description.getIconUri();
                Bundle extras = description.getExtras();
                Uri mediaUri;
                if (extras != null) {
                    // The class loader is set before getParcelable so the bundle unparcels its
                    // values with that loader.
                    extras.setClassLoader(Logger2.class.getClassLoader());
                    // A media URI may travel inside the extras under this key rather than as a
                    // description field.
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                // A bundle holding only the media URI and the null-bundle marker stands for no extras
                Bundle resultExtras = null;
                if (mediaUri != null) {
                    // For example, extras {MEDIA_URI, NULL_BUNDLE_FLAG} has size 2 with the flag,
                    // so resultExtras stays null; extras {MEDIA_URI, "k"} lacks the flag, so both
                    // marker keys are removed and {"k"} is kept.
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        resultExtras = extras;
                    }
                } else {
                    // With no URI in the extras, the bundle is passed on unchanged, including when
                    // it is null.
                    resultExtras = extras;
                }
                activityShowBinding.extras = resultExtras;
                if (mediaUri != null) {
                    activityShowBinding.mediaUri = mediaUri;
                } else if (sdkInt >= Build.VERSION_CODES.M) {
                    activityShowBinding.mediaUri = description.getMediaUri();
                }
                MediaDescriptionCompat compat = new MediaDescriptionCompat((String) activityShowBinding.mediaId, (CharSequence) activityShowBinding.title, (CharSequence) activityShowBinding.subtitle, (CharSequence) activityShowBinding.description, (Bitmap) activityShowBinding.iconBitmap, (Uri) activityShowBinding.iconUri, (Bundle) activityShowBinding.extras, (Uri) activityShowBinding.mediaUri);
                // The framework object is stored on the compat object alongside the copied fields.
                compat.mDescriptionFwk = frameworkDescription;
                return compat;
            }
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The rating style int is read before the float value; writers must use the same
                // order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return new MediaSessionCompat$QueueItem(parcel);
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper(parcel);
            case 6: {
                // Passing null makes the token read with the default class loader.
                Parcelable token = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(token);
            }
            case 7:
                return new ParcelableVolumeInfo(parcel);
            case 8:
                return new PlaybackStateCompat(parcel);
            case 9:
                return new ResultReceiverParcel(parcel);
            case 10:
                return new ActivityResultData(parcel);
            case 11: {
                // Reads sender, intent, then two ints, matching the written order; a null sender
                // fails the non-null check, while the intent is not checked here.
                NullChecks.checkNotNullParameter(parcel, "inParcel");
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                NullChecks.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int n = parcel.readInt();
                int n2 = parcel.readInt();
                return new IntentSenderRequest(intentSender, intent, n, n2);
            }
            case 12:
                return new ParcelState(parcel);
            case 13:
                return new CheckableSavedState(parcel);
            case 14:
                return new ParcelPayload(parcel);
            case 15:
                return new androidx.fragment.app.OooO0O0(parcel);
            case 16:
                return new ParcelHolder(parcel);
            case 17:
                return new ParcelWrapper(parcel);
            case 18:
                return new androidx.fragment.app.oo000o(parcel);
            case 19:
                return new ParcelEntry(parcel);
            case 20:
                return new ParcelBundle(parcel);
            case 21:
                return new ParcelRecord(parcel);
            case 22:
                return new ParcelImpl(parcel);
            case 23:
                return new CropViewSavedState(parcel);
            case 24: {
                // Safe-parcel format: the object header gives the end position, and the loop walks
                // field headers up to it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Only field id 2 is read, as a Bundle; other ids are skipped, a repeated id 2
                    // overwrites the earlier one, and with no id 2 the bundle stays null.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }
                // Checks that reading stopped exactly at the declared end position.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcelable(bundle);
            }
            case 25:
                return new ParcelRecordStore(parcel);
            case 26:
                // Kind 26 builds a Trace with the boolean argument false.
                switch (this.kind) {
                    case 26:
                        return new Trace(parcel, false);
                    default:
                        return new Trace(parcel, true);
                }
            case 28:
                // Kind 28 is the last listed kind; 27 has no case and takes the default branch.
                return new PerfSessionInfo(parcel);
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {
            default: {
                // The default, including kind 27, gives a LongRangeParcel array.
                return new LongRangeParcel[n];
            }
            case 0: {
                return new MediaBrowserCompat$MediaItem[n];
            }
            case 1: {
                return new MediaDescriptionCompat[n];
            }
            case 2: {
                return new MediaMetadataCompat[n];
            }
            case 3: {
                return new RatingCompat[n];
            }
            case 4: {
                return new MediaSessionCompat$QueueItem[n];
            }
            case 5: {
                return new MediaSessionCompat$ResultReceiverWrapper[n];
            }
            case 6: {
                return new MediaSessionCompat$Token[n];
            }
            case 7: {
                return new ParcelableVolumeInfo[n];
            }
            case 8: {
                return new PlaybackStateCompat[n];
            }
            case 9: {
                return new ResultReceiverParcel[n];
            }
            case 10: {
                return new ActivityResultData[n];
            }
            case 11: {
                return new IntentSenderRequest[n];
            }
            case 12: {
                return new ParcelState[n];
            }
            case 13: {
                return new CheckableSavedState[n];
            }
            case 14: {
                return new ParcelPayload[n];
            }
            case 15: {
                return new androidx.fragment.app.OooO0O0[n];
            }
            case 16: {
                return new ParcelHolder[n];
            }
            case 17: {
                return new ParcelWrapper[n];
            }
            case 18: {
                return new androidx.fragment.app.oo000o[n];
            }
            case 19: {
                return new ParcelEntry[n];
            }
            case 20: {
                return new ParcelBundle[n];
            }
            case 21: {
                return new ParcelRecord[n];
            }
            case 22: {
                return new ParcelImpl[n];
            }
            case 23: {
                return new CropViewSavedState[n];
            }
            case 24: {
                return new BundleParcelable[n];
            }
            case 25: {
                return new ParcelRecordStore[n];
            }
            case 26: {
                switch (this.kind) {
                    default: {
                        return new Trace[n];
                    }
                    case 26: 
                }
                return new Trace[n];
            }
            // Kind 28 leaves the switch and reaches the PerfSessionInfo return below, the only
            // path to that line.
            case 28: 
        }
        return new PerfSessionInfo[n];
    }
}
