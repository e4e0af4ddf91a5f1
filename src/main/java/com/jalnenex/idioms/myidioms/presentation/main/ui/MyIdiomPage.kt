/*
 * Shows the user's saved idioms, reading the list, repeat availability and the currently selected
 * idiom from MyIdiomsMainViewModel as Compose state. An empty list swaps in EmptyContent, whose
 * action calls openJourney; otherwise the list sits under a bottom sheet. List taps go to the view
 * model, and an idiom emitted on idiomEvents fills the sheet with an IdiomCard and triggers the
 * sheet to expand. Card and repeat actions route straight back to the view model.
 */
package com.jalnenex.idioms.myidioms.presentation.main.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.myidioms.presentation.common.ui.viewModel
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.myidioms.presentation.common.ui.IdiomCard
import com.jalnenex.idioms.myidioms.presentation.common.ui.MyIdiomsContent
import com.jalnenex.idioms.myidioms.presentation.main.MyIdiomsMainViewModel
import com.jalnenex.idioms.myidioms.presentation.common.ui.IdiomType
import kotlinx.coroutines.launch

/**
 * BottomSheetScaffold and rememberBottomSheetScaffoldState are experimental Material APIs, so this
 * opt-in is required for the code to compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyIdiomPage() {

    val viewModel: MyIdiomsMainViewModel = viewModel()

    // collectAsState with no initial value only exists for StateFlow, so the first frame already
    // uses the flow's current value.
    val idiomItems by viewModel.idiomItems.collectAsState()
    val repeatAvailable by viewModel.repeatAvailable.collectAsState()

    // Until idiomEvents emits, idiom stays null and the sheet has no content.
    val idiom by viewModel.idiomEvents.collectAsState(initial = null)

    val scaffoldState = rememberBottomSheetScaffoldState()

    val coroutineScope = rememberCoroutineScope()

    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    val transparent = AppColors.instance.transparent

    if (idiomItems.isEmpty()) {
        EmptyContent {
            viewModel.openJourney()
        }
    } else {
        // A peek height of zero hides the sheet entirely while it is collapsed, so it only appears
        // once expand runs.
        BottomSheetScaffold(
            sheetContent = {
                idiom?.let { safeIdiom ->

                    // Expand the sheet whenever an idiom is shown in it
                    coroutineScope.launch {
                        scaffoldState.bottomSheetState.expand()
                    }

                    // Both play handlers pass an empty trailing lambda to the view model, so this
                    // page adds no behaviour of its own there.
                    IdiomCard(
                        idiom = safeIdiom,
                        onCopyClick = { viewModel.copyIdiomText(it) },
                        onFavoriteCLick = { viewModel.onFavoriteCLick(it) },
                        onPlayIdiomClick = { viewModel.playIdiomAudio(it) { } },
                        onPlayExampleClick = { viewModel.playExampleAudio(it) { } }
                    )
                }
            },
            scaffoldState = scaffoldState,
            sheetShape = sheetShape,
            sheetPeekHeight = 0.dp,
            backgroundColor = transparent,
            content = {
                MyIdiomsContent(
                    myIdioms = idiomItems,
                    showRepeat = repeatAvailable,
                    type = IdiomType.MY_IDIOM,
                    onIdiomClick = { viewModel.onIdiomClick(it) },
                    onRepeatClick = { viewModel.onRepeatClick() },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
}

/** The colours, read the way this page reads them. */
private val AppColors.instance get() = this
