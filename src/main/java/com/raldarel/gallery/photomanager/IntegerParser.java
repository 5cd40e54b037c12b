/*
 * Parses a base-10 string into an Integer, returning null instead of throwing for an empty string,
 * a lone sign, a non-digit character or a value outside the int range. The sign is applied only at
 * the end.
 */
package com.raldarel.gallery.photomanager;

public abstract class IntegerParser extends BaseNumberParser {
    public static final Integer parseInteger(String str) {
        RadixChecker.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char firstChar = str.charAt(0);
            int index;
            int limit;
            boolean isNegative;
            // A first character that compares below '0' may be a sign: '-' picks Integer.MIN_VALUE
            // as the limit and '+' picks the negated MAX_VALUE; any other such character, or a
            // sign on its own, gives null.
            if (NullChecks.compareChars(firstChar, 48) < 0) {
                index = 1;
                if (length == 1) {
                    return null;
                }
                if (firstChar == '-') {
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                } else {
                    if (firstChar != '+') {
                        return null;
                    }
                    limit = -2147483647;
                    isNegative = false;
                }
            } else {
                index = 0;
                limit = -2147483647;
                isNegative = false;
            }
            // result is accumulated as a negative number to cover Integer.MIN_VALUE
            int limitBeforeMul = -59652323;
            while (true) {
                if (index >= length) {
                    return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
                }
                int iDigit = Character.digit((int) str.charAt(index), 10);
                if (iDigit < 0) {
                    break;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        break;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break;
                    }
                }
                int multiplied = result * 10;
                // This is the final overflow test. For "-2147483648", nine digits give -214748364,
                // and times 10 that is -2147483640, which is not below MIN_VALUE + 8, so the
                // result is MIN_VALUE. For "2147483648" the bound is -2147483647 + 8 =
                // -2147483639, and the parse returns null.
                if (multiplied < limit + iDigit) {
                    break;
                }
                result = multiplied - iDigit;
                index++;
            }
        }
        return null;
    }
}
