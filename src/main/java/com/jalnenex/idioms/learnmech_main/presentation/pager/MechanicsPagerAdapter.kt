/*
 * Supplies the pages of a ViewPager2 lesson, one fragment per Mechanic in the given list. When the
 * pager asks for a page, createFragment takes the mechanic at that index. MechanicPage.create then
 * picks a page subclass from the mechanic's type. That subclass's stored lambda builds the
 * fragment from the mechanic's data id, the adapter's course type and the page index. The list and
 * course type are fixed at construction, so the page count and every page's arguments come only
 * from them.
 */
package com.jalnenex.idioms.learnmech_main.presentation.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.courses.model.CourseType
import com.jalnenex.idioms.mechanic_insert.presentation.ChooseMechFragment
import com.jalnenex.idioms.mechanic_insert.presentation.InsertionMechFragment2
import com.jalnenex.idioms.mechanic_listen.presentation.ListenAndLearnFragment
import com.jalnenex.idioms.mechanic_puzzle.presentation.PuzzleMechFragment
import com.jalnenex.idioms.mechanic_quiz.presentation.QuizMechFragment
import com.jalnenex.idioms.mechanic_truefalse.presentation.TrueFalseStaticFragment
import com.jalnenex.idioms.mechanics_common.presentation.MechanicFragment
import constants.MechanicIds
import mechanics.Mechanic
import mechanics.MechanicType

class MechanicsPagerAdapter(
    fragment: Fragment,
    private val mechanics: List<Mechanic>,
    private val idiomSource: CourseType,
) : FragmentStateAdapter(fragment) {

    /**
     * The same index picks the mechanic and becomes its lessonOrder, so page 2 gets mechanics[2]
     * with lessonOrder 2. An index outside 0 until mechanics.size throws from the list lookup.
     */
    override fun createFragment(position: Int): Fragment = buildPageFragment(
        mechanic = mechanics[position],
        position = position,
    )

    override fun getItemCount() = mechanics.size

    private fun buildPageFragment(
        mechanic: Mechanic,
        position: Int,
    ): Fragment {
        val idiomPage = MechanicPage.create(mechanic, idiomSource, position)
        val viewFactory = idiomPage.getViewFactory()

        // The factory's declared result is MechanicFragment, so this cast throws
        // ClassCastException for any returned object that is not a Fragment.
        return viewFactory(mechanic) as Fragment
    }

    /**
     * Pairs each mechanic type with a lambda that builds its page. The lambda captures the course
     * type and pager index when the page object is created, and reads only the mechanic's data id
     * when invoked. Each subclass passes a MechanicIds constant as the first constructor argument,
     * not the pager index.
     */
    sealed class MechanicPage(
        private val position: Int,
        private val viewFactory: (Mechanic) -> MechanicFragment
    ) {
        fun getViewFactory(): (Mechanic) -> MechanicFragment = viewFactory

        companion object {
            fun create(container: Mechanic, idiomSource: CourseType, position: Int): MechanicPage {
                // With no else branch this when must cover every MechanicType, so adding a type
                // fails to compile until a case is added here.
                return when (container.type) {

                    MechanicType.MECH_LISTENING -> {
                        ListenPage(idiomSource, position)
                    }

                    MechanicType.MECH_TRUE_FALSE -> {
                        TrueFalsePage(idiomSource, position)
                    }

                    MechanicType.MECH_MULTI_CHOICE -> {
                        QuizPage(idiomSource, position)
                    }

                    MechanicType.MECH_PUZZLE -> {
                        PuzzlePage(idiomSource, position)
                    }

                    // MECH_MATCH yields MatchPage, which builds InsertionMechFragment2, while
                    // MECH_INSERT below yields InsertPage, which builds ChooseMechFragment.
                    MechanicType.MECH_MATCH -> {
                        MatchPage(idiomSource, position)
                    }

                    MechanicType.MECH_INSERT -> {
                        InsertPage(idiomSource, position)
                    }
                }
            }
        }

        /**
         * All six subclasses pass the same three values to their fragment's create: the adapter's
         * course type, the mechanic's data.id as courseId and the pager index as lessonOrder. Only
         * the fragment class differs between them.
         */
        class ListenPage(
            idiomSource: CourseType,
            position: Int,
        ) : MechanicPage(MechanicIds.LISTENING, { listenData ->
            ListenAndLearnFragment.create(
                idiomSource = idiomSource,
                courseId = listenData.data.id,
                lessonOrder = position,
            )
        })

        class TrueFalsePage(
            idiomSource: CourseType,
            position: Int,
        ) : MechanicPage(MechanicIds.TRUE_FALSE, { truefalseData ->
            TrueFalseStaticFragment.create(
                idiomSource = idiomSource,
                courseId = truefalseData.data.id,
                lessonOrder = position,
            )
        })

        class QuizPage(
            idiomSource: CourseType,
            position: Int,
        ) : MechanicPage(MechanicIds.QUIZ, { quizData ->
            QuizMechFragment.create(
                idiomSource = idiomSource,
                courseId = quizData.data.id,
                lessonOrder = position,
            )
        })

        class PuzzlePage(
            idiomSource: CourseType,
            position: Int,
        ) : MechanicPage(MechanicIds.PUZZLE, { puzzleData ->
            PuzzleMechFragment.create(
                idiomSource = idiomSource,
                courseId = puzzleData.data.id,
                lessonOrder = position,
            )
        })

        class MatchPage(
            idiomSource: CourseType,
            position: Int,
        ) : MechanicPage(MechanicIds.MATCH, { matchData ->
            InsertionMechFragment2.create(
                idiomSource = idiomSource,
                courseId = matchData.data.id,
                lessonOrder = position,
            )
        })

        class InsertPage(
            idiomSource: CourseType,
            position: Int,
        ) : MechanicPage(MechanicIds.INSERT, { insertData ->
            ChooseMechFragment.create(
                idiomSource = idiomSource,
                courseId = insertData.data.id,
                lessonOrder = position,
            )
        })

    }
}
