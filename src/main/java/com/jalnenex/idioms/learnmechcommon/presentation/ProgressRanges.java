package com.jalnenex.idioms.learnmechcommon.presentation;

public final class ProgressRanges {
  /**
   * Both ranges are built once, and every getter call returns the same shared instance.
   */
  private static final r9.f_2 lowScoreRange = new r9.f_2(0, 59);

  private static final r9.f_2 highScoreRange = new r9.f_2(60, 99);

  public static final r9.f_2 getLowScoreRange() {
    return lowScoreRange;
  }

  public static final r9.f_2 getHighScoreRange() {
    return highScoreRange;
  }
}
