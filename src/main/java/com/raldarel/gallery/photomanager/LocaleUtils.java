/*
 * Locale helpers: parseLocale reads a BCP 47 language tag, and isSameLocale decides whether two
 * locales match. isSameLocale returns true for equal locales and false for different languages. It
 * also returns false when either locale is one of the pseudo-locales but the two are not equal.
 * Otherwise it compares scripts, or countries when l1 has no script.
 */
package com.raldarel.gallery.photomanager;

import java.util.Locale;

public abstract class LocaleUtils {
    /**
     * The pseudo-locales en-XA and ar-XB match only a locale equal to themselves.
     */
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale parseLocale(String language) {
        return Locale.forLanguageTag(language);
    }

    public static boolean isSameLocale(Locale l1, Locale l2) {
        if (l1.equals(l2)) {
            return true;
        }
        if (!l1.getLanguage().equals(l2.getLanguage())) {
            return false;
        }
        Locale[] localeArr = PSEUDO_LOCALES;
        int length = localeArr.length;
        boolean isL1Pseudo = false;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            } else if (localeArr[i2].equals(l1)) {
                isL1Pseudo = true;
                break;
            } else {
                i2++;
            }
        }
        if (isL1Pseudo) {
            return false;
        }
        Locale[] localeArr2 = PSEUDO_LOCALES;
        int length2 = localeArr2.length;
        boolean isL2Pseudo = false;
        int i3 = 0;
        while (true) {
            if (i3 >= length2) {
                break;
            } else if (localeArr2[i3].equals(l2)) {
                isL2Pseudo = true;
                break;
            } else {
                i3++;
            }
        }
        if (isL2Pseudo) {
            return false;
        }
        String l1Script = LocaleScripts.getScript(l1);
        // When l1 has no script, an l1 without a country matches any l2 of the same language.
        // Otherwise the countries must be equal. Only l1's script and country decide which of
        // these checks applies.
        if (l1Script.isEmpty()) {
            String l1Country = l1.getCountry();
            return l1Country.isEmpty() || l1Country.equals(l2.getCountry());
        }
        return l1Script.equals(LocaleScripts.getScript(l2));
    }
}
