package com.raldarel.gallery.photomanager;

/**
 * One outcome event (a named, weighted result of a notification or in-app message).
 */
public class OutcomeEvent {
}
