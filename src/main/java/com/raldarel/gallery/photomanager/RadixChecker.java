package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Shared static helpers of several bundled pieces (R8 merged them into one class): GL shader and
 * texture loading, ...
 */
public final class RadixChecker {
    private RadixChecker() {
    }

    /** Compiles a shader of the given type; returns 0 when compiling fails. */
    public static int loadShader(int type, String source) {
        // Every GLES20 call here needs a current GL context on the calling thread.
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 means compiling failed. The shader is deleted so no handle leaks, and 0 is
        // returned because GL never names a shader 0.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Uploads the bitmap into texture {@code usedTexId}, or into a new texture when it is -1;
     * returns the texture name. With {@code recycle} the bitmap is recycled afterwards.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int[] textures = new int[1];
        // -1 means allocate. A new texture gets linear filtering and edge clamping, and texImage2D
        // sizes it from the bitmap.
        if (usedTexId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            // texSubImage2D only overwrites. The bitmap must fit inside the texture's existing
            // size, and the texture keeps its filter and wrap settings.
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = usedTexId;
        }
        if (recycle) {
            // The GL copy stays valid after this, but the bitmap can no longer be drawn.
            bitmap.recycle();
        }
        return textures[0];
    }

    /** Closes the resource after a block; a close failure is added to the block's own failure. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            // When a failure is pending, the close error is attached to it rather than thrown, so
            // the caller sees the first failure.
            if (cause != null) {
                cause.addSuppressed(closeError);
            } else if (closeError instanceof RuntimeException) {
                throw (RuntimeException) closeError;
            } else {
                // With no pending failure the close error is thrown; a checked one is wrapped.
                throw new RuntimeException(closeError);
            }
        }
    }

    /** Fails unless the radix is one Character.digit accepts (2 to 36). */
    public static int checkRadix(int radix) {
        // For example, 10 and 16 pass, while 1 and 37 throw.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Rethrows the cause when a suspend block is resumed with a failure (a ResultBase). */
    public static void throwOnFailure(Object result) {
        // Any other value, null included, is a success and returns normally.
        if (result instanceof ResultBase) {
            Throwable cause = ((ResultBase) result).cause;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /** The index of the named column; a missing column throws IllegalArgumentException. */
    public static int getColumnIndex(android.database.Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    /** Image-header role: the first type a parser finds in the buffer, or UNKNOWN. */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(java.util.List parsers, java.nio.ByteBuffer buffer) throws java.io.IOException {
        if (buffer == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            // Each parser may move the position. The finally block restores it, so every parser
            // starts at the same byte.
            int position = buffer.position();
            try {
                com.bumptech.glide.load.ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.ImageHeaderParser) parser).getType(buffer);
                if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                buffer.position(position);
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Image-header role: the first type a parser finds in the stream, or UNKNOWN. The stream is
     * reset after each parser; one that cannot mark is buffered with arrays from the pool.
     */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType getTypeFromStream(ArrayPool pool, java.io.InputStream is, java.util.List parsers) throws java.io.IOException {
        if (is == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Rewinding between parsers needs mark and reset, so a stream without them is wrapped in a
        // pooled buffered stream.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, pool);
        }
        // The mark limit is 5 MB (5 × 1024 × 1024). A parser that reads past it may leave reset
        // unable to rewind.
        is.mark(5242880);
        for (Object parser : parsers) {
            try {
                com.bumptech.glide.load.ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.ImageHeaderParser) parser).getType(is);
                if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The stream is reset after every parser, including the one that finds the type,
                // so each parser starts at the mark.
                is.reset();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Animation-file role: an animated number; isDp scales it from dp to pixels. */
    public static AnimatableValue parseAnimatableValue(JsonReader reader, AnimationContext composition, boolean isDp) throws java.io.IOException {
        // density is the dp-to-pixel factor; a density of 2.0 turns 10 into 20 pixels.
        float scale = isDp ? android.content.res.Resources.getSystem().getDisplayMetrics().density : 1f;
        return new AnimatableValue(KeyframeListParser.parse(reader, composition, scale, ScalarMultiplier.INSTANCE, false));
    }

    /** Animation-file role: an animated whole number (an opacity percentage). */
    public static ShapeTransform parseTransform(JsonReader reader, AnimationContext composition) throws java.io.IOException {
        // Each keyframe value is rounded to a whole number, so 49.6 becomes 50.
        TypeAdapter wholeNumber = (r, scale) -> Math.round((Float) ScalarMultiplier.INSTANCE.parse(r, scale));
        return new ShapeTransform(3, KeyframeListParser.parse(reader, composition, 1f, wholeNumber, false));
    }
}
