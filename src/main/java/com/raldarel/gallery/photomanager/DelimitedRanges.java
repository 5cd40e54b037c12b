package com.raldarel.gallery.photomanager;

import java.util.Iterator;
import kotlin.Pair;

/**
 * The ranges of input between the matches that getNextMatch finds, from startIndex on; with a
 * positive limit, at most limit ranges (the last one takes the rest of the input).
 */
public final class DelimitedRanges implements ElementCollection {
    public final CharSequence input;
    public final int startIndex;
    /**
     * Zero or negative means no cap on the number of ranges.
     */
    public final int limit;
    /** (input, index) to the Pair(start, length) of the next match at or after index, or null. */
    public final PairFunction getNextMatch;

    public DelimitedRanges(CharSequence input, int startIndex, int limit, PairFunction getNextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    /**
     * getNextMatch must return a Pair of two Integers or null. This cast is unchecked, so a wrong
     * type fails later, where the values are read.
     */
    @SuppressWarnings("unchecked")
    public Pair<Integer, Integer> nextMatch(CharSequence input, int index) {
        return (Pair<Integer, Integer>) this.getNextMatch.invoke(input, index);
    }

    @Override
    public Iterator iterator() {
        return new MatchSequenceIterator(this);
    }
}
