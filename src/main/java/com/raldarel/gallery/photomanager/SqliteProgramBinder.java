/*
 * An adapter implementing ProtoWriter that routes indexed writes of bytes, doubles, longs, strings
 * and nulls to one of two targets. When mode is not 0, writes go to a SQLiteProgram's bind
 * methods. In mode 0, they are stored into a List delegate at the matching position. The
 * constructor here sets mode 1 with a SQLiteProgram. Indexes are 1-based, like SQLite bind
 * parameters.
 */
package com.raldarel.gallery.photomanager;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

public class SqliteProgramBinder implements ProtoWriter {

    public final Object delegate;

    /**
     * Mode 0 treats the delegate as a List; any other value treats it as a SQLiteProgram.
     */
    public final int mode;

    public SqliteProgramBinder(SQLiteProgram binder) {
        this.mode = 1;
        NullChecks.checkNotNullParameter(binder, "delegate");
        this.delegate = binder;
    }

    // In list mode the delegate collects values by 1-based index, growing with nulls as needed.
    public final void setListValue(final int i, final Object obj) {
        int size;
        // Converts the 1-based index to a 0-based list position. An index of 0 or less gives a
        // negative position, and set then throws IndexOutOfBoundsException.
        final int i2 = i - 1;
        Object o = this.delegate;
        // Pads with nulls so the position exists. Example: with a list of size 1 and i = 4, i2 is
        // 3. The loop adds three nulls, giving size 4, then set(3, obj) fills the last slot.
        if (i2 >= ((List) o).size() && i2 >= (size = ((List) o).size())) {
            do {
                ((List) o).add(null);
                if (size == i2) {
                    break;
                }
                size++;
            } while (size <= i2);
        }
        ((List) this.delegate).set(i2, obj);
    }

    @Override
    public final void close() {
        // Closing does nothing in list mode; otherwise it closes the SQLiteProgram.
        switch (this.mode) {
            case 0:
                return;
            default:
                ((SQLiteProgram) this.delegate).close();
                return;
        }
    }

    @Override
    public final void writeBytes(final int i, final byte[] bArr) {
        switch (this.mode) {
            case 0:
                setListValue(i, bArr);
                return;
            default:
                ((SQLiteProgram) this.delegate).bindBlob(i, bArr);
                return;
        }
    }

    @Override
    public final void writeDouble(final int i, final double d) {
        switch (this.mode) {
            case 0:
                setListValue(i, Double.valueOf(d));
                return;
            default:
                ((SQLiteProgram) this.delegate).bindDouble(i, d);
                return;
        }
    }

    @Override
    public final void writeLong(final int i, final long j) {
        switch (this.mode) {
            case 0:
                setListValue(i, Long.valueOf(j));
                return;
            default:
                ((SQLiteProgram) this.delegate).bindLong(i, j);
                return;
        }
    }

    @Override
    public final void writeString(final int i, final String str) {
        switch (this.mode) {
            case 0:
                // Null strings are rejected in both modes, before any value is stored or bound.
                NullChecks.checkNotNullParameter(str, "value");
                setListValue(i, str);
                return;
            default:
                NullChecks.checkNotNullParameter(str, "value");
                ((SQLiteProgram) this.delegate).bindString(i, str);
                return;
        }
    }

    @Override
    public final void writeTag(final int i) {
        // writeTag stores or binds a null at the given index.
        switch (this.mode) {
            case 0:
                setListValue(i, null);
                return;
            default:
                ((SQLiteProgram) this.delegate).bindNull(i);
                return;
        }
    }
}
