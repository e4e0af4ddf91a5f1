/*
 * A vertical LinearLayout that builds its lesson rows by hand from view holders instead of through
 * a RecyclerView adapter. setLessons clears the old rows and stores the lessons, controller and
 * listener, which the holder factories and position lookup read, so these must be assigned before
 * any row is built. Each index maps to a row kind: the first is a top lesson, the last is the
 * final test, and the rest are middle lessons. Every holder is bound to its lesson, and its
 * itemView is appended in list order.
 */
package com.jalnenex.idioms.lessons.presentation.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.binding.LessonItemBinding
import ui.binding.LessonItemConnectionBinding
import com.jalnenex.idioms.lessons.presentation.LessonsViewEvents
import com.jalnenex.idioms.lessons.presentation.views.LessonItemConnectionView
import app.courses.model.Lesson

class LessonsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    private enum class ItemType(private val value: Int) {
        LESSON_TOP(0),
        LESSON_MIDDLE(1),
        FINAL_TEST(2),
        ;

        companion object
    }

    init {
        orientation = VERTICAL
    }

    private var lessons: List<Lesson> = emptyList()

    /**
     * Both are assigned only by setLessons; the create functions read them, so building a row
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var animationController: AnimationController
    private lateinit var clickListener: LessonsViewEvents

    private fun createFinalTestHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): FinalTestViewHolder {

        // attachToRoot is false because setLessons adds the view itself; the parent only supplies
        // layout params.
        val binding = LessonItemConnectionBinding.inflate(
            inflater, parent, false
        )
        return FinalTestViewHolder(
            binding,
            animationController,
            clickListener
        )
    }

    private fun createTopHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): LessonViewHolder {

        // Only the top row marks its connection view as TOP; middle rows keep the binding's
        // default position type.
        val binding = LessonItemBinding.inflate(
            inflater, parent, false
        ).apply { connectionView.positionType = LessonItemConnectionView.PositionType.TOP }

        return LessonViewHolder(
            binding,
            animationController,
            clickListener
        )
    }

    private fun createMiddleHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): LessonViewHolder {

        val binding = LessonItemBinding.inflate(
            inflater, parent, false
        )

        return LessonViewHolder(
            binding,
            animationController,
            clickListener
        )
    }

    /**
     * For 4 lessons: 0 is TOP, 1 and 2 are MIDDLE, and 3 is FINAL_TEST. With a single lesson,
     * index 0 is both first and last, and the first branch wins, so it becomes TOP.
     */
    private fun Int.typeForPosition(): LessonsList.ItemType =
        when {
            this == 0 -> ItemType.LESSON_TOP
            this == lessons.lastIndex -> ItemType.FINAL_TEST
            else -> ItemType.LESSON_MIDDLE
        }

    fun setLessons(
        lessons: List<Lesson>,
        animationController: AnimationController,
        lessonClickListener: LessonsViewEvents
    ) {
        // Clears the previous rows so that a repeated call replaces the list instead of appending
        // to it.
        removeAllViews()
        // This must be set before the mapping, because typeForPosition compares each index with
        // this list's lastIndex.
        this.lessons = lessons
        this.animationController = animationController
        clickListener = lessonClickListener
        val inflater = LayoutInflater.from(context)

        val holders = this.lessons.mapIndexed { index, lesson ->

            val viewHolder: LessonItemViewHolder = when (index.typeForPosition()) {
                ItemType.LESSON_TOP -> createTopHolder(inflater, this)
                ItemType.LESSON_MIDDLE -> createMiddleHolder(inflater, this)
                ItemType.FINAL_TEST -> createFinalTestHolder(inflater, this)
            }
            lesson to viewHolder
        }

        // The cast only checks the ListItemBinder type because of erasure; a holder that doesn't
        // implement it throws ClassCastException here.
        holders.forEach { (lesson, viewHolder) ->
            @Suppress("UNCHECKED_CAST")
            (viewHolder as ListItemBinder<Lesson>).bind(lesson)
            addView(viewHolder.itemView)
        }
    }
}
