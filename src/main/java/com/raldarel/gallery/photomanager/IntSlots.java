/*
 * Stores up to ten ints, with bit n of flags marking slot n as set; slots outside 0 to 9 are
 * ignored.
 */
package com.raldarel.gallery.photomanager;

public final class IntSlots {
    public int flags;
    public final int[] slots = new int[10];

    public final int getValueOrDefault() {
        // Bit 7 is 128, so slot 7 is returned only after setSlot(7, …); otherwise the result is
        // 65535.
        if ((this.flags & 128) != 0) {
            return this.slots[7];
        }
        return 65535;
    }

    public final void setSlot(int slot, int value) {
        if (slot < 0) {
            return;
        }
        int[] slotArray = this.slots;
        if (slot >= slotArray.length) {
            return;
        }
        this.flags = (1 << slot) | this.flags;
        slotArray[slot] = value;
    }
}
