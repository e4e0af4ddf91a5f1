/*
 * Defines fixed score bands as Kotlin IntRange values, which include both ends, and exposes them
 * through static getters.
 */
package com.jalnenex.idioms.course_finish.presentation;

import kotlin.ranges.IntRange;

public final class ScoreRanges {

    /**
     * The bands overlap. 51..100 contains all of 60..89 and 90..100, so a score of 75 lies in both
     * good and mid. Low, fair and good together cover 1..100, which leaves 0 outside every band.
     */
    private final static IntRange rangeMid = new IntRange(60, 89);
    private final static IntRange rangeExcellent = new IntRange(90, 100);
    private final static IntRange rangeGood = new IntRange(51, 100);
    private final static IntRange rangeFair = new IntRange(21, 50);
    private final static IntRange rangeLow = new IntRange(1, 20);

    public static final IntRange getRangeMid() {
        return rangeMid;
    }

    public static final IntRange getRangeExcellent() {
        return rangeExcellent;
    }

    public static final IntRange getRangeLow() {
        return rangeLow;
    }

    public static final IntRange getRangeFair() {
        return rangeFair;
    }

    public static final IntRange getRangeGood() {
        return rangeGood;
    }
}
