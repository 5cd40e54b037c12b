package com.raldarel.gallery.photomanager;

/** A flow whose values come from running the block. */
public final class BlockFlow {
    public final Producer block;

    public BlockFlow(Producer block) {
        // The block is only held here and is not run when the flow is built.
        this.block = block;
    }
}
