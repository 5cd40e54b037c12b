package com.raldarel.gallery.photomanager;

import org.json.JSONException;

/**
 * Keeps one push channel's (push, email or sms) user state: the current synced state and the
 * pending one; updates are made under syncLock.
 */
public abstract class ChannelManager {
    public final Object syncLock = new Object();
    /**
     * currentState holds the synced values; pendingState collects changes for the next sync.
     */
    final ChannelState currentState = new ChannelState();
    final ChannelState pendingState = new ChannelState();
    /** The channel kept; null where the subclass names none. */
    public final MessageChannel channel;

    public ChannelManager() {
        // A manager built this way has a null channel.
        this(null);
    }

    public ChannelManager(MessageChannel channel) {
        this.channel = channel;
    }

    /** Level sync failures of this channel are logged at. */
    public LogLevel getLogLevel() {
        return LogLevel.ERROR;
    }

    /** Hooks a channel may fill: add its device fields, read an identifier payload, flush pending events. */
    public void addDeviceInfo(org.json.JSONObject device) {
    }

    public void buildIdentifierPayload(org.json.JSONObject identifierPayload) {
    }

    public void onIdentifierPresent(org.json.JSONObject identifierPayload) {
    }

    public void flushPendingEvents() {
    }

    public ChannelState getCurrentState() {
        return currentState;
    }

    public ChannelState getPendingState() {
        return pendingState;
    }

    /** Player id of this channel, null until the server has given one. */
    public String getPlayerId() {
        // Read from the current state only; an identifier present only in pendingState is not
        // returned.
        return currentState.syncValues.optString("identifier", null);
    }

    /** Records the location in the pending state for the next sync. */
    public void updateLocation(LocationPoint point) {
        // Under syncLock so a sync never sees the location half written.
        synchronized (syncLock) {
            try {
                // put throws for a non-finite number; keys put before that one stay in the pending
                // state.
                pendingState.syncValues.put("lat", point.latitude).put("long", point.longitude)
                        .put("loc_acc", point.accuracy).put("loc_type", point.type)
                        .put("loc_bg", point.background).put("loc_time_stamp", point.timeStamp);
            } catch (JSONException e) {
                com.onesignal.OneSignalSdk.Log(LogLevel.ERROR, "location not recorded", e);
            }
        }
    }

    /** Drops the location from the pending state. */
    public void clearLocation() {
        synchronized (syncLock) {
            // The same six keys updateLocation writes; keep the two lists in step.
            for (String key : new String[]{"lat", "long", "loc_acc", "loc_type", "loc_bg", "loc_time_stamp"}) {
                pendingState.syncValues.remove(key);
            }
        }
    }

    /** Whether the pending state may be sent on the next sync. */
    public boolean readyToUpdate;

    public void setReadyToUpdate(boolean ready) {
        readyToUpdate = ready;
    }
}
