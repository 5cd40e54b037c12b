package com.raldarel.gallery.photomanager;

/**
 * The layout equation system: hands out numbered variables and notes when a row changed so the
 * rows must be solved again.
 */
public class EquationSolver {
    public boolean needsUpdate;
    public int variableCount;

    /** A new error variable (kind 4) with the next free id; strength is kept as its value. */
    public EquationVariable createErrorVariable(int strength) {
        EquationVariable variable = new EquationVariable(4);
        // Pre-increment, so ids start at 1 and each call takes the next unused one.
        variable.id = ++variableCount;
        variable.value = strength;
        return variable;
    }
}
