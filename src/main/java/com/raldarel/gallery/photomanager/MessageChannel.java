/*
 * Three message channels, PUSH, EMAIL and SMS, carrying no extra state.
 */
package com.raldarel.gallery.photomanager;

public enum MessageChannel {

  PUSH,

  EMAIL,

  SMS;

  MessageChannel() {}
}
