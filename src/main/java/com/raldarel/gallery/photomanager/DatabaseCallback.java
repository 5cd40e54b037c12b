package com.raldarel.gallery.photomanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * The prepared statements of the work database's data-access objects; kind picks the statement:
 * 0 deletes one generation's SystemIdInfo, 1 all SystemIdInfo of a work spec, 2 inserts a
 * SystemIdInfo, 4 inserts a work spec's progress (an Item). Kind 3 (BinMenuHandler's database
 * role) names no statement that any caller runs.
 */
public final class DatabaseCallback extends ItemDao {
    public final Object owner;
    public final int kind;

    public DatabaseCallback(Object owner, Database database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String getSql() {
        // Kind 3, like any kind outside 0 to 4, has no statement and throws.
        switch (kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 2:
                // OR REPLACE overwrites a conflicting row instead of failing the insert.
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            default:
                throw new IllegalStateException("No statement for kind " + kind);
        }
    }

    /** Binds the row to insert: a SystemIdInfo for kind 2, an Item for kind 4. */
    @Override
    public void bind(Statement stmt, Object obj) {
        // Only the insert kinds reach bind; any kind other than 2 reads obj as an Item.
        if (kind == 2) {
            SystemIdInfo info = (SystemIdInfo) obj;
            // A null id is bound as SQL NULL explicitly.
            if (info.workSpecId == null) {
                // Parameters are 1-based, in the INSERT's column order: work_spec_id, generation,
                // system_id.
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, info.workSpecId);
            }
            stmt.bindLong(2, info.generation);
            stmt.bindLong(3, info.systemId);
        } else {
            Item item = (Item) obj;
            stmt.bindString(1, item.workSpecId);
            // Progress is stored as a blob in the format that toBytes writes.
            stmt.bindBlob(2, toBytes(item.progress));
        }
    }

    /** The progress values as stored: their count, then each key and value in turn. */
    private static byte[] toBytes(OutputData data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try block closes the object stream and flushes its buffered data into bytes before
        // toByteArray reads it.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The count comes first so a reader knows how many pairs follow; two values give 2,
            // key1, value1, key2, value2.
            out.writeInt(data.values.size());
            for (Map.Entry<String, Object> entry : data.values.entrySet()) {
                out.writeUTF(entry.getKey());
                // Each value must be Serializable; otherwise the NotSerializableException, an
                // IOException, becomes the IllegalStateException below.
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Error in progress serialization", e);
        }
        return bytes.toByteArray();
    }

    // The members below belong to StatementPool's collection-view role, which a statement lacks.

    @Override
    public void clearEntries() {
        // Each of these members throws, so any use as a collection fails at once.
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
