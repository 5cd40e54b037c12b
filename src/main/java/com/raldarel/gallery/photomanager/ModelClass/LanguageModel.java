/*
 * Describes one selectable language through a thumbnail int, a display name, a country code and a
 * translation string, all set by the constructor. The name and code are final, so afterwards only
 * the selection flag and the translation string can change.
 */
package com.raldarel.gallery.photomanager.ModelClass;

public class LanguageModel {
    private final String CountryCode;
    private int countryThumb;
    private final String langName;
    /**
     * Every new instance starts unselected, and only setLangSelect changes this private flag.
     */
    private boolean langSelect = false;
    public String strTranslate;

    public LanguageModel(int countryThumb, String langName, String CountryCode, String strTranslate) {
        this.countryThumb = countryThumb;
        this.langName = langName;
        this.CountryCode = CountryCode;
        this.strTranslate = strTranslate;
    }

    public String getCountryCode() {
        return this.CountryCode;
    }

    public int getCountryThumb() {
        return this.countryThumb;
    }

    public String getLangName() {
        return this.langName;
    }

    public String getStrTranslate() {
        return this.strTranslate;
    }

    public boolean isLangSelect() {
        return this.langSelect;
    }

    public void setLangSelect(boolean langSelect) {
        this.langSelect = langSelect;
    }

    public void setStrTranslate(String strTranslate) {
        this.strTranslate = strTranslate;
    }
}
