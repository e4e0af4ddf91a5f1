/*
 * Shows the end-of-course screen. Course id, mistakes and result are read from the fragment
 * arguments and handed to the view model through an injected assisted factory. The course, stats
 * and progress LiveData are then bound into the toolbar and three result items. The view model's
 * progress also drives the percent label and a two-stage stamp animation. Button clicks go
 * straight back to the view model.
 */
package com.jalnenex.idioms.course_finish.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.jalnenex.idioms.R
import com.jalnenex.idioms.common.utils.awaitAnimationEnd
import com.jalnenex.idioms.course_finish.databinding.FragmentCourseFinishBinding
import com.jalnenex.idioms.course_finish.presentation.model.CourseStats
import com.jalnenex.idioms.courses_common.navigation.CourseFinishParams
import extensions.emptyString as empty
import extensions.lazyNone
import javax.inject.Inject
import kotlinx.coroutines.InternalCoroutinesApi

class CourseFinishFragment : CourseFinishBaseFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCourseFinishBinding

    /**
     * Must be injected before viewModel is first read, since the viewModels factory lambda calls
     * it on first access.
     */
    @Inject
    lateinit var lessonViewModelAssistedFactory: CourseFinishViewModel.CourseFinishViewModelFactory

    /**
     * A missing bundle or key gives an empty id here and 0 for the two ints below; all three are
     * read only when the view model is first created.
     */
    private val courseId: String by lazyNone { arguments?.getString("course_id") ?: String.empty() }
    private val mistakes: Int by lazyNone { arguments?.getInt("mistakes") ?: 0 }
    private val result: Int by lazyNone { arguments?.getInt("result") ?: 0 }

    /**
     * Built once per ViewModelStore with params taken from the arguments; the unchecked cast to T
     * holds only because this factory is used solely for CourseFinishViewModel.
     */
    private val viewModel by viewModels<CourseFinishViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return lessonViewModelAssistedFactory.create(
                    CourseFinishParams(courseId, mistakes, result)
                ) as T
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls read binding, so they must run after onCreateView has assigned it.
        setupButtons()
        observeViewModel()
    }

    private fun setupButtons() = with(binding) {
        // Hidden, yet the click listener is still attached.
        toolbar.backButton.visibility = View.INVISIBLE
        toolbar.backButton.setOnClickListener { viewModel.onBackClick() }

        openCoursesButton.setOnClickListener { viewModel.openCourses() }
        openLessonButton.setOnClickListener { viewModel.openLesson() }
    }

    private fun observeViewModel() {
        viewModel.course.observe(viewLifecycleOwner) {
            // A null course leaves the toolbar and finish text as they were.
            if (it == null) return@observe
            binding.toolbar.title.text = it.description
            binding.toolbar.ivCourse.load(it.img)
            binding.finishText.text = it.finish
        }

        viewModel.stats.observe(viewLifecycleOwner) {
            bindStarsItem(it)
            bindLearnedItem(it.learnedCount)
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            bindMistakesItem(it.mistakes, it.result)
        }
    }

    private fun bindMistakesItem(mistakes: Int, result: Int) {
        // Ranges are tested in order low, fair, mid; the first range containing result wins, and
        // any other value gets the high subtitle.
        val subtitle = when {
            result in ScoreRanges.getRangeLow() -> R.string.course_finish_mistakes_low
            result in ScoreRanges.getRangeFair() -> R.string.course_finish_mistakes_fair
            result in ScoreRanges.getRangeMid() -> R.string.course_finish_mistakes_mid
            else -> R.string.course_finish_mistakes_high
        }

        with(binding.results.mistakesItem) {
            setImage(R.drawable.ic_mistakes)
            setTitle(getString(R.string.course_finish_item_mistakes, mistakes))
            setSubtitle(getString(subtitle))
        }

        // The result shown as a percentage comes from progress, not from the stars ratio computed
        // in bindStarsItem.
        bindResultPercent(result)
    }

    private fun bindLearnedItem(idiomsCount: Int) {
        with(binding.results.learnedItem) {
            setImage(R.drawable.ic_learned)
            setTitle(getString(R.string.course_finish_item_learned, idiomsCount))
            setSubtitle(getString(R.string.course_finish_item_learned_subtitle))
        }
    }

    @SuppressLint("SetTextI18n")
    @OptIn(InternalCoroutinesApi::class)
    private fun bindResultPercent(percent: Int) {
        with(binding.results) {
            this.percent.text = "$percent%"

            // The first segment is frames 0–24; frames 25–37 play only after it ends.
            stamp.setMinAndMaxFrame(0, 24)

            // Only exactly 100 gets the perfect stamp and colour; 99 gets the default ones.
            val stampRes =
                if (percent == 100) R.drawable.ic_stamp_perfect else R.drawable.ic_stamp

            val percentColor =
                if (percent == 100) R.color.course_finish_perfect else R.color.course_finish_default

            ivCourseFinishStamp.load(stampRes)

            this.percent.setTextColor(
                ContextCompat.getColor(binding.root.context, percentColor)
            )

            // Plays the stamp, then shows its border and plays the closing frames
            lifecycleScope.launchWhenStarted {
                // launchWhenStarted suspends this block while the fragment is below STARTED, so
                // the animation does not advance in the background.
                stamp.playAnimation()

                // Waiting here keeps the frame change below from cutting the first segment short.
                stamp.awaitAnimationEnd()

                stampBorder.visibility = View.VISIBLE
                stamp.setMinAndMaxFrame(25, 37)
                stamp.playAnimation()
            }
        }
    }

    private fun bindStarsItem(stats: CourseStats) {
        val maxStars = stats.maxStars
        val stars = stats.stars
        // Integer division truncates; 7 of 9 stars gives 700 / 9 = 77.
        val result = stars * 100 / maxStars

        // Excellent is checked before good, so any overlap between the ranges resolves to
        // excellent.
        val subtitle = when {
            result in ScoreRanges.getRangeExcellent() -> R.string.course_finish_stars_excellent
            result in ScoreRanges.getRangeGood() -> R.string.course_finish_stars_good
            else -> R.string.course_finish_stars_low
        }

        with(binding.results.starsItem) {
            setImage(R.drawable.ic_stars)
            setTitle(getString(R.string.course_finish_item_stars, stars, maxStars))
            setSubtitle(getString(subtitle))
        }
    }
}
