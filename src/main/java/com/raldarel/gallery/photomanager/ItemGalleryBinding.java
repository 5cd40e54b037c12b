/*
 * Keeps up to five untyped slots whose meaning depends on the variant. The three inflate factories
 * look up each required child view in order, then store the root LinearLayout in slot1 and the
 * children in the later slots. The build methods instead check the slots a record needs and
 * construct a LogEvent, FrameRecord or FrameRecordImpl from them. Every read is an unchecked cast,
 * so callers must fill each slot with the type its reader expects. getRoot and getLayout both hand
 * back slot1, so any binding used as a view must hold its root view there.
 */
package com.raldarel.gallery.photomanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shared holder used both as a view binding for several layouts and as a builder
 * for log event, frame and symbol records; {@link #variant} selects the role.
 */
public final class ItemGalleryBinding implements ViewBinding {
    /**
     * Chooses the role: 10, 11 and 12 come from the inflate factories, 1 from the LogEvent
     * constructors, and 9 makes getRoot read slot1 as a RelativeLayout.
     */
    public int variant;
    /**
     * Root view for view bindings; timestamp, type or pc for the record builders, as each reader
     * casts it.
     */
    public Object slot1;
    public Object slot2;
    public Object slot3;
    public Object slot4;
    public Object slot5;

    public ItemGalleryBinding(int variant) {
        this.variant = variant;
    }

    /**
     * Inflates the moment popup without attaching it to a parent and requires img_close, tvCopy,
     * tvMove and txtWarning; the slots hold the root and then these four views, with variant 10.
     */
    public static ItemGalleryBinding inflateMomentPopup(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_momentpopup, null, false);
        // Holds the ID of the view being looked up, so that when the block is left early the
        // message names the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, and reaching its end returns the binding,
        // so the code after the block runs only for a missing view.
        missingId:
        {
            ImageView imgClose = (ImageView) ViewFinder.findChildViewById(R.id.img_close, rootView);
            if (imgClose == null) {
                id = R.id.img_close;
                break missingId;
            }

            // Set before the lookup so that a break right after it reports this ID; for example, a
            // missing tvMove leaves id at R.id.tvMove.
            id = R.id.tvCopy;
            TextView tvCopy = (TextView) ViewFinder.findChildViewById(R.id.tvCopy, rootView);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvMove;
            TextView tvMove = (TextView) ViewFinder.findChildViewById(R.id.tvMove, rootView);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.txtWarning;
            TextView txtWarning = (TextView) ViewFinder.findChildViewById(R.id.txtWarning, rootView);
            if (txtWarning == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemGalleryBinding((LinearLayout) rootView, imgClose, tvCopy, tvMove, txtWarning, 10);
        }
        // Turns the numeric ID into its resource name so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same lookup pattern for the move/copy dialog, requiring lvFolder, tvCopyCancel, tvCopyTitle
     * and tvCreateNew, with variant 11.
     */
    public static ItemGalleryBinding inflateMoveCopy(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_move_copy, null, false);
        // Set here because the first check breaks without assigning id.
        int id = R.id.lvFolder;
        missingId:
        {
            GridView lvFolder = (GridView) ViewFinder.findChildViewById(R.id.lvFolder, rootView);
            if (lvFolder == null) {
                break missingId;
            }

            id = R.id.tvCopyCancel;
            ImageView tvCopyCancel = (ImageView) ViewFinder.findChildViewById(R.id.tvCopyCancel, rootView);
            if (tvCopyCancel == null) {
                break missingId;
            }

            id = R.id.tvCopyTitle;
            TextView tvCopyTitle = (TextView) ViewFinder.findChildViewById(R.id.tvCopyTitle, rootView);
            if (tvCopyTitle == null) {
                break missingId;
            }

            id = R.id.tvCreateNew;
            TextView tvCreateNew = (TextView) ViewFinder.findChildViewById(R.id.tvCreateNew, rootView);
            if (tvCreateNew == null) {
                break missingId;
            }

            return new ItemGalleryBinding((LinearLayout) rootView, lvFolder, tvCopyCancel, tvCopyTitle, tvCreateNew, 11);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflated against viewGroup for its layout params but not attached to it; requires
     * ivDownload, ivPlay and ivWhatspp.
     */
    public static ItemGalleryBinding inflateWhatsapp(LayoutInflater inflater, ViewGroup viewGroup) {
        View rootView = inflater.inflate(R.layout.item_whatsapp, viewGroup, false);
        int id = R.id.ivDownload;
        missingId:
        {
            ImageView ivDownload = (ImageView) ViewFinder.findChildViewById(R.id.ivDownload, rootView);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = (ImageView) ViewFinder.findChildViewById(R.id.ivPlay, rootView);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivWhatspp;
            ImageView ivWhatspp = (ImageView) ViewFinder.findChildViewById(R.id.ivWhatspp, rootView);
            if (ivWhatspp == null) {
                break missingId;
            }

            // rootView goes into both slot1 and slot5, so all five slots are filled; variant 12.
            return new ItemGalleryBinding((LinearLayout) rootView, ivDownload, ivPlay, ivWhatspp, rootView, 12);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires slot1 to slot4 (timestamp, type, app, device), while slot5, the log, may be null.
     * The names of missing properties are collected before anything is thrown, so one exception
     * lists them all. For example, with slot1 and slot2 null and the rest set, the message is
     * "Missing required properties: timestamp type".
     */
    public final LogEvent buildEvent() {
        String missing;
        if ((Long) slot1 == null) {
            missing = " timestamp";
        } else {
            missing = "";
        }
        if ((String) slot2 == null) {
            missing = missing.concat(" type");
        }
        if ((AbstractMarker3) slot3 == null) {
            missing = AnalyticsLogger.concat(missing, " app");
        }
        if ((DeviceInfo) slot4 == null) {
            missing = AnalyticsLogger.concat(missing, " device");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new LogEvent(
                (Long) slot1, (String) slot2, (AbstractMarker3) slot3, (DeviceInfo) slot4, (AbstractBase) slot5);
    }

    @Override
    public final View getRoot() {
        // Every variant except 9 goes through getLayout; the listed cases and the fallback all
        // return the same thing.
        switch (variant) {
            case 0:
                return getLayout();

            case 7:
                return getLayout();

            case 1:
                return getLayout();

            // Variant 9 holds a RelativeLayout root, which the LinearLayout cast in getLayout
            // would reject.
            case 9:
                return (RelativeLayout) slot1;

            case 2:
                return getLayout();

            case 11:
                return getLayout();

            case 10:
                return getLayout();

            case 8:
                return getLayout();

            case 12:
                return getLayout();
        }
        return getLayout();
    }

    /**
     * Requires type (slot1), frames (slot3) and overflowCount (slot5), while slot2 and the nested
     * FrameRecord in slot4 may be null. If both type and frames are missing, the message is
     * "Missing required properties: type frames".
     */
    public final FrameRecord buildFrameRecord() {
        String missing;
        if ((String) slot1 == null) {
            missing = " type";
        } else {
            missing = "";
        }
        if ((java.util.List) slot3 == null) {
            missing = missing.concat(" frames");
        }
        if ((Integer) slot5 == null) {
            missing = AnalyticsLogger.concat(missing, " overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new FrameRecord((String) slot1, (String) slot2, (java.util.List) slot3, (FrameRecord) slot4, (Integer) slot5);
    }

    /**
     * Requires pc, symbol, offset and importance from slots 1, 2, 4 and 5; slot3 may be null and
     * is passed through as the third String argument.
     */
    public final FrameRecordImpl buildSymbolRecord() {
        String missing;
        if ((Long) slot1 == null) {
            missing = " pc";
        } else {
            missing = "";
        }
        if ((String) slot2 == null) {
            missing = missing.concat(" symbol");
        }
        if ((Long) slot4 == null) {
            missing = AnalyticsLogger.concat(missing, " offset");
        }
        if ((Integer) slot5 == null) {
            missing = AnalyticsLogger.concat(missing, " importance");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new FrameRecordImpl(
                (Long) slot1,
                (String) slot2,
                (String) slot3,
                (Long) slot4,
                (Integer) slot5);
    }

    /**
     * Returns slot1 as a LinearLayout for every variant, so it throws ClassCastException when
     * slot1 holds anything else, such as the Long of a log-event builder.
     */
    public final LinearLayout getLayout() {
        switch (variant) {
            case 7:
                return (LinearLayout) slot1;
            case 8:
                return (LinearLayout) slot1;
            case 10:
                return (LinearLayout) slot1;
            case 11:
                return (LinearLayout) slot1;
        }
        return (LinearLayout) slot1;
    }

    /**
     * The int is ignored and the variant is always 1. The slots take the event's fields in the
     * order buildEvent reads them back, so building from this binding passes the same five values
     * to the LogEvent constructor.
     */
    public ItemGalleryBinding(LogEvent event, int unused) {
        variant = 1;
        slot1 = event.timestamp;
        slot2 = event.type;
        slot3 = event.app;
        slot4 = event.device;
        slot5 = event.log;
    }

    /**
     * General constructor used by the inflate factories; the slots are stored as given, with no
     * checks.
     */
    public ItemGalleryBinding(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        slot1 = first;
        slot2 = second;
        slot3 = third;
        slot4 = fourth;
        slot5 = fifth;
    }

    /**
     * Passes 0, which has no effect because the two-argument form always sets variant 1.
     */
    public ItemGalleryBinding(LogEvent event) {
        this(event, 0);
    }
}
