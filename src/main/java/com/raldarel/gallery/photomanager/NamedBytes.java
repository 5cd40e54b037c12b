/*
 * Pairs a name with a byte array, compared and hashed by content, so two instances with equal
 * names and equal bytes match.
 */
package com.raldarel.gallery.photomanager;

import java.util.Arrays;

public final class NamedBytes extends BaseModel2 {
    public final byte[] contents;
    public final String name;

    public NamedBytes(String str, byte[] bArr) {
        this.name = str;
        this.contents = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        // Only another NamedBytes can compare equal; any other obj gives false.
        if ((obj instanceof NamedBytes) && this.name.equals(((NamedBytes) obj).name)) {
            byte[] bArr = this.contents;
            if (Arrays.equals(bArr, ((NamedBytes) obj).contents)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds before XOR, so this is ((name.hashCode() ^ 1000003) * 1000003) ^
        // Arrays.hashCode(contents), which gives equal instances equal hashes.
        return (this.name.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        // Prints every byte, so large contents give a long string.
        return "File{filename=" + this.name + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
