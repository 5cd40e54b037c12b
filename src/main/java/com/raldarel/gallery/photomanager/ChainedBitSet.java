/*
 * A growable sequence of bits kept as a linked chain of 64-bit words, where each node holds
 * indices 0..63 and hands index i - 64 on to the next node. Insert and remove shift every later
 * bit by one place, carrying bits across node boundaries so the chain acts like a list of
 * booleans. Reading, setting or removing past the end allocates the missing nodes on the way,
 * while clearBit and countBitsBefore stop at the last node.
 */
package com.raldarel.gallery.photomanager;

public final class ChainedBitSet {

    public long    bits;
    public ChainedBitSet       next;

    public ChainedBitSet() {
        bits = 0;
    }

    public void clearBit(int i) {
        if(i >= 64) {
            if(next != null) {
                next.clearBit(i - 64);
            }
        } else {
            bits &= ~(1L << i);
        }
    }

    public int countBitsBefore(int i) {
        if(next == null) {
            if(i >= 64) {
                return Long.bitCount(bits);
            } else {
                // Counts set bits strictly below i in this word; for i = 3 the mask (1L << 3) - 1
                // is 0b111, so bits 0 to 2 are counted.
                return Long.bitCount(bits & ((1L << i) - 1));
            }
        } else {
            if(i >= 64) {
                return Long.bitCount(bits) + next.countBitsBefore(i - 64);
            } else {
                return Long.bitCount(bits & ((1L << i) - 1));
            }
        }
    }

    public void ensureNext() {
        if(next == null) {
            next = new ChainedBitSet();
        }
    }

    public boolean getBit(int i) {
        if(i >= 64) {
            ensureNext();
            return next.getBit(i - 64);
        } else {
            return (bits & (1L << i)) != 0;
        }
    }

    public boolean removeBit(int i) {
        if(i >= 64) {
            ensureNext();
            return next.removeBit(i - 64);
        } else {
            boolean c = (bits & (1L << i)) != 0;

            bits &= ~(1L << i);

            // Retain the bits to the right.
            bits = bits & ((1L << i) - 1) | Long.rotateRight(bits & ~((1L << i) - 1), 1);

            // Bit 63 is now empty, so the next node's first bit is pulled into it and the rest of
            // the chain shifts down; nodes are never freed.
            if(next != null) {
                if(next.getBit(0)) {
                    setBit(63);
                }
                next.removeBit(0);
            }

            return c;
        }
    }

    public void insertBit(int i, boolean c) {
        if(i >= 64) {
            ensureNext();
            next.insertBit(i - 64, c);
        } else {
            // Bit 63 is pushed out by the shift, so it is saved and inserted at position 0 of the
            // next node.
            boolean carry = (bits & (1L << 63)) != 0;

            // Retain the bits to the right.
            bits = bits & ((1L << i) - 1) | (bits & ~((1L << i) - 1)) << 1;

            if(c) {
                setBit(i);
            } else {
                clearBit(i);
            }

            // Recursion continues whenever a next node exists, even with a false carry, so later
            // words still shift by one.
            if(carry || next != null) {
                ensureNext();
                next.insertBit(0, carry);
            }
        }
    }

    public void clearAll() {
        bits = 0;
        if(next != null) {
            next.clearAll();
        }
    }

    public void setBit(int i) {
        if(i >= 64) {
            ensureNext();
            next.setBit(i - 64);
        } else {
            bits |= 1L << i;
        }
    }

    @Override
    public String toString() {
        if(next == null) {
            return Long.toBinaryString(bits);
        } else {
            // Higher words print first, joined by "xx"; toBinaryString drops leading zeros, so
            // words can vary in width.
            return next.toString() + "xx" + Long.toBinaryString(bits);
        }
    }

}
