package com.jalnenex.idioms.database.dao;

import core.Unit;

import app.data.idiom.IdiomLearningRateDbo;
import app.data.idiom.JourneyIdiomWithParamsView;

import journey.Journey;
import journey.JourneyEntity;
import journey.JourneyOccurrence;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Uses the same suspend convention as the other DAOs. Writes take Journey lists, while reads come
 * back as JourneyIdiomWithParamsView rows.
 */
public interface ContentDao extends IdiomDao2 {
  public Object getAllContents(
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion);

  public Object getContentsByJourneyId(String journeyId,
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion);

  /**
   * insertContents and upsertContents take the same list type. The conflict rule each one applies
   * is set by the implementation, not here.
   */
  public Object insertContents(List<Journey> contents,
      Continuation<? super Unit> $completion);

  public Object getContentsByIds(List<String> contentIds,
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion);

  public Object getFavouriteContents(
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion);

  public Object getContentById(String id,
      Continuation<? super JourneyIdiomWithParamsView> $completion);

  public Object getRandomContents(
      Continuation<? super List<JourneyIdiomWithParamsView>> $completion);

  public Object upsertContents(List<Journey> contents,
      Continuation<? super Unit> $completion);

  /**
   * updateProgress and getProgress take no Continuation, so they block the calling thread, unlike
   * getProgressById and getAllProgress.
   */
  public void updateProgress(JourneyOccurrence contentOccurrence);

  public JourneyOccurrence getProgress(String journeyId);

  public Object getProgressById(String id, Continuation<? super JourneyEntity> $completion);

  public Object getAllProgress(Continuation<? super List<JourneyEntity>> $completion);

  /**
   * removeContents and deleteContents share one signature, and both take ids rather than Journey
   * objects.
   */
  public Object removeContents(List<String> contentIds,
      Continuation<? super Unit> $completion);

  public Object deleteContents(List<String> contentIds,
      Continuation<? super Unit> $completion);

  // Static bridge to the default implementation inherited from IdiomDao2
  public static final class DefaultImpls {
    public static Object insertIfAbsent(ContentDao $this,
        final IdiomLearningRateDbo idiomLearningRate, final Continuation<? super Unit> $completion) {
      return IdiomDao2.DefaultImpls.insertIfAbsent($this, idiomLearningRate, $completion);
    }
  }
}
