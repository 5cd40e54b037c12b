package com.raldarel.gallery.photomanager;

/**
 * Shared encoders of the event encoders' registries.
 */
public final class EncoderDefaults {
    /**
     * One shared instance; FallbackEncoder holds no state, so every registry can reuse it.
     */
    public static final FallbackEncoder FALLBACK_ENCODER = new FallbackEncoder();

    private EncoderDefaults() {
    }
}
