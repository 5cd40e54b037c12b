/*
 * Supplies the insert statement and binds one PreferenceEntry per row for the ItemDao base, which
 * is built on the given database; kind must be 1, as any other value makes getSql throw.
 */
package com.raldarel.gallery.photomanager;

/**
 * Inserts rows of the work database; kind picks the table: 1 Preference rows (a PreferenceEntry),
 * for KeyLockMap's preference role.
 */
public final class EntityInsertionAdapter extends ItemDao {
    public final Object owner;
    public final int kind;

    public EntityInsertionAdapter(Object owner, Database database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String getSql() {
        if (kind == 1) {
            // INSERT OR REPLACE means a row whose key already exists is overwritten instead of
            // failing on the duplicate key.
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
        throw new IllegalStateException("No statement for kind " + kind);
    }

    @Override
    public void bind(Statement stmt, Object obj) {
        // Placeholders are 1-based: key binds to 1 and value to 2, matching the column order in
        // getSql, and each null field is bound as SQL NULL.
        PreferenceEntry entry = (PreferenceEntry) obj;
        if (entry.key == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entry.key);
        }
        if (entry.value == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, entry.value);
        }
    }

    // The members below belong to StatementPool's collection-view role, which a statement lacks.

    @Override
    public void clearEntries() {
        // Each of these throws, so this adapter can only be used through its statement role.
        throw new UnsupportedOperationException();
    }

    @Override
    public TransitionListener createCursor() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValueAt(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int indexOf(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int lastIndexOf(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeAt(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object setValueAt(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
