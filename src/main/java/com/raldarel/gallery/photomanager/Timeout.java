package com.raldarel.gallery.photomanager;

/** How long an I/O operation may take; the plain timeout never expires. */
public class Timeout {
}
