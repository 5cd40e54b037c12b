/*
 * A Closeable sink of numbered fields: each write takes the field number, then its string, double,
 * long or byte value.
 */
package com.raldarel.gallery.photomanager;

import java.io.Closeable;

public interface SizeSource extends Closeable {
     void writeString(int fieldNumber, String value);
     void  writeTag(int fieldNumber);
     void  writeDouble(int fieldNumber, double value);
     void  writeLong(int fieldNumber, long value);
     void writeBytes(int fieldNumber,byte[]value);
}
