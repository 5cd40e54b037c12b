package com.raldarel.gallery.photomanager;

/** The emoji metadata of an emoji font: for each entry, its id and its codepoint sequence. */
public final class MetadataList {
    public final int[] ids;
    public final int[][] codepoints;

    public MetadataList(int[] ids, int[][] codepoints) {
        this.ids = ids;
        this.codepoints = codepoints;
    }

    /**
     * The count comes from ids. codepoints pairs with ids index for index, so it must be the same
     * length.
     */
    public int getCount() {
        return ids.length;
    }
}
