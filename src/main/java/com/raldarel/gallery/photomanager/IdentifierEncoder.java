/*
 * A singleton encoder that writes one field, named "identifier", from a model into the encoder
 * context.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class IdentifierEncoder implements GalleryCallback2 {
   public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
   public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.ofName("identifier");

   @Override
   public void encode(Object value, Object context) throws IOException {
      // Throws ClassCastException if the value is not a UserIdentity or the context is not an
      // EncoderContext.
      BaseModel model = (BaseModel)value;
      EncoderContext encoderContext = (EncoderContext)context;
      String identifier = ((UserIdentity)model).identifier;
      encoderContext.add(IDENTIFIER_DESCRIPTOR, identifier);
   }
}
