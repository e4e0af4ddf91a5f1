package com.jalnenex.idioms.database.dao;

import core.Unit;

import app.db.model.CourseLessonOccurrence;
import app.db.model.LessonDbo;
import app.db.model.LessonResultDbo;
import app.db.model.LessonWithParamsView;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The insertAll and deleteAll that the implementation overrides come from AdExtra<LessonDbo>, not
 * from this interface.
 */
public interface LessonDao extends AdExtra<LessonDbo> {
  public Object getLessonsByCourse(String courseId,
      Continuation<? super List<LessonWithParamsView>> $completion);

  public Object getLessonResult(String lessonId,
      Continuation<? super LessonResultDbo> $completion);

  public Object insertLessonResult(LessonResultDbo lessonResult,
      Continuation<? super Unit> $completion);

  public Object deleteLessonResult(String lessonId, Continuation<? super Unit> $completion);

  /**
   * insertOccurrence and getOccurrence block the calling thread, while every other member
   * suspends.
   */
  public void insertOccurrence(CourseLessonOccurrence lessonOccurrence);

  public CourseLessonOccurrence getOccurrence(String lessonId);

  public Object getLessonWithParams(String id,
      Continuation<? super LessonWithParamsView> $completion);

  public Object deleteLessonOccurrence(String lessonId, Continuation<? super Unit> $completion);
}
