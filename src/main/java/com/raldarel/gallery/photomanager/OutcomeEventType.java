package com.raldarel.gallery.photomanager;

/**
 * Marks the kind of an outcome event as handed to an outcome handler.
 */
public interface OutcomeEventType {
    /** The server took the outcome event. */
    void onSuccess(String response);

    /** The server refused the outcome event or could not be reached. */
    void onFailure(int statusCode, String response);
}
