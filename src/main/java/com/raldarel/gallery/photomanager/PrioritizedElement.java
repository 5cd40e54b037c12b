package com.raldarel.gallery.photomanager;

/** The element that goes first in a combined operation (found under SignatureHolder.KEY). */
public interface PrioritizedElement extends OperationElement {
}
