/*
 * Holds one row of a linear equation system: an optional defining variable, a constant, and
 * weighted variable terms kept in an ArrayRowStorage built from the shared cache.
 * createRowLowerThan, createRowGreaterThan or addError fill a row, and setVariable gives it a
 * defining variable. absorb and updateFromVariable then fold another row or a known value into the
 * constant. When a row is left with no terms, it sets done and raises the solver's needsUpdate
 * flag.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

public class LinearRow {
    public EquationVariable variable = null;
    public float constant = 0;
    public final ArrayList<EquationVariable> auxiliaryList = new ArrayList();
    public boolean done = false;
    public ItemWeightList row;

    public LinearRow(ControlItemBinding cache) {
        this.row = new ArrayRowStorage(this, cache);
    }

    public void absorb(EquationSolver linearSystem, LinearRow linearRow, boolean z) {
        // The weight that measureWeight reports for the other row scales that row's constant.
        // Example: constant 2, other constant 3 and weight 0.5 give 3.5. With z true, this row is
        // also unregistered from the other row's variable.
        float measureWeight = this.row.measureWeight(linearRow, z);
        this.constant += linearRow.constant * measureWeight;
        if (z) {
            linearRow.variable.removeRow(this);
        }
        if (this.variable != null && this.row.size() == 0) {
            this.done = true;
            linearSystem.needsUpdate = true;
        }
    }

    public final void addError(EquationSolver linearSystem, int i) {
        this.row.putWeight(linearSystem.createErrorVariable(i), 1.0f);
        this.row.putWeight(linearSystem.createErrorVariable(i), -1.0f);
    }

    public final void createRowLowerThan(EquationVariable solverVariable, EquationVariable solverVariable2, EquationVariable solverVariable3, int i) {
        // A nonzero i sets the constant to its absolute value, and a negative i flips all three
        // signs; i = 0 leaves the constant unchanged. Example: i = -5 gives constant 5 with
        // weights +1, -1, -1, while i = 5 gives -1, +1, +1.
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constant = (float) i;
        }
        if (z) {
            this.row.putWeight(solverVariable, 1.0f);
            this.row.putWeight(solverVariable2, -1.0f);
            this.row.putWeight(solverVariable3, -1.0f);
            return;
        }
        this.row.putWeight(solverVariable, -1.0f);
        this.row.putWeight(solverVariable2, 1.0f);
        this.row.putWeight(solverVariable3, 1.0f);
    }

    public final void createRowGreaterThan(EquationVariable solverVariable, EquationVariable solverVariable2, EquationVariable solverVariable3, int i) {
        // Matches createRowLowerThan except that the third variable takes the sign opposite to the
        // second. Example: i = 4 gives constant 4 with weights -1, +1, -1.
        boolean z = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                z = true;
            }
            this.constant = (float) i;
        }
        if (z) {
            this.row.putWeight(solverVariable, 1.0f);
            this.row.putWeight(solverVariable2, -1.0f);
            this.row.putWeight(solverVariable3, 1.0f);
            return;
        }
        this.row.putWeight(solverVariable, -1.0f);
        this.row.putWeight(solverVariable2, 1.0f);
        this.row.putWeight(solverVariable3, -1.0f);
    }

    public EquationVariable pickPivot(boolean[] zArr) {
        return pickPivotExcluding(zArr, null);
    }

    // Picks the variable of type 3 or 4 with the most negative weight, skipping excluded ones.
    public final EquationVariable pickPivotExcluding(boolean[] zArr, EquationVariable solverVariable) {
        int size = this.row.size();
        EquationVariable solverVariable2 = null;
        // Starting at 0 means only negative weights can win and ties keep the earliest term; null
        // is returned when no term qualifies.
        float f = 0.0f;
        for (int i = 0; i < size; i++) {
            float weightAt = this.row.getWeightAt(i);
            if (weightAt < 0.0f) {
                EquationVariable item = this.row.getItem(i);
                if ((zArr == null || !zArr[item.id]) && item != solverVariable) {
                    int i2 = item.type;
                    if ((i2 == 3 || i2 == 4) && weightAt < f) {
                        solverVariable2 = item;
                        f = weightAt;
                    }
                }
            }
        }
        return solverVariable2;
    }

    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0f && this.row.size() == 0;
    }

    public final void setVariable(EquationVariable solverVariable) {
        EquationVariable solverVariable2 = this.variable;
        // A previous defining variable goes back into the terms with weight -1 and has its
        // definitionId reset to -1.
        if (solverVariable2 != null) {
            this.row.putWeight(solverVariable2, -1.0f);
            this.variable.definitionId = -1;
            this.variable = null;
        }
        // The new variable's weight from getWeight(..., true) is negated and the constant is
        // divided by it. Example: -2 becomes 2, so a constant of 6 becomes 3; a weight of exactly
        // 1 skips the scaling.
        float weight = this.row.getWeight(solverVariable, true) * -1.0f;
        this.variable = solverVariable;
        if (weight != 1.0f) {
            this.constant /= weight;
            this.row.setDefaultWeight(weight);
        }
    }

    public final void updateFromVariable(EquationSolver linearSystem, EquationVariable solverVariable, boolean z) {
        // Only a non-null variable with a known value is folded in. Example: weight 2, value 3 and
        // constant 1 give a constant of 7.
        if (solverVariable != null && solverVariable.hasValue) {
            this.constant += this.row.getItemWeight(solverVariable) * solverVariable.value;
            this.row.getWeight(solverVariable, z);
            if (z) {
                solverVariable.removeRow(this);
            }
            // Unlike in absorb, done is set here even when the row has no defining variable.
            if (this.row.size() == 0) {
                this.done = true;
                linearSystem.needsUpdate = true;
            }
        }
    }

    @Override
    public String toString() {
        // Builds text such as "x = 3.0 + y - 2.0 z". The left side is "0" when there is no
        // variable, and weights of 1 print no number. "0.0" is appended when neither a constant
        // nor any nonzero term was written.
        String result = AnalyticsLogger.concat(this.variable == null ? "0" : "" + this.variable, " = ");
        boolean z = false;
        if (this.constant != 0.0f) {
            result = WindowUtils2.startName(result).append(this.constant).toString();
            z = true;
        }
        int size = this.row.size();
        for (int i = 0; i < size; i++) {
            EquationVariable item = this.row.getItem(i);
            if (item != null) {
                float weightAt = this.row.getWeightAt(i);
                if (weightAt != 0.0f) {
                    String solverVariable = item.toString();
                    if (!z) {
                        if (weightAt < 0.0f) {
                            result = AnalyticsLogger.concat(result, "- ");
                            weightAt *= -1.0f;
                        }
                    } else if (weightAt > 0.0f) {
                        result = AnalyticsLogger.concat(result, " + ");
                    } else {
                        result = AnalyticsLogger.concat(result, " - ");
                        weightAt *= -1.0f;
                    }
                    if (weightAt == 1.0f) {
                        result = AnalyticsLogger.concat(result, solverVariable);
                    } else {
                        result = result + weightAt + " " + solverVariable;
                    }
                    z = true;
                }
            }
        }
        return !z ? AnalyticsLogger.concat(result, "0.0") : result;
    }
}
