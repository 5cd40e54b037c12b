package com.raldarel.gallery.photomanager;

/** One emoji of an emoji metadata repository (DialogCreateNewBinding kind 2): its id and codepoint sequence. */
public final class CodepointEntry {
    public final DialogCreateNewBinding repo;
    public final int index;

    public CodepointEntry(DialogCreateNewBinding repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /**
     * The repository's rootView holds its MetadataList. ids and codepoints are parallel arrays,
     * both read at index.
     */
    private MetadataList list() {
        return (MetadataList) repo.rootView;
    }

    /** The emoji's id, which is also the codepoint it is drawn as. */
    public int getCodepoint() {
        return list().ids[index];
    }

    public int getCodepointsLength() {
        return list().codepoints[index].length;
    }

    public int getCodepointAt(int position) {
        // position must be below getCodepointsLength(), or the array access throws.
        return list().codepoints[index][position];
    }
}
