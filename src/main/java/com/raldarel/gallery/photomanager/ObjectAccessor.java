/*
 * Operates on list-valued fields that MemoryAccess reads and writes by offset on a given object.
 */
package com.raldarel.gallery.photomanager;

/**
 * Handles list-valued fields accessed by offset: freezing them and merging one object's list into another's.
 */
public final class ObjectAccessor extends MemoryAccessor {
    @Override
    public final void putAddress(long offset, Object object) {
        // Freezing only clears the mutable flag; the list stays in the field.
        AbstractImmutableList list = (AbstractImmutableList) (IndexedListView) MemoryAccess.getObject(offset, object);
        list.mutable = false; // Mark the list immutable
    }

    @Override
    public final void putObjectField(Object target, long offset, Object appender) {
        IndexedListView targetList = (IndexedListView) MemoryAccess.getObject(offset, target);
        IndexedListView sourceList = (IndexedListView) MemoryAccess.getObject(offset, appender);

        int targetSize = targetList.size();
        int sourceSize = sourceList.size();

        // Appends source into target when both have items, writing into target directly if still
        // mutable, else into its slice sized for both lists.
        if (targetSize > 0 && sourceSize > 0) {
            IndexedListView copiedList = ((AbstractImmutableList) targetList).mutable
                    ? targetList
                    : targetList.slice(sourceSize + targetSize);

            copiedList.addAll(sourceList);
            targetList = copiedList;
        }

        // An empty target takes the source list object itself, so both objects then share it; for
        // example, target size 0 and source size 3 stores the source.
        MemoryAccess.putObject(target, offset, targetSize > 0 ? targetList : sourceList);
    }
}
