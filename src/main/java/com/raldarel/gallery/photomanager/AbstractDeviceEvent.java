/*
 * Provides the shared behaviour for a channel whose device records carry an "identifier" entry.
 * Subclasses supply the device type, the two key names, two ids and a sync handler, and this class
 * fills device JSON, reacts to identifier payloads and decides when to sync. Every override is
 * final, so subclasses shape behaviour only through the abstract hooks. A sync runs handler 0 from
 * getSyncHandler, and only when at least one of getPrimaryId or getSecondaryId is set and
 * getUserId() returns a non-null player id.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for device channel events that are keyed by an "identifier" entry.
 */
public abstract class AbstractDeviceEvent extends ChannelManager {

    @Override
    public final LogLevel getLogLevel() { return LogLevel.INFO; }

    public abstract int getDeviceType();

    public abstract String getIdentifierKey();

    public abstract String getSecondaryKey();

    public abstract void onIdentifierDetected();

    public abstract void onIdentifierSent();

    @Override
    public final void addDeviceInfo(JSONObject device) {
        try {
            device.put("device_type", getDeviceType());
            String playerId = com.onesignal.OneSignalSdk.getUserId();
            device.putOpt("device_player_id", playerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void buildIdentifierPayload(JSONObject identifierPayload) {
        // A payload without an "identifier" entry is ignored, and onIdentifierSent is not called
        // for it. The secondary entry is copied under getSecondaryKey only when the incoming
        // payload has it.
        if (identifierPayload.has("identifier")) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(getIdentifierKey(), identifierPayload.get("identifier"));
                if (identifierPayload.has(getSecondaryKey()))
                    payload.put(getSecondaryKey(), identifierPayload.get(getSecondaryKey()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onIdentifierSent();
        }
    }

    @Override
    public final void flushPendingEvents() {
        // Only sync when at least one id is known and a player id exists
        boolean hasIdentifier = !(getPrimaryId() == null && getSecondaryId() == null);
        if (hasIdentifier && com.onesignal.OneSignalSdk.getUserId() != null)
            getSyncHandler(0).runSync();
    }

    @Override
    public final void onIdentifierPresent(JSONObject identifierPayload) {
        // The hook fires only for payloads that have an "identifier" entry, and the value itself
        // is not read here.
        if (identifierPayload.has("identifier"))
            onIdentifierDetected();
    }

    protected AbstractDeviceEvent() {
        super(null);
    }

    /** Ids of the channel's address (for example the email or number and its auth hash). */
    public abstract String getPrimaryId();

    public abstract String getSecondaryId();

    public abstract SyncHandler getSyncHandler(int kind);
}
