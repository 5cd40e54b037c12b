/*
 * A byte buffer whose string form is decoded in the holder's charset, with one trailing carriage
 * return dropped; for example the bytes of "ab\r" decode as "ab".
 */
package com.raldarel.gallery.photomanager;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteStream extends ByteArrayOutputStream {

  public final CharsetHolder charset;

  public CharsetByteStream(CharsetHolder charsetHolder, int length) {
    super(length);
    charset = charsetHolder;
  }

  @Override
  public String toString() {
    int length = count;
    if (length > 0 && buf[length - 1] == '\r') {
      length--;
    }
    try {
      return new String(buf, 0, length, charset.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
