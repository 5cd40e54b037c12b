package com.raldarel.gallery.photomanager;

/**
 * The shared delete statements of the work-progress data-access object: kind 0 deletes one work
 * spec's progress (its id bound to ?), kind 1 all progress.
 */
public final class QueryStatement extends StatementPool {
    /**
     * Only 0 is special; every other value selects the delete-all statement.
     */
    public final int kind;

    public QueryStatement(Database database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String getSql() {
        // Kind 0 needs its ? bound to a work spec id before it runs; any other kind empties the
        // table.
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }

    // The members below belong to StatementPool's collection-view role, which a statement lacks.

    @Override
    public void clearEntries() {
        // Each of these throws, so a QueryStatement used as a collection fails at the first call,
        // for example from PoolIterator.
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
