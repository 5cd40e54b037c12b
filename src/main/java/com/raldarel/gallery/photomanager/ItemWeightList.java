package com.raldarel.gallery.photomanager;

/**
 * Collection that maps EquationVariable keys to float weights and also allows access by index.
 */
public interface ItemWeightList {
    void clear();

    void compact();

    boolean contains(EquationVariable item);

    void setDefaultWeight(float weight);

    EquationVariable getItem(int index);

    float getItemWeight(EquationVariable item);

    void putWeight(EquationVariable item, float weight);

    /**
     * The add flag decides whether the weight is added to the current value or replaces it;
     * implementations define the exact rule.
     */
    void setWeight(EquationVariable item, float weight, boolean add);

    int size();

    float getWeight(EquationVariable item, boolean remove);

    float getWeightAt(int index);

    float measureWeight(LinearRow weight, boolean remove);
}
