/*
 * Holds fixed int arrays of attribute resource identifiers, grouped by purpose, for other code to
 * read. The class has no instances or behaviour.
 */
package com.raldarel.gallery.photomanager;

public abstract class AttrIds3 {
    /**
     * The first identifier here also appears in iconAttrs, so the two groups overlap.
     */
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130903091, 2130903704};
    public static final int[] sizeAttrs = {2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578};
    public static final int[] paddingAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903570, 2130903579, 2130903580, 2130903581, 2130904400};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] iconAttrs = {16843173, 16844052};
}
