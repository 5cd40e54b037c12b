package com.raldarel.gallery.photomanager;

/**
 * Layout factory used when no descriptor-based one is present; it supports no class.
 */
public final class FallbackMessageInfoFactory implements MessageInfoFactory {
}
