/*
 * Creates LessonFinishViewModel instances for a given LessonParams by combining that run-time
 * argument with the navigator and six use cases from injected providers. The providers are only
 * stored at construction and read inside create, so each new view model gets whatever the
 * providers return at that moment.
 */
package com.jalnenex.idioms.lesson.presentation;

import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase2;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2;
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase;
import com.jalnenex.idioms.lesson.presentation.LessonFinishViewModel.LessonFinishViewModelAssistedFactory;

import com.jalnenex.idioms.courses_common.navigation.LessonParams;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LessonFinishViewModel_Factory implements LessonFinishViewModelAssistedFactory {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetCourseUseCase> courseUseCaseProvider;

  private final Provider<GetCourseUseCase2> lessonUseCaseProvider;

  private final Provider<GetIdiomsUseCase2> progressUseCaseProvider;

  private final Provider<GetIdiomsUseCase> scoreUseCaseProvider;

  private final Provider<IsContentDownloadedUseCase> resultUseCaseProvider;

  private final Provider<ChangeIdiomFavoriteStatusUseCase> settingsUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until create is called.
   */
  @Inject
  public LessonFinishViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<GetCourseUseCase> courseUseCaseProvider,
      Provider<GetCourseUseCase2> lessonUseCaseProvider,
      Provider<GetIdiomsUseCase2> progressUseCaseProvider,
      Provider<GetIdiomsUseCase> scoreUseCaseProvider,
      Provider<IsContentDownloadedUseCase> resultUseCaseProvider,
      Provider<ChangeIdiomFavoriteStatusUseCase> settingsUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.courseUseCaseProvider = courseUseCaseProvider;
    this.lessonUseCaseProvider = lessonUseCaseProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.scoreUseCaseProvider = scoreUseCaseProvider;
    this.resultUseCaseProvider = resultUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  /**
   * Calls get() on every provider on each call, with args passed second after the navigator. The
   * use cases follow in the order GetCourseUseCase, GetCourseUseCase2, GetIdiomsUseCase2,
   * GetIdiomsUseCase, IsContentDownloadedUseCase, ChangeIdiomFavoriteStatusUseCase. The field
   * names do not track these types, so match them by type when changing the order.
   */
  @Override
  public LessonFinishViewModel create(LessonParams args) {
    return new LessonFinishViewModel(
        navigatorProvider.get(),
        args,
        courseUseCaseProvider.get(),
        lessonUseCaseProvider.get(),
        progressUseCaseProvider.get(),
        scoreUseCaseProvider.get(),
        resultUseCaseProvider.get(),
        settingsUseCaseProvider.get()
    );
  }
}
