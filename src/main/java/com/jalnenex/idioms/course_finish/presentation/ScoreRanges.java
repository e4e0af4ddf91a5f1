package com.jalnenex.idioms.course_finish.presentation;

import r9.f_2;

/**
 * The bounds 1–20, 21–50 and 51–100 follow end to end. 60–89 and 90–100 lie inside 51–100, so a
 * score can match more than one range, and callers must choose the order they test in. No range
 * starts at 0.
 */
public final class ScoreRanges {

    private final static f_2 rangeMid = new f_2(60, 89);
    private final static f_2 rangeExcellent = new f_2(90, 100);
    private final static f_2 rangeGood = new f_2(51, 100);
    private final static f_2 rangeFair = new f_2(21, 50);
    private final static f_2 rangeLow = new f_2(1, 20);

    public static final f_2 getRangeMid() {
        return rangeMid;
    }

    public static final f_2 getRangeExcellent() {
        return rangeExcellent;
    }

    public static final f_2 getRangeLow() {
        return rangeLow;
    }

    public static final f_2 getRangeFair() {
        return rangeFair;
    }

    public static final f_2 getRangeGood() {
        return rangeGood;
    }
}
