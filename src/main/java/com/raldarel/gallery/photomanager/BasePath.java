/*
 * Abstract Property base whose constructor always hands null to Property.
 */
package com.raldarel.gallery.photomanager;

public abstract class BasePath extends Property {
    protected BasePath() {
        super(null);
    }
}
