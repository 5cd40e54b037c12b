/*
 * Builds random strings of a fixed length from a symbol set. The no-argument form gives 21
 * characters drawn from the 36 upper-case letters and digits with a SecureRandom. The constructors
 * chain down to the last one, which checks the arguments.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

public class g_RandomStringGenerator {

    public static final String dAlphanum = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Reused by every nextString call, so concurrent calls on one instance write into the same
     * array.
     */
    private final char[] dBuf;

    private final char[] dSymbols;

    private final Random dRandom;

    public g_RandomStringGenerator() {
        this(21);
    }

    public g_RandomStringGenerator(int length) {
        this(length, new SecureRandom());
    }

    public g_RandomStringGenerator(int length, Random RandomStr) {
        this(length, RandomStr, dAlphanum);
    }

    public g_RandomStringGenerator(int length, Random RandomStr, String symbols) {
        // The length must be at least 1 and the symbol set must have at least 2 characters, or an
        // IllegalArgumentException is thrown; a null Random gives a NullPointerException.
        if (length < 1) throw new IllegalArgumentException();
        if (symbols.length() < 2) throw new IllegalArgumentException();
        dRandom = Objects.requireNonNull(RandomStr);
        dSymbols = symbols.toCharArray();
        dBuf = new char[length];
    }

    public String nextString() {
        for (int idx = 0; idx < dBuf.length; ++idx)
            dBuf[idx] = dSymbols[dRandom.nextInt(dSymbols.length)];
        return new String(dBuf);
    }
}
