package com.raldarel.gallery.photomanager;

/**
 * 对齐方式
 */
public enum Alignment {
    /**无对齐*/
    NONE,

    /**左边对齐*/
    LEFT,

    /**上边对齐*/
    TOP,

    /**右边对齐*/
    RIGHT,

    /**下边对齐*/
    BOTTOM,

    /**基线对齐*/
    BASELINE,

    /**中心对齐*/
    CENTER,

    /**X轴居中对齐*/
    CENTER_X,

    /**Y轴居中对齐*/
    CENTER_Y
}
