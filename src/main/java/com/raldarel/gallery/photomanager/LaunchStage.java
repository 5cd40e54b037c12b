/*
 * Enumerates three launch stages: startup, location prompt and sync service.
 */
package com.raldarel.gallery.photomanager;

public enum LaunchStage {

    STARTUP,
    PROMPT_LOCATION,
    SYNC_SERVICE,
}
