/*
 * Walks an input string and yields the ranges of text lying between the delimiter matches that
 * nextMatch reports, starting at the matcher's startIndex clamped to the input. Each range is
 * computed lazily by hasNext or next and cleared once it is handed out, so state records whether a
 * pending range exists or the walk is finished.
 */
package com.raldarel.gallery.photomanager

import java.util.NoSuchElementException

class MatchSequenceIterator(private val matcher: DelimitedRanges) : Iterator<IntRange>, PhotoActionMarker {
        private var state = -1 // -1 for not computed, 0 for done, 1 for computed
        private var nextStart = matcher.startIndex.coerceIn(0, matcher.input.length)
        private var nextItem: IntRange? = null
        private var counter = 0

        private var nextSearchIndex = nextStart

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                state = 0
                nextItem = null
            } else {

                // With a positive limit, the call that brings counter up to limit returns the rest
                // of the input as the final range, so at most limit ranges come out; for example,
                // limit 2 gives one split and then the remainder.
                if (matcher.limit > 0 && ++counter >= matcher.limit || nextSearchIndex > matcher.input.length) {
                    nextItem = IntRange(nextStart, matcher.input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val match = matcher.nextMatch(matcher.input, nextSearchIndex)
                    if (match == null) {
                        nextItem = IntRange(nextStart, matcher.input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = IntRange(this.nextStart, index - 1)
                        this.nextStart = index + length
                        // A zero-length match would be found again at the same place, so the
                        // search moves one character further.
                        nextSearchIndex = this.nextStart + if (length == 0) 1 else 0
                    }
                }
                state = 1
            }
        }
        override fun hasNext(): Boolean {
            if (state == -1)
                calculateNext()
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1)
                calculateNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Shall not keep the reference to the result, to avoid mem leaks
            nextItem = null
            state = -1
            return result
        }
}
