package com.raldarel.gallery.photomanager;

import java.util.List;
import kotlin.Pair;

/**
 * Finds, from an index on, the first place where one of the delimiters occurs; gives
 * Pair(index, delimiter length) or null. At one place the first delimiter of the list wins.
 */
public final class DelimiterMatcher implements PairFunction {
    public final List<String> delimiters;
    public final boolean ignoreCase;
    public final int kind;

    public DelimiterMatcher(List<String> delimiters, boolean ignoreCase, int kind) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input, Object startIndex) {
        String text = input.toString();
        // A negative start is treated as 0. The index runs up to text.length() so an empty
        // delimiter can still match at the end. Example: "a,b" with [","] from 0 gives Pair(1, 1).
        for (int index = Math.max((Integer) startIndex, 0); index <= text.length(); index++) {
            for (String delimiter : this.delimiters) {
                // regionMatches is false when the delimiter would run past the end, so no bounds
                // check is needed.
                if (text.regionMatches(this.ignoreCase, index, delimiter, 0, delimiter.length())) {
                    return new Pair<>(index, delimiter.length());
                }
            }
        }
        return null;
    }
}
