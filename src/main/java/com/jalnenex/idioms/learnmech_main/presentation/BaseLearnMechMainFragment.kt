/*
 * Runs one lesson as a non-swipeable ViewPager2 of mechanics, with a progress indicator and a
 * close button. On a fresh creation it clears lesson progress, then onViewCreated starts the
 * lesson, registers the close listener and page callback, and attaches observers. A subclass
 * supplies mechanicsSource and calls setupPager with its mechanics list. Page changes flow out to
 * PagerControllerViewModel and the progress indicator, while that view model's pageIndex decides
 * which page is shown. Open hooks let subclasses react to muting, lesson completion, closing and
 * progress.
 */
package com.jalnenex.idioms.learnmech_main.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalnenex.idioms.common.BaseFragment
import com.jalnenex.idioms.learnmech_main.R
import com.jalnenex.idioms.learnmech_main.databinding.FragmentLearnMechMainBinding
import com.jalnenex.idioms.learnmech_main.presentation.pager.MechanicsPagerAdapter
import com.jalnenex.idioms.learnmechcommon.presentation.LessonProgressViewModel
import com.jalnenex.idioms.learnmechcommon.presentation.PagerControllerViewModel
import com.jalnenex.idioms.learnmechcommon.presentation.VolumeControllerViewModel
import extensions.lazyNone
import mechanics.Mechanic
import app.courses.model.CourseType as LearningMode
import kotlin.reflect.KFunction0

abstract class BaseLearnMechMainFragment : BaseFragment(R.layout.fragment_learn_mech_main) {

    protected val binding: FragmentLearnMechMainBinding by viewBinding(FragmentLearnMechMainBinding::bind)

    protected val lessonProgressViewModel: LessonProgressViewModel by viewModels()

    protected val baseViewModel: BaseLearnMechViewModel by viewModels()
    private val volumeViewModel: VolumeControllerViewModel by viewModels()
    private val pagerViewModel: PagerControllerViewModel by viewModels()

    abstract val mechanicsSource: LearningMode

    private var pagerAdapter: MechanicsPagerAdapter? = null


    /**
     * Created once and reused, so onDestroyView unregisters the same object that setupListeners
     * registered; a new object there would leave the old callback attached.
     */
    private val pageCallback: ViewPager2.OnPageChangeCallback by lazyNone {
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pagerViewModel.setCurrentPage(position)
                binding.progressIndicator.setProgress(position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLesson()
        setupListeners()
        observeViews()
    }

    override fun getBackAction(): (() -> Unit)? = backAction

    /**
     * Back presses call the view model directly, so an override of onCloseClick changes only the
     * close button's behaviour.
     */
    private val backAction: KFunction0<Unit>
        get() = baseViewModel::onCloseClick

    private fun setupListeners() {
        binding.closeBtn.setOnClickListener { onCloseClick() }
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
    }

    private fun observeViews() {
        // A volume level of 0 means the device is muted
        volumeViewModel.muteEvent.observe(viewLifecycleOwner) {
            // Any other level is ignored.
            if (it == 0) {
                onVolumeMuted()
            }
        }
        setupProgressObservers()
        pagerViewModel.pageIndex.observe(viewLifecycleOwner) {
            binding.viewPager.currentItem = it
        }
        pagerViewModel.lessonCompletedEvent.observe(viewLifecycleOwner) {
            onLessonCompleted()
        }
    }

    /**
     * The default forwards to observeMechanics; an override that skips super leaves
     * observeMechanics uncalled.
     */
    open fun setupProgressObservers() { observeMechanics() }

    /** What some screens call setupProgressObservers. */
    open fun observeMechanics() {}

    open fun onCloseClick() { baseViewModel.onCloseClick() }

    /**
     * This forwards the same way as setupProgressObservers, here to onLastPageComplete.
     */
    open fun onLessonCompleted() { onLastPageComplete() }

    /** What some screens call onLessonCompleted. */
    open fun onLastPageComplete() {}

    open fun startLesson() { baseViewModel.onNoOp() }

    @SuppressLint("WrongConstant")
    protected fun setupPager(mechanics: List<Mechanic>) {
        pagerViewModel.pageCount = mechanics.count()

        // Progress runs from 0 to lastIndex to match page positions: with 5 mechanics the max is
        // 4, which is reached on the last page.
        binding.progressIndicator.setMax(mechanics.lastIndex)

        pagerAdapter = MechanicsPagerAdapter(
            this,
            mechanics,
            mechanicsSource
        )

        val peekSpacing = resources.getDimension(R.dimen.peek_spacing)

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Disable user scroll
            isUserInputEnabled = false

            // Keeps two pages on each side of the current one laid out, so neighbouring pages can
            // show next to it.
            offscreenPageLimit = 2

            // The first child is the ViewPager2's internal RecyclerView; the safe cast skips this
            // step if it is anything else.
            getChildAt(0).let {
                (it as? RecyclerView)?.setItemViewCacheSize(2)
            }

            // Shifts each page by its offset from the current one: position 1 moves up by
            // peekSpacing pixels, and position -1 moves down by the same amount.
            setPageTransformer { page, position ->
                page.translationY = -peekSpacing * position
            }

            addItemDecoration(BottomSpacingDecoration(requireContext(), R.dimen.peek_spacing))
        }
    }

    open fun onVolumeMuted() {
        baseViewModel.showNoVolumeAlert()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Progress is cleared only on a fresh start, so a fragment recreated from saved state
        // keeps its progress.
        if (savedInstanceState == null) {
            lessonProgressViewModel.clear()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
