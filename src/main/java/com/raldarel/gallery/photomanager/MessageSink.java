package com.raldarel.gallery.photomanager;

/** Receives the result of a location request (null when none could be had). */
public interface MessageSink {
    LaunchStage getType();

    void onMessage(LocationPoint point);
}
