/*
 * Caches the hash code of the map inherited from TransitionListener. Each mutating override resets
 * cachedHash to 0 before delegating, and hashCode recomputes only while the cache is 0. A map
 * whose real hash is 0 is therefore recomputed on every call.
 */
package com.raldarel.gallery.photomanager;

public final class HashCachingMap extends TransitionListener {
    public int cachedHash;

    @Override
    public final void putAll(final SimpleMap map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(final int index) {
        // The reset comes before the call, so the cache is already invalid even if the parent
        // throws partway through a change.
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(final int index, final Object value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object put(final Object key, final Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    protected HashCachingMap() {
        super(null);
    }
}
