/*
 * Builds a LessonsViewModel for a CourseIdInput by combining that argument with the navigator, six
 * use cases, an AnimationController and StoragePaths, each taken from an injected provider. The
 * providers are kept as given and are read only when create runs, so every view model receives
 * fresh get() results rather than values fixed when the factory was built.
 */
package com.jalnenex.idioms.lessons.presentation;

import com.jalnenex.idioms.common.StoragePaths;
import com.jalnenex.idioms.common.navigation.Navigator;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseDetailsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2;
import com.jalnenex.idioms.courses_common.domain.usecase.GetLessonsUseCase;
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase;
import com.jalnenex.idioms.lessons.domain.usecase.UpdateCourseLastOpenTimeUseCase;
import com.jalnenex.idioms.lessons.presentation.LessonsViewModel.LessonsViewModelAssistedFactory;
import com.jalnenex.idioms.lessons.presentation.list.AnimationController;

import com.jalnenex.idioms.courses_common.navigation.CourseIdInput;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LessonsViewModel_Factory implements LessonsViewModelAssistedFactory {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetCourseUseCase> courseUseCaseProvider;

  private final Provider<GetLessonsUseCase> courseListUseCaseProvider;

  private final Provider<UpdateCourseLastOpenTimeUseCase> lessonsUseCaseProvider;

  private final Provider<GetCourseDetailsUseCase> lessonUseCaseProvider;

  private final Provider<GetIdiomsUseCase2> progressUseCaseProvider;

  private final Provider<GetIdiomsUseCase> scoreUseCaseProvider;

  private final Provider<IsContentDownloadedUseCase> resultUseCaseProvider;

  /**
   * The same AnimationController provider type is also injected into LessonsFragment by
   * LessonsFragment_MembersInjector.
   */
  private final Provider<AnimationController> listPresenterProvider;

  private final Provider<StoragePaths> resourceProvider;

  /**
   * Stores the ten providers without calling any of them.
   */
  @Inject
  public LessonsViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<GetCourseUseCase> courseUseCaseProvider,
      Provider<GetLessonsUseCase> courseListUseCaseProvider,
      Provider<UpdateCourseLastOpenTimeUseCase> lessonsUseCaseProvider,
      Provider<GetCourseDetailsUseCase> lessonUseCaseProvider,
      Provider<GetIdiomsUseCase2> progressUseCaseProvider,
      Provider<GetIdiomsUseCase> scoreUseCaseProvider,
      Provider<IsContentDownloadedUseCase> resultUseCaseProvider,
      Provider<AnimationController> listPresenterProvider,
      Provider<StoragePaths> resourceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.courseUseCaseProvider = courseUseCaseProvider;
    this.courseListUseCaseProvider = courseListUseCaseProvider;
    this.lessonsUseCaseProvider = lessonsUseCaseProvider;
    this.lessonUseCaseProvider = lessonUseCaseProvider;
    this.progressUseCaseProvider = progressUseCaseProvider;
    this.scoreUseCaseProvider = scoreUseCaseProvider;
    this.resultUseCaseProvider = resultUseCaseProvider;
    this.listPresenterProvider = listPresenterProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Calls get() on each provider per call, with args second after the navigator. The use cases
   * then go GetCourseUseCase, GetLessonsUseCase, UpdateCourseLastOpenTimeUseCase,
   * GetCourseDetailsUseCase, GetIdiomsUseCase2, GetIdiomsUseCase, IsContentDownloadedUseCase,
   * followed by AnimationController and StoragePaths last. Several field names differ from the
   * types they hold, so match by type when reordering.
   */
  @Override
  public LessonsViewModel create(CourseIdInput args) {
    return new LessonsViewModel(
        navigatorProvider.get(),
        args,
        courseUseCaseProvider.get(),
        courseListUseCaseProvider.get(),
        lessonsUseCaseProvider.get(),
        lessonUseCaseProvider.get(),
        progressUseCaseProvider.get(),
        scoreUseCaseProvider.get(),
        resultUseCaseProvider.get(),
        listPresenterProvider.get(),
        resourceProvider.get()
    );
  }
}
