/*
 * Shows one idiom as a pager page: its picture, capitalised text, meaning and formatted example,
 * with buttons to play its audio and move to the next page. The view model comes from an injected
 * assisted factory fed with idiomId, idiomSource and orderIndex. The volume flag comes from a view
 * model shared with the parent fragment. onViewCreated wires the clicks, collects the idiom state
 * for as long as the view lives, and calls onResume and onMechShow once the page is resumed.
 * onDestroyView stops the audio.
 */
package com.jalnenex.idioms.mechanic_listen.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import app.content.CourseItem
import app.courses.model.CourseType as LearningMode
import params.InitParams
import formatting.ExampleFormatter
import formatting.start
import formatting.end
import extensions.capitalizeFirst
import com.jalnenex.idioms.learnmechcommon.presentation.VolumeControllerViewModel
import com.jalnenex.idioms.mechanic_listen.R
import com.jalnenex.idioms.mechanic_listen.databinding.FragmentListenAndLearnBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ListenAndLearnFragment : MechanicListenBase(R.layout.fragment_listen_and_learn) {

    private val binding by viewBinding {
        FragmentListenAndLearnBinding.bind(it.requireView())
    }

    /**
     * The factory ignores modelClass and casts its result. It runs when viewModel is first read,
     * so viewModelAssistedFactory must already be injected by then, or the lateinit read throws.
     */
    private val viewModel by viewModels<ListenAndLearnViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelAssistedFactory.create(
                    InitParams(
                        idiomId,
                        source = idiomSource,
                        orderIndex = orderIndex
                    )
                ) as T
            }
        }
    }

    @Inject
    lateinit var viewModelAssistedFactory: ListenAndLearnViewModel.Factory

    /**
     * This view model is owned by the parent fragment, so every page reads the same volume flag.
     * requireParentFragment throws if this fragment has no parent fragment.
     */
    private val volumeViewModel by viewModels<VolumeControllerViewModel>(ownerProducer = { requireParentFragment() })

    private fun bindClicks() {
        binding.btnPlayExample.setOnClickListener {
            // With the volume off, the tap does nothing.
            if (volumeViewModel.isVolumeOn.not()) return@setOnClickListener
            viewModel.playExampleAudio {}
        }
        binding.btnPlayMain.setOnClickListener {
            if (volumeViewModel.isVolumeOn.not()) return@setOnClickListener
            viewModel.playMainAudio {}
        }
        binding.btnNext.setOnClickListener {
            // Making the button unclickable keeps a second tap from recording the result twice or
            // asking for another page. Nothing in this code makes it clickable again.
            it.isClickable = false
            viewModel.onMechHide()
            lessonProgress.addIdiomResult(CourseItem.EnabledItem(idiomId))
            pagerController.requestNextPage()
        }
    }

    private fun bindVm() {
        // Null states are skipped. The collection runs in the view's lifecycle scope, so it stops
        // when the view is destroyed and never touches a dead binding.
        viewModel.idiomState.filterNotNull().onEach { idiom ->
            binding.ivIdiom.apply {
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).data(idiom.pictureUrl).target(this)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).build()
                imageLoader.enqueue(request)
            }
            binding.tvIdiom.text = idiom.idiom.capitalizeFirst()
            binding.tvMeaning.text = idiom.meaning

            binding.tvExample.text = ExampleFormatter.format(requireContext(), start(idiom.example), end(idiom.example))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback stops when this page's view is torn down.
        viewModel.stopAudio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
        bindVm()
        // ViewPager2 resumes only the page on screen, so the pages kept beside it stay quiet.
        lifecycleScope.launchWhenResumed {
            viewModel.onResume()
            viewModel.onMechShow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {

        }
    }

    companion object {
        /** The pager's call: the idiom id goes in as courseId, the page index as lessonOrder. */
        fun create(idiomSource: LearningMode, courseId: String, lessonOrder: Int) = newInstance(courseId, idiomSource, lessonOrder)

        /**
         * The idiom id, the source's enum name and the order are stored under "id", "source" and
         * "order", so any code that reads them must use these same keys.
         */
        fun newInstance(idiomId: String, source: LearningMode, order: Int): ListenAndLearnFragment {
            return ListenAndLearnFragment().apply {
                arguments = Bundle().apply {
                    putString("id", idiomId)
                    putString("source", source.name)
                    putInt("order", order)
                }
            }
        }
    }
}
