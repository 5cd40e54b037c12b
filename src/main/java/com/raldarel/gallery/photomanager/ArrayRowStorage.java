package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

/**
 * The terms of one LinearRow kept as two parallel lists (variable, weight). Terms whose weight
 * drops to zero are removed, and every variable knows the rows that use it.
 */
public class ArrayRowStorage implements ItemWeightList {
    public final LinearRow owner;
    public final ControlItemBinding cache;
    public final ArrayList<EquationVariable> items = new ArrayList<>();
    public final ArrayList<Float> weights = new ArrayList<>();

    public ArrayRowStorage(LinearRow owner, ControlItemBinding cache) {
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public void clear() {
        for (EquationVariable item : items) {
            // Each variable is told to drop this row before the lists empty, keeping the links
            // between variables and rows in step.
            item.removeRow(owner);
        }
        items.clear();
        weights.clear();
    }

    @Override
    public void compact() {
        // Walks backwards so that removing at i does not shift the indexes still to visit.
        for (int i = items.size() - 1; i >= 0; i--) {
            // Only an exact zero is removed; a leftover such as 1e-7 stays as a term.
            if (weights.get(i) == 0.0f) {
                items.remove(i).removeRow(owner);
                weights.remove(i);
            }
        }
    }

    @Override
    public boolean contains(EquationVariable item) {
        return items.contains(item);
    }

    /** Divides every weight by the given amount (the row's constant is divided by its caller). */
    @Override
    public void setDefaultWeight(float weight) {
        for (int i = 0; i < weights.size(); i++) {
            // The amount must not be zero. Example: weights 2 and 4 divided by 2 become 1 and 2.
            weights.set(i, weights.get(i) / weight);
        }
    }

    @Override
    public EquationVariable getItem(int index) {
        return items.get(index);
    }

    @Override
    public float getItemWeight(EquationVariable item) {
        int i = items.indexOf(item);
        return i < 0 ? 0.0f : weights.get(i);
    }

    @Override
    public void putWeight(EquationVariable item, float weight) {
        int i = items.indexOf(item);
        // A zero weight removes the term instead of storing it, so no term ever holds weight zero.
        if (weight == 0.0f) {
            if (i >= 0) {
                getWeight(item, true);
            }
            return;
        }
        if (i >= 0) {
            weights.set(i, weight);
        } else {
            items.add(item);
            weights.add(weight);
            // A new term registers this row with its variable; removeRow undoes that when the term
            // goes.
            item.addRow(owner);
        }
    }

    /** Adds the weight to the current one when add is set, else replaces it. */
    @Override
    public void setWeight(EquationVariable item, float weight, boolean add) {
        // Example: weight 3 plus 2 with add gives 5, while 3 plus -3 gives 0 and drops the term.
        putWeight(item, add ? getItemWeight(item) + weight : weight);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes the term and returns its weight; remove also drops the row from the variable. */
    @Override
    public float getWeight(EquationVariable item, boolean remove) {
        int i = items.indexOf(item);
        if (i < 0) {
            return 0.0f;
        }
        // With remove false only the term goes, and the variable still lists this row.
        items.remove(i);
        float weight = weights.remove(i);
        if (remove) {
            item.removeRow(owner);
        }
        return weight;
    }

    @Override
    public float getWeightAt(int index) {
        return weights.get(index);
    }

    /**
     * Replaces the other row's variable in this row by that row's terms, and returns the weight
     * the variable had here.
     */
    @Override
    public float measureWeight(LinearRow definition, boolean remove) {
        // The weight is read before removal, because after getWeight it would read as 0.
        float weight = getItemWeight(definition.variable);
        getWeight(definition.variable, remove);
        ItemWeightList terms = definition.row;
        for (int i = 0; i < terms.size(); i++) {
            // Example: this row holds 2·x and x's row holds 3·y + 1·z, so 6·y and 2·z are added
            // onto the existing y and z terms.
            setWeight(terms.getItem(i), terms.getWeightAt(i) * weight, true);
        }
        return weight;
    }
}
