/*
 * A value object that pairs a work spec id with a generation number. equals, hashCode and toString
 * all use both fields.
 */
package com.raldarel.gallery.photomanager;

public final class WorkGenerationId {

    public final String workSpecId;

    public final int generation;

    public WorkGenerationId(final String str, final int i) {
        // A null id is rejected here, so hashCode and equals never see a null id.
        NullChecks.checkNotNullParameter(str, "workSpecId");
        this.workSpecId = str;
        this.generation = i;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationId)) {
            return false;
        }
        WorkGenerationId workGenerationId = (WorkGenerationId) obj;
        // Two ids are equal only when both the id string and the generation match.
        return NullChecks.areEqual(this.workSpecId, workGenerationId.workSpecId) && this.generation == workGenerationId.generation;
    }

    public final int hashCode() {
        // Example: an id string with hash 10 and generation 2 gives 10 * 31 + 2 = 312.
        return (this.workSpecId.hashCode() * 31) + this.generation;
    }

    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
