package com.raldarel.gallery.photomanager;

/** Something that keeps track of the activity in front (the push SDK's activity lifecycle handler). */
public interface ActivityHolder {
}
