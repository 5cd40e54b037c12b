package com.raldarel.gallery.photomanager;

import java.util.List;

/**
 * One piece of an animation shape (a path, a fill, a trim...). setContents tells it the pieces
 * before and after it in its group, so it can pick up the ones it works on.
 */
public interface ContentNode {
    /**
     * contentsBefore and contentsAfter are this node's neighbours in its group, in order.
     */
    void setContents(List contentsBefore, List contentsAfter);
}
