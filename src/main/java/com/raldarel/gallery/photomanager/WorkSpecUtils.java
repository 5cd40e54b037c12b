package com.raldarel.gallery.photomanager;

/**
 * Helpers on work specs.
 */
public final class WorkSpecUtils {
    private WorkSpecUtils() {
    }

    /** The id of this generation of the work spec. */
    public static WorkGenerationId workSpecIdOf(Registry workSpec) {
        // Two specs with the same id but different generations give different keys.
        return new WorkGenerationId(workSpec.id, workSpec.generation);
    }
}
