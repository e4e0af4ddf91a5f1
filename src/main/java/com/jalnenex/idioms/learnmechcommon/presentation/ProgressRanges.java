/*
 * Holds two fixed, inclusive Kotlin IntRanges, 0–59 for low scores and 60–99 for high scores,
 * exposed through static getters.
 */
package com.jalnenex.idioms.learnmechcommon.presentation;

public final class ProgressRanges {
  private static final kotlin.ranges.IntRange lowScoreRange = new kotlin.ranges.IntRange(0, 59);

  /**
   * A value of 100 or more, or below 0, falls in neither range.
   */
  private static final kotlin.ranges.IntRange highScoreRange = new kotlin.ranges.IntRange(60, 99);

  public static final kotlin.ranges.IntRange getLowScoreRange() {
    return lowScoreRange;
  }

  public static final kotlin.ranges.IntRange getHighScoreRange() {
    return highScoreRange;
  }
}
