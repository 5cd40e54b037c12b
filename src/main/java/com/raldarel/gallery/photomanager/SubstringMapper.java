package com.raldarel.gallery.photomanager;

/** Maps an IntRange of the text to that part of the text. */
public final class SubstringMapper implements UnaryFunction {
    public final CharSequence text;
    public final int kind;

    public SubstringMapper(CharSequence text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        IntRange range = (IntRange) p1;
        // IntRange is inclusive, hence last + 1. Example: the range 2..4 of "gallery" gives "lle".
        return this.text.subSequence(range.first, range.last + 1).toString();
    }
}
