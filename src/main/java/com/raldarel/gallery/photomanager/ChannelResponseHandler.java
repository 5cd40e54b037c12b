package com.raldarel.gallery.photomanager;

/** Handles the response of a channel's request (kind 1: get tags); a failure is logged. */
public final class ChannelResponseHandler extends com.onesignal.OneSignalRestClient {
    public final ChannelManager manager;
    public final int kind;

    public ChannelResponseHandler(ChannelManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        // kind only appears in the message; every kind is logged the same way, with no retry or
        // state change.
        com.onesignal.OneSignalSdk.Log(LogLevel.WARN, "channel request " + kind + " failed: " + statusCode, throwable);
    }
}
