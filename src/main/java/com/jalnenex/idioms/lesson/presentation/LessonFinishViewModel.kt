/*
 * Backs the screen shown after a lesson ends. On creation it loads the lesson, finds the id of the
 * lesson after it in its course, and loads the lesson's idioms, posting each result to LiveData
 * that the UI reads. The courseId captured during that load is read later by the next-button
 * handler. Finishing goes back with the passed lesson id. Next opens either the following lesson
 * or, when none remains, the course itself. Favorite toggles are launched in viewModelScope
 * without waiting for a result.
 */
package com.jalnenex.idioms.lesson.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnenex.idioms.common.DataResult
import com.jalnenex.idioms.common.getOrNull
import com.jalnenex.idioms.common.domain.usecase.executeAsync
import com.jalnenex.idioms.common.domain.usecase.launch
import com.jalnenex.idioms.common.navigation.Navigator
import com.jalnenex.idioms.courses_common.domain.usecase.ChangeIdiomFavoriteStatusUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetCourseUseCase2
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase
import com.jalnenex.idioms.courses_common.domain.usecase.GetIdiomsUseCase2
import com.jalnenex.idioms.courses_common.domain.usecase.IsContentDownloadedUseCase
import com.jalnenex.idioms.courses_common.utils.NavigationHelper
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.courses.model.IdiomItem
import app.courses.model.CourseType as LearningMode
import app.courses.model.LessonItem
import extensions.emptyString
import kotlinx.coroutines.launch
import com.jalnenex.idioms.courses_common.navigation.CourseIdInput
import com.jalnenex.idioms.courses_common.navigation.LessonParams

/**
 * Created through the assisted factory at the end of the class, so initParams is given per screen
 * and the use cases come from injection.
 */
class LessonFinishViewModel @AssistedInject constructor(
    private val navigator: Navigator,
    @Assisted private val initParams: LessonParams,
    private val getCourseUseCase: GetCourseUseCase,
    private val getLessonUseCase: GetCourseUseCase2,
    private val getIdiomsUseCase: GetIdiomsUseCase2,
    private val getCourseIdiomsUseCase: GetIdiomsUseCase,
    private val needLoadContentUseCase: IsContentDownloadedUseCase,
    private val changeIdiomFavoriteStatusUseCase: ChangeIdiomFavoriteStatusUseCase
) : ViewModel() {

    private val lessonLiveData = MutableLiveData<LessonItem>()
    private val idiomsLiveData = MutableLiveData<List<IdiomItem>>()
    private val nextLessonIdLiveData = MutableLiveData<String>()

    /**
     * Stays empty until the init load succeeds; the check in onNextBtnClick throws while it is
     * still empty.
     */
    private var courseId: String = String.emptyString()

    init {
        viewModelScope.launch {
            // If the lesson can't be fetched, loading stops here, leaving all three LiveData unset
            // and courseId empty.
            val lesson = getLessonUseCase.invoke(initParams.lessonId).getOrNull() ?: return@launch
            lessonLiveData.value = lesson

            courseId = lesson.courseId

            val course = getCourseUseCase.invoke(lesson.courseId).getOrNull()
            // A missing course gives an empty list: indexOfFirst returns -1, nextIndex is 0, and 0
            // < 0 fails, so no next lesson is reported.
            val lessons = course?.lessons ?: emptyList()

            // With lessons [a, b, c] and current b, the index is 1 and the next lesson is c. With
            // current c, nextIndex 3 is not below size 3.
            val currentIndex = lessons.indexOfFirst { it.id == initParams.lessonId }
            val nextIndex = currentIndex + 1

            // An empty string means "no next lesson", which is the case onNextBtnClick tests for.
            nextLessonIdLiveData.value = if(nextIndex < lessons.size) lessons[nextIndex].id else String.emptyString()


            val idiomsResult = getIdiomsUseCase.invoke(
                GetIdiomsUseCase2.Params(
                    LearningMode.COURSE,
                    initParams.lessonId
                )
            )
            // A failed result leaves idiomsLiveData unset and reports no error.
            if (idiomsResult is DataResult.Success) {
                idiomsLiveData.value = idiomsResult.data
            }
        }
    }

    /**
     * These return the same MutableLiveData instances that the init block writes to.
     */
    fun getLesson() = lessonLiveData
    fun getIdioms() = idiomsLiveData
    fun getNextLesson() = nextLessonIdLiveData


    fun onFinishClick(){
        // The id is stored before navigateBack is called.
        navigator.putValue("passed_lesson_id", initParams.lessonId)
        navigator.navigateBack()
    }

    fun onFavoriteClick(idiomItem: IdiomItem, isFavorite: Boolean) {
        changeIdiomFavoriteStatusUseCase.launch(
            viewModelScope,
            ChangeIdiomFavoriteStatusUseCase.Params(
                idiomId = idiomItem.id,
                isFavorite = isFavorite,
                source = LearningMode.COURSE
            )
        )
    }

    fun onNextBtnClick(){
        // A null value means the init load has not reached that point yet, so the tap is ignored.
        val nextLessonId = nextLessonIdLiveData.value ?: return

        viewModelScope.launch {
            // No next lesson in this course: open the course screen instead
            if(nextLessonIdLiveData.value.isNullOrEmpty()){
                // check throws IllegalStateException inside this coroutine.
                check (courseId.isNotEmpty()){"Cant get proper route"}

                val idioms = getCourseIdiomsUseCase.executeAsync(
                    this, GetIdiomsUseCase.Params(courseId)
                )

                // Passing a null lessonId with a CourseIdInput asks for the course-level screen,
                // the reverse of the call in the other branch.
                NavigationHelper.openProperCourseScreen(
                    scope = this,
                    isNeedLoadContentUseCase = needLoadContentUseCase,
                    idioms = idioms ?: emptyList(),
                    lessonId = null,
                    data = CourseIdInput(courseId),
                    navigator = navigator
                )

            } else{
                // The next lesson's idioms are fetched here; a null result is passed on as an
                // empty list.
                val idioms = getIdiomsUseCase.executeAsync(
                    this,
                    GetIdiomsUseCase2.Params(LearningMode.COURSE, nextLessonId)
                )

                NavigationHelper.openProperCourseScreen(
                    scope = this,
                    isNeedLoadContentUseCase = needLoadContentUseCase,
                    idioms = idioms ?: emptyList(),
                    lessonId = nextLessonId,
                    data = null,
                    navigator = navigator
                )
            }
        }
    }

    @AssistedInject.Factory
    interface LessonFinishViewModelAssistedFactory {
        fun create(initParams: LessonParams): LessonFinishViewModel
    }

}
