package com.raldarel.gallery.photomanager;

/**
 * A messaging client event (a push message delivered or opened) as logged.
 */
public final class MessagingEvent {
}
