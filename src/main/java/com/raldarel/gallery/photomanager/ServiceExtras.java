package com.raldarel.gallery.photomanager;

/**
 * Extra parameters for building a service.
 */
public class ServiceExtras {
}
