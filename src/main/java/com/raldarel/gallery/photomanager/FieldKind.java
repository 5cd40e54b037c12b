package com.raldarel.gallery.photomanager;

/**
 * Wire type of a message field.
 */
public enum FieldKind {
    /**
     * The only wire type declared; map entries use it through FieldKinds.
     */
    STRING
}
