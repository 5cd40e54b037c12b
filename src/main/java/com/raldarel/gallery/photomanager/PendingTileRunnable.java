/*
 * Task that moves the owner's animatedValue to a tile position. If the owner has no
 * animationContext yet, it queues a fresh copy of itself in pendingTiles so the update can run
 * later.
 */
package com.raldarel.gallery.photomanager;

public final class PendingTileRunnable implements Task2 {
    public final AnimationComposition2 owner;
    public final int tileX;
    public final int tileY;

    public PendingTileRunnable(AnimationComposition2 owner2, int i, int i2) {
        this.owner = owner2;
        this.tileX = i;
        this.tileY = i2;
    }

    public final void run() {
        if (this.owner.animationContext == null) {
            this.owner.pendingTiles.add(new PendingTileRunnable(this.owner, this.tileX, this.tileY));
        } else {
            // The y value is tileY plus 0.99; for example, tile row 3 is passed as 3.99.
            this.owner.animatedValue.update(this.tileX, ((float) this.tileY) + 0.99f);
        }
    }
}
