/*
 * Value object wrapping one identifier string: two instances are equal when their identifiers are
 * equal, and hashCode XORs the identifier's hash with 1000003.
 */
package com.raldarel.gallery.photomanager;

public final class UserIdentity extends BaseModel {
    public final String identifier;

    public UserIdentity(String str) {
        this.identifier = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UserIdentity) {
            // identifier must not be null, because equals and hashCode call methods on it.
            return this.identifier.equals(((UserIdentity) ((BaseModel) obj)).identifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return WindowUtils2.appendAndBuild(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
