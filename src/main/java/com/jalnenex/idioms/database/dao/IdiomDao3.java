package com.jalnenex.idioms.database.dao;

import core.Unit;

import app.data.idiom.CourseIdiomWithParamsView;
import app.data.idiom.IdiomDbo;
import app.data.idiom.IdiomLearningRateDbo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend DAO seen from Java. Each method takes a Continuation and returns Object, which is
 * either the result or a suspension marker.
 */
public interface IdiomDao3 extends IdiomDao2 {
  public Object getAllIdioms(Continuation<? super List<IdiomDbo>> $completion);

  public Object getAllIdiomSummaries(
      Continuation<? super List<CourseIdiomWithParamsView>> $completion);

  public Object getIdiomsByIds(List<String> ids,
      Continuation<? super List<CourseIdiomWithParamsView>> $completion);

  /**
   * The single-id lookup delivers one view rather than a list.
   */
  public Object getIdiomById(String id,
      Continuation<? super CourseIdiomWithParamsView> $completion);

  public Object searchIdioms(String term,
      Continuation<? super List<CourseIdiomWithParamsView>> $completion);

  public Object getRandomIdioms(
      Continuation<? super List<CourseIdiomWithParamsView>> $completion);

  public Object getFavouriteIdioms(
      Continuation<? super List<CourseIdiomWithParamsView>> $completion);

  public Object getIdiomsByCategory(String id,
      Continuation<? super List<CourseIdiomWithParamsView>> $completion);

  // Static bridge to the default implementation inherited from IdiomDao2
  public static final class DefaultImpls {
    /**
     * Forwards unchanged, so a change to the inherited default applies here without edits.
     */
    public static Object insertIfAbsent(IdiomDao3 $this,
        final IdiomLearningRateDbo idiomLearningRate, final Continuation<? super Unit> $completion) {
      return IdiomDao2.DefaultImpls.insertIfAbsent($this, idiomLearningRate, $completion);
    }
  }
}
