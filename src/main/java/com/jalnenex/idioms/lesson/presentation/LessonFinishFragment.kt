/*
 * Shows the end-of-lesson screen. The lesson id and star count come from fragment arguments, and
 * the id builds LessonFinishViewModel through the assisted factory. The view model's LiveData fill
 * binding.h, the idiom list and the text of binding.c, while clicks on binding.b, binding.c and
 * idiom favorites go back to the view model.
 */
package com.jalnenex.idioms.lesson.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenex.idioms.lesson.presentation.list.IdiomListAdapter
import com.jalnenex.idioms.lesson.presentation.list.LessonListListener
import com.jalnenex.idioms.lesson.presentation.list.LessonSpacingDecoration
import dagger.hilt.android.AndroidEntryPoint
import extensions.emptyString
import extensions.lazyNone
import javax.inject.Inject
import com.jalnenex.idioms.lesson.databinding.LessonFinishBinding
import app.courses.model.IdiomItem
import com.jalnenex.idioms.courses_common.navigation.LessonParams
import com.jalnenex.idioms.R.string as LessonFinishStrings

@AndroidEntryPoint
class LessonFinishFragment : LessonFinishFragmentBase() {

    @Inject
    lateinit var lessonFinishViewModelAssistedFactory: LessonFinishViewModel.LessonFinishViewModelAssistedFactory

    private lateinit var binding: LessonFinishBinding

    // The view model needs the lesson id, so it is built through the assisted factory
    private val viewModel by viewModels<LessonFinishViewModel> {
        // The factory runs on first access, in onViewCreated. By then Hilt has set the lateinit
        // factory field during attach.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                lessonFinishViewModelAssistedFactory.create(LessonParams(lessonId)) as T
        }
    }
    private val lessonId by lazyNone {
        // Without arguments the id is empty, and that empty id still goes into LessonParams.
        arguments?.getString("lesson_id") ?: String.emptyString()
    }
    private val starsCount by lazyNone {
        // Bundle.getInt already returns 0 for a missing key, so the elvis only covers absent
        // arguments.
        arguments?.getInt("stars_count") ?: 0
    }
    private val adapter by lazyNone {
        // Favorite toggles are forwarded with the item and its new checked state.
        IdiomListAdapter(object : LessonListListener {
            override fun onItemClicked(idiom: IdiomItem, isChecked: Boolean) {
                viewModel.onFavoriteClick(idiom, isChecked)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LessonFinishBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.b.setOnClickListener {
            viewModel.onFinishClick()
        }

        binding.c.setOnClickListener {
            viewModel.onNextBtnClick()
        }

        binding.d.setRating(starsCount)

        setupRecyclerView(view)

        observeViewModel()
    }

    private fun setupRecyclerView(view: View) {
        binding.e.apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // The name is qualified because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@LessonFinishFragment.adapter
            addItemDecoration(LessonSpacingDecoration())
        }
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // duplicated when it is recreated.
        viewModel.getNextLesson().observe(viewLifecycleOwner) {
            // Null, "" or " " picks nextWithoutMessage, and any other text picks nextWithMessage.
            // The value itself never reaches the label, since getString gets no format arguments.
            val resultText = if (it.isNullOrBlank()) {
                LessonFinishStrings.nextWithoutMessage
            } else {
                LessonFinishStrings.nextWithMessage
            }
            binding.c.text = getString(resultText)
        }

        viewModel.getLesson().observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            binding.h.text = data.name
        }

        viewModel.getIdioms().observe(viewLifecycleOwner) { data ->
            adapter.setIdioms(data)
        }
    }

}
