package com.raldarel.gallery.photomanager;

/** Base type of a result; declares no members. */
public abstract class BaseResult {
}
