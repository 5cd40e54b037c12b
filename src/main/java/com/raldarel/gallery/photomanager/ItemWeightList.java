package com.raldarel.gallery.photomanager;

/**
 * Collection that maps WeightItem keys to float weights and also allows access by index.
 */
public interface ItemWeightList {
    void clear();

    void compact();

    boolean contains(WeightItem item);

    void setDefaultWeight(float weight);

    WeightItem getItem(int index);

    float getItemWeight(WeightItem item);

    void putWeight(WeightItem item, float weight);

    /**
     * The add flag decides whether the weight is added to the current value or replaces it;
     * implementations define the exact rule.
     */
    void setWeight(WeightItem item, float weight, boolean add);

    int size();

    float getWeight(WeightItem item, boolean remove);

    float getWeightAt(int index);

    float measureWeight(WeightRow weight, boolean remove);
}
