package com.raldarel.gallery.photomanager;

/** A request for a downloadable font: provider authority, package and query. */
public final class FontQuery {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;

    /**
     * All three are kept as given, with no check for null or empty.
     */
    public FontQuery(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
    }
}
