/*
 * Stores Insets per flag bit in a nine-slot table and hands them to subclass hooks. setHandler
 * fills the table for every bit set in a mask. applyHandlers then merges the bit-1 and bit-2
 * entries with Insets.max, taking the resolver's insets for an empty slot, and passes the result
 * to onSecondary. Bits 16, 32 and 64 reach their hooks only when their slots are filled. Until the
 * first setHandler call the table is null and applyHandlers does nothing.
 */
package com.raldarel.gallery.photomanager;

/**
 * Handlers are indexed by s90.indexOf of a single flag bit. The nine slots cover bits 1 through
 * 256.
 */
public abstract class  FlaggedHandlerBase {
    public final WindowInsetsCompat resolver;
    public Insets[] handlers;

    public FlaggedHandlerBase() {
        this(new WindowInsetsCompat());
    }

    public FlaggedHandlerBase(WindowInsetsCompat resolver) {
        this.resolver = resolver;
    }


    public abstract WindowInsetsCompat getBase();


    public abstract void onPrimary(Insets insets);

    public final void applyHandlers() {
        Insets[] handlers = this.handlers;
        if (handlers != null) {
            Insets appearance = handlers[s90.indexOf(1)];
            Insets appearance2 = this.handlers[s90.indexOf(2)];

            if (appearance2 == null) {
                appearance2 = this.resolver.getInsets(2);
            }
            if (appearance == null) {
                appearance = this.resolver.getInsets(1);
            }
            onSecondary(Insets.max(appearance, appearance2));
            Insets appearance3 = this.handlers[s90.indexOf(16)];
            if (appearance3 != null) {
                onHandlerB(appearance3);
            }
            Insets appearance4 = this.handlers[s90.indexOf(32)];
            if (appearance4 != null) {
                onHandlerA(appearance4);
            }
            Insets appearance5 = this.handlers[s90.indexOf(64)];
            if (appearance5 != null) {
                onHandlerC(appearance5);
            }
        }
    }

    public abstract void onSecondary(Insets insets);

    public void onHandlerA(Insets appearance) {
    }

    public void onHandlerB(Insets appearance) {
    }

    public void onHandlerC(Insets appearance) {
    }

    /**
     * Allocates the table on first use, even for mask 0, and from then on applyHandlers calls
     * onSecondary with fallback insets. For example, mask 3 puts the same handler in the bit-1 and
     * bit-2 slots, and bits above 256 are ignored.
     */
    public void setHandler(int mask, Insets handler) {
        if (this.handlers == null) {
            handlers = new Insets[9];
        }
        for (int i = 1; i <= 256; i = i << 1) {
            if ((mask & i) != 0) {
                handlers[s90.indexOf(i)] = handler;
            }
        }
    }
}
