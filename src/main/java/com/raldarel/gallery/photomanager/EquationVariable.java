package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/**
 * A variable of the layout equation system: its id, kind (3 slack, 4 error), the row that
 * defines it (-1 when none), its solved value and the rows that use it.
 */
public class EquationVariable {
    /**
     * Stays -1 until an id is assigned.
     */
    public int id = -1;
    public int type;
    public int definitionId = -1;
    public boolean hasValue;
    public float value;
    public final ArrayList<LinearRow> rows = new ArrayList<>();

    public EquationVariable(int type) {
        this.type = type;
    }

    public final void addRow(LinearRow row) {
        // A row already listed is skipped, so each row appears once and a single removeRow takes
        // it out completely.
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeRow(LinearRow row) {
        rows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
