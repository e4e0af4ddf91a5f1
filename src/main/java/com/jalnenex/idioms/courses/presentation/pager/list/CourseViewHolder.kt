/*
 * Draws one course card: background colour, subject and name, an action button styled from the
 * course's TestStatus, an image from a local file loaded through Coil, lesson progress and a
 * rating stamp. CourseButtonState supplies the button's label and colour resources for each
 * status. Holders are reused for other items, so bind sets every view it touches on every call.
 */
package com.jalnenex.idioms.courses.presentation.pager.list

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.courses.model.CourseItem
import app.courses.model.TestStatus
import coil.imageLoader
import coil.request.ImageRequest
import com.jalnenex.idioms.courses.databinding.ItemCourseBinding
import java.io.File
import com.jalnenex.idioms.R
import com.jalnenex.idioms.courses.presentation.pager.list.CourseListener as AdExtra

class CourseViewHolder(private val binding: ItemCourseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: CourseItem,
        courseClickListener: AdExtra,
    ) {
        // Color.parseColor throws IllegalArgumentException when imgBgColor is not a colour string
        // such as "#RRGGBB".
        binding.card.setCardBackgroundColor(Color.parseColor(item.imgBgColor))
        binding.subjectText.text = item.subject
        binding.nameText.text = item.name


        val courseButtonState = CourseButtonState.toButtonState(item.state)
        val button = binding.button
        button.text = itemView.context.getString(courseButtonState.label)
        button.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                courseButtonState.textColor,
            )
        )
        button.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                courseButtonState.backgroundColor,
            )
        )

        // Each bind replaces the previous listener, so a click always reports the item bound most
        // recently.
        button.setOnClickListener {
            courseClickListener.onCourseClick(item)
        }

        val context = binding.imageCourse.context
        // item.img is read as a local file path. The placeholder shows while the image loads and
        // stays if loading fails.
        val file = File(item.img)
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(file)
            .target(binding.imageCourse)
            .crossfade(true)
            .placeholder(R.drawable.courseImagePlaceholder)
            .error(R.drawable.courseImagePlaceholder)
            .build()
        imageLoader.enqueue(request)

        val learnedIdiomsCount: Int = item.lessons.count {
            it.starsCount > 0
        }

        // Percentage of lessons with at least one star, using integer division: 3 of 4 gives 75,
        // and 1 of 3 gives 33. The empty check avoids dividing by zero.
        binding.progressBar.progress =
            if (item.lessons.isEmpty()) 0 else (learnedIdiomsCount * 100) / item.lessons.size

        val count = item.lessons.size
        // count is passed twice: once to pick the plural form and once as the format argument.
        binding.lessonsCount.text =
            itemView.context.resources.getQuantityString(R.plurals.lessonsCount, count, count)


        // Resetting first keeps a stamp left by a previous item from showing when this item's rate
        // is 0 or below.
        binding.progressView.reset()
        if (item.rate > 0) {
            binding.progressView.setStamp(item.rate, false)
        }
    }

    private enum class CourseButtonState(
        @ColorRes val backgroundColor: Int,
        @StringRes val label: Int,
        @ColorRes val textColor: Int = R.color.defaultText,
    ) {

        REPEAT(R.color.repeatBackground, R.string.repeatLabel),
        BEGIN(R.color.beginBackground, R.string.beginLabel),
        CONTINUE(R.color.continueBackground, R.string.continueLabel),
        LOCKED(R.color.lockedBackground, R.string.lockedLabel, R.color.lockedText);

        companion object {
            /**
             * The exhaustive when has no else branch, so a new TestStatus constant fails
             * compilation here until it is mapped.
             */
            fun toButtonState(state: TestStatus): CourseButtonState {
                return when (state) {
                    TestStatus.PASSED -> REPEAT
                    TestStatus.STARTED -> CONTINUE
                    TestStatus.LOCKED -> LOCKED
                    TestStatus.NONE -> BEGIN
                }
            }
        }
    }

}
