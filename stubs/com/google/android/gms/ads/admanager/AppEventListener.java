package com.google.android.gms.ads.admanager;

/** Stand-in for the Ad Manager app-event callback: an ad reports a named event with data. */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
