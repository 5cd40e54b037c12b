/*
 * Snapshot of an SMS subscription whose constructor reads the user id from the OneSignal SDK and
 * the number from the SMS manager. toJson renders both with a derived isSubscribed flag, and
 * toString returns that JSON text.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

public final class SmsSubscription implements Cloneable {
    public final com.onesignal.OSObservable changeNotifier;
    public final String number;
    public String userId;

    public SmsSubscription() {
        this.changeNotifier = new com.onesignal.OSObservable("changed", false);
        this.userId = com.onesignal.OneSignalSdk.getSMSUserId();
        this.number = ChannelRegistry.getSmsManager().getRegistrationId();
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }

    public final JSONObject toJson() {
        JSONObject current = new JSONObject();

        try {
            if (userId != null) {
                current.put("smsUserId", userId);
            } else {
                // JSONObject.NULL keeps the key present with a JSON null rather than omitting it.
                current.put("smsUserId", JSONObject.NULL);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // If writing smsUserId fails, the partly built object is returned without smsNumber or
            // isSubscribed.
            return current;
        }

        try {
            if (number != null) {
                current.put("smsNumber", number);
            } else {
                current.put("smsNumber", JSONObject.NULL);
            }
            boolean subscribed = true;
            // True only when both values are present; a number with no user id yields false.
            if (userId == null || number == null) {
                subscribed = false;
            }
            current.put("isSubscribed", subscribed);
            return current;
        } catch (Throwable e) {
            e.printStackTrace();
            return current;
        }
    }
}
