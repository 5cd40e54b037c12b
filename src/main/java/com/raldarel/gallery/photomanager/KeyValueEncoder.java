package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Writes a key/value entry as two named fields; the entry must actually be a StringKeyValueEntry,
 * or the cast throws ClassCastException.
 */
public final class KeyValueEncoder implements ValueEncoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();

    public static final FieldKey KEY_DESCRIPTOR = FieldKey.of("key");
    public static final FieldKey VALUE_DESCRIPTOR = FieldKey.of("value");

    @Override
    public void encode(Object entryObject, Object contextObject) throws IOException {
      KeyValueEntry entry = (KeyValueEntry) entryObject;
      EncoderContext context = (EncoderContext) contextObject;

      StringKeyValueEntry pair = (StringKeyValueEntry) entry;
      context.add(KEY_DESCRIPTOR, pair.key);
      context.add(VALUE_DESCRIPTOR, pair.value);
    }
}
