/*
 * Keeps one lazily created manager for each message channel (push, email, SMS) in a shared static
 * map, and routes tag reads, location updates, purchases and subscription changes to them. Every
 * entry point reaches a manager through the three getters, which build the instance on first use
 * under LOCK. Tags and subscription data are read from or merged into the push manager's state,
 * while locations and purchases fan out to the other channels as well.
 */
package com.raldarel.gallery.photomanager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelRegistry {

    /**
     * Monitor the three getters hold while creating a manager; one lock serves all channels.
     */
    public static final Object LOCK = new Object();
    /**
     * Raw map from a MessageChannel key to its manager; entries are added on first request and
     * nothing here removes them.
     */
    public static final HashMap channelManagers;

    static {
        channelManagers = new HashMap();
    }

    public static com.onesignal.UserStateEmailSynchronizer getEmailManager() {
        // The check outside the lock lets later calls return without locking once the manager
        // exists; the recheck under LOCK stops a caller that waited on the lock from replacing an
        // instance another caller just stored.
        if (!channelManagers.containsKey(MessageChannel.EMAIL) || channelManagers.get(MessageChannel.EMAIL) == null) {
            synchronized (LOCK) {
                if (channelManagers.get(MessageChannel.EMAIL) == null) {
                    channelManagers.put(MessageChannel.EMAIL, new com.onesignal.UserStateEmailSynchronizer());
                }
            }
        }
        return (com.onesignal.UserStateEmailSynchronizer) channelManagers.get(MessageChannel.EMAIL);
    }

    public static PushChannelManager getPushManager() {
        if (!channelManagers.containsKey(MessageChannel.PUSH) || channelManagers.get(MessageChannel.PUSH) == null) {
            synchronized (LOCK) {
                if (channelManagers.get(MessageChannel.PUSH) == null) {
                    channelManagers.put(MessageChannel.PUSH, new PushChannelManager());
                }
            }
        }
        return (PushChannelManager) channelManagers.get(MessageChannel.PUSH);
    }

    public static com.onesignal.UserStateSMSSynchronizer getSmsManager() {
        if (!channelManagers.containsKey(MessageChannel.SMS) || channelManagers.get(MessageChannel.SMS) == null) {
            synchronized (LOCK) {
                if (channelManagers.get(MessageChannel.SMS) == null) {
                    channelManagers.put(MessageChannel.SMS, new com.onesignal.UserStateSMSSynchronizer());
                }
            }
        }
        return (com.onesignal.UserStateSMSSynchronizer) channelManagers.get(MessageChannel.SMS);
    }

    // Optionally requests the tags from the server, then returns the non-empty tags known locally
    public static UserTagsResult getUserTags(boolean internal) {
        JSONObject retJson;
        ChannelManager pushManager = getPushManager();

        // When internal is true, a request for players/{userId} with the saved app id is issued
        // and its reply goes to a ChannelResponseHandler for the push manager; the tags returned
        // below are still read from local pending state in this same call, not from that reply.
        if (internal) {
            com.onesignal.OneSignalRestClient.makeRequest(
                    "players/" + com.onesignal.OneSignalSdk.getUserId() + "?app_id=" + com.onesignal.OneSignalSdk.getSavedAppId(), null, null, new ChannelResponseHandler(pushManager, 1), 60000, "CACHE_KEY_GET_TAGS"
            );
        }

        // Holding the push manager's syncLock keeps its pending state steady while the tags are
        // copied.
        synchronized (pushManager.syncLock) {
            boolean isSubscribed = PushChannelManager.isSubscribed;

            retJson = null;
            SyncValues userSyncValues = pushManager.getPendingState().getSyncValues();

            // Without a tags key retJson stays null, so callers get a null tags object rather than
            // an empty one.
            if (userSyncValues.json.has("tags")) {
                retJson = new JSONObject();
                JSONObject tagsToSync = userSyncValues.json.optJSONObject("tags");

                Iterator<String> keys = tagsToSync.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        Object value = tagsToSync.get(key);

                        // Empty-string values are dropped: pending tags {"a":"1","b":""} give
                        // {"a":"1"}. A JSONException on one key just skips that key.
                        if ("".equals(value)) continue;
                        retJson.put(key, value);
                    } catch (JSONException e) {
                    }
                }
            }
            return new UserTagsResult(retJson, isSubscribed);
        }
    }

    /**
     * Sends the same point to the push, email and SMS managers in that order, creating any manager
     * not built yet.
     */
    public static void addListenerToAll(LocationPoint locationPoint) {
        getPushManager().updateLocation(locationPoint);

        getEmailManager().updateLocation(locationPoint);

        getSmsManager().updateLocation(locationPoint);
    }

    /**
     * Push always receives the purchase. Email and SMS receive it only when their matching
     * OneSignalSdk field is non-empty. Each gets its own request with the same body and handler.
     */
    public static void sendPurchase(JSONObject jsonObject, com.onesignal.OneSignalRestClient responseHandler) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(getPushManager());

        if (!TextUtils.isEmpty(com.onesignal.OneSignalSdk.emailAuthHash)) {
            arrayList.add(getEmailManager());
        }
        if (!TextUtils.isEmpty(com.onesignal.OneSignalSdk.smsAuthHash)) {
            arrayList.add(getSmsManager());
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ChannelManager manager = (ChannelManager) iterator.next();
            com.onesignal.OneSignalRestClient.post("players/" + manager.getPlayerId() + "/on_purchase", jsonObject, responseHandler);
        }
    }

    /**
     * Copies identity and permission fields from jsonObject into the push manager's current state;
     * the two steps sit in separate try blocks, so a JSONException in the first still lets the
     * second run.
     */
    public static void updateSubscriptionState(JSONObject jsonObject) {
        ChannelManager pushManager = getPushManager();

        try {
            JSONObject push = new JSONObject();

            // optString with a null default gives null for a missing key and putOpt skips null, so
            // an absent identifier or parent_player_id is simply not written.
            push.putOpt("identifier", jsonObject.optString("identifier", null));

            if (jsonObject.has("device_type")) {
                push.put("device_type", jsonObject.optInt("device_type"));
            }

            push.putOpt("parent_player_id", jsonObject.optString("parent_player_id", null));
            pushManager.getCurrentState().mergeIdentity(push);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject pushSub = new JSONObject();

            if (jsonObject.has("subscribableStatus")) {
                pushSub.put("subscribableStatus", jsonObject.optInt("subscribableStatus"));
            }
            if (jsonObject.has("androidPermission")) {
                pushSub.put("androidPermission", jsonObject.optBoolean("androidPermission"));
            }

            ChannelState state = pushManager.getCurrentState();

            // ChannelState.LOCK is static, so this diff excludes any other code holding it on any
            // channel state; syncValues is passed as both base and target, with pushSub as the
            // changes.
            synchronized (ChannelState.LOCK) {
                com.onesignal.OneSignalRestClient.generateJsonDiff(state.syncValues, pushSub, state.syncValues, null);
            }

        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
