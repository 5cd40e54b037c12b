/*
 * Abstract unchecked exception with no members of its own, meant to be subclassed.
 */
package com.raldarel.gallery.photomanager;

public abstract class ProtocolRuntimeException extends RuntimeException {
}
