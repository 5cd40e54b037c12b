/*
 * Writes a StringKeyValueEntry into an EncoderContext as two fields, "key" then "value", through
 * the shared INSTANCE. Both arguments are cast without checks, so passing any other types throws
 * ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class KeyValueEncoder implements ObjectEncoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();

    public static final FieldDescriptor KEY_DESCRIPTOR = FieldDescriptor.ofName("key");
    public static final FieldDescriptor VALUE_DESCRIPTOR = FieldDescriptor.ofName("value");

    @Override
    public void encode(Object entryObject, Object contextObject) throws IOException {
      EncoderContext context = (EncoderContext) contextObject;

      StringKeyValueEntry pair = (StringKeyValueEntry) entryObject;
      context.add(KEY_DESCRIPTOR, pair.key);
      context.add(VALUE_DESCRIPTOR, pair.value);
    }
}
