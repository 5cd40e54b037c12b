package com.raldarel.gallery.photomanager;

/** A unique marker value; its name is only for debugging. */
public final class NamedSymbol {
    public final String symbol;

    public NamedSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * equals isn't overridden, so two symbols with the same name are still different markers.
     */
    @Override
    public String toString() {
        return "<" + this.symbol + ">";
    }
}
