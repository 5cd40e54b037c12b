/*
 * Comparator whose ordering depends on a type code. It can order byte arrays, Doubles, report
 * entries by key, report files by a fixed-length name prefix, or report files by full name in
 * descending order.
 */
package com.raldarel.gallery.photomanager;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator implements Comparator<Object> {
    public final int type;

    public SortComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first. Arrays of equal length compare their signed bytes in
                // order, so {1, 2} against {1, 5} gives -3.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            case 1:
                return ((Double) obj).compareTo((Double) obj2);
            case 2:
                return ((ReportEntryImpl) ((ReportEntry) obj)).key.compareTo(((ReportEntryImpl) ((ReportEntry) obj2)).key);
            case 3:
                // Compares only the fixed-length prefix of the file names.
                Charset charset = ReportStore.CHARSET;
                // A file name shorter than PREFIX_LENGTH makes substring throw.
                int i2 = ReportStore.PREFIX_LENGTH;
                return ((File) obj).getName().substring(0, i2).compareTo(((File) obj2).getName().substring(0, i2));
            default:
                Charset charset2 = ReportStore.CHARSET;
                // The arguments are swapped, so names sort in descending order.
                return ((File) obj2).getName().compareTo(((File) obj).getName());
        }
    }
}
