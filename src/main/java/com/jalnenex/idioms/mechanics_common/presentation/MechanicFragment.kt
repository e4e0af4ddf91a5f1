/*
 * Base for one exercise page: it reads the idiom id, source and order from its arguments on first
 * use. It also shares the pager and lesson progress view models owned by its parent fragment, so
 * every page in that parent sees the same instances.
 */
package com.jalnenex.idioms.mechanics_common.presentation

import androidx.fragment.app.viewModels
import app.courses.model.CourseType as LearningMode
import com.jalnenex.idioms.common.BaseFragment
import com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModel
import com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel
import extensions.EMPTY

open class MechanicFragment(layoutId: Int) : BaseFragment(layoutId) {
    private var currentBackAction: (() -> Unit)? = null
    override fun getBackAction(): (() -> Unit)? =
        currentBackAction


    protected val idiomId: String
            by lazy {
                arguments?.getString("id") ?: String.EMPTY
            }

    protected val idiomSource: LearningMode
            by lazy {
                // valueOf throws IllegalArgumentException when the stored name matches no
                // constant.
                LearningMode.valueOf(arguments?.getString("source") ?: String.EMPTY)
            }

    protected val orderIndex: Int by lazy {
        // Bundle.getInt already gives 0 for a missing key, so DEFAULT applies only when there are
        // no arguments.
        arguments?.getInt("order") ?: Int.DEFAULT
    }

    protected val pagerController: PagerControllerViewModel
            by viewModels(
                ownerProducer = {
                    requireParentFragment()
                }
            )

    protected val lessonProgress: LessonProgressViewModel
            by viewModels(
                ownerProducer = {
                    requireParentFragment()
                }
            )
}

/** The order of a page whose arguments carry none. */
private val Int.Companion.DEFAULT: Int get() = 0
