package com.raldarel.gallery.photomanager;

/**
 * Handlers are indexed by s90.indexOf of a single flag bit. The nine slots cover bits 1 through
 * 256.
 */
public abstract class  FlaggedHandlerBase {
    public final WindowInsetsCompat resolver;
    public fg0[] handlers;

    public FlaggedHandlerBase() {
        this(new WindowInsetsCompat());
    }

    public FlaggedHandlerBase(WindowInsetsCompat resolver) {
        this.resolver = resolver;
    }


    public abstract WindowInsetsCompat getBase();


    public abstract void onPrimary(fg0 insets);

    /**
     * Does nothing until setHandler has run. Bits 1 and 2 fall back to the resolver and always
     * reach onSecondary combined. Bits 16, 32 and 64 are dispatched only when set.
     */
    public final void applyHandlers() {
        fg0[] handlers = this.handlers;
        if (handlers != null) {
            fg0 appearance = handlers[s90.indexOf(1)];
            fg0 appearance2 = this.handlers[s90.indexOf(2)];

            if (appearance2 == null) {
                appearance2 = this.resolver.getInsets(2);
            }
            if (appearance == null) {
                appearance = this.resolver.getInsets(1);
            }
            onSecondary(fg0.max(appearance, appearance2));
            fg0 appearance3 = this.handlers[s90.indexOf(16)];
            if (appearance3 != null) {
                onHandlerB(appearance3);
            }
            fg0 appearance4 = this.handlers[s90.indexOf(32)];
            if (appearance4 != null) {
                onHandlerA(appearance4);
            }
            fg0 appearance5 = this.handlers[s90.indexOf(64)];
            if (appearance5 != null) {
                onHandlerC(appearance5);
            }
        }
    }

    public abstract void onSecondary(fg0 insets);

    public void onHandlerA(fg0 appearance) {
    }

    public void onHandlerB(fg0 appearance) {
    }

    public void onHandlerC(fg0 appearance) {
    }

    /**
     * One mask can set several slots at once. For example, 33 (1 + 32) fills the slots for bits 1
     * and 32. Bits above 256 are ignored, and later calls overwrite earlier ones.
     */
    public void setHandler(int mask, fg0 handler) {
        if (this.handlers == null) {
            handlers = new fg0[9];
        }
        for (int i = 1; i <= 256; i = i << 1) {
            if ((mask & i) != 0) {
                handlers[s90.indexOf(i)] = handler;
            }
        }
    }
}
