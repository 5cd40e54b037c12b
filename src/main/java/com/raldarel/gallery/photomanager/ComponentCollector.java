/*
 * Declares one callback that turns a component registrar into a raw list.
 */
package com.raldarel.gallery.photomanager;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentCollector {
    List collectComponents(ComponentRegistrar registrar);
}
