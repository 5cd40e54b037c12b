/*
 * Writes a NamedBytes model through an EncoderContext as two fields, "filename" and then
 * "contents"; the shared INSTANCE and static descriptors keep no per-call state.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class FileEntryEncoder implements GalleryCallback2 {
    public static final FileEntryEncoder INSTANCE = new FileEntryEncoder();
    public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.ofName("filename");
    public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.ofName("contents");

    @Override
    public final void encode(Object model, Object context) throws IOException {
        BaseModel2 baseModel = (BaseModel2) model;
        EncoderContext encoder = (EncoderContext) context;

        // A model that is not a NamedBytes fails this cast with ClassCastException.
        NamedBytes targetObject = (NamedBytes) baseModel;

        String name = targetObject.name;
        encoder.add(FILENAME_KEY, name);

        encoder.add(CONTENTS_KEY, targetObject.contents);
    }
}
