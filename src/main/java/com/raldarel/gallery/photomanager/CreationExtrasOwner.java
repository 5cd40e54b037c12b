/*
 * Lets an object supply default extras for creating view models.
 */
package com.raldarel.gallery.photomanager;

public interface CreationExtrasOwner {
    ViewModelCreationExtras getDefaultViewModelCreationExtras();
}
