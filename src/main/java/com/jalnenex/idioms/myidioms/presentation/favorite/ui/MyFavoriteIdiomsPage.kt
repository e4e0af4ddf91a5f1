/*
 * Shows the user's favorite idioms, driven by three flows from a view model. An empty list shows a
 * placeholder; otherwise the list sits inside a bottom sheet scaffold. Clicking an idiom is handed
 * to the view model, whose idiomEvents flow emits the chosen idiom; the sheet then expands and
 * shows a card whose copy, favorite and audio actions call back into the same view model. Each
 * emission from any collected flow recomposes the page.
 */
package com.jalnenex.idioms.myidioms.presentation.favorite.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnenex.idioms.myidioms.presentation.common.ui.viewModel
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.myidioms.presentation.common.ui.IdiomCard
import com.jalnenex.idioms.myidioms.presentation.common.ui.MyIdiomsContent
import com.jalnenex.idioms.myidioms.presentation.favorite.MyFavoriteIdiomsViewModel
import com.jalnenex.idioms.myidioms.presentation.common.ui.IdiomType
import com.jalnenex.idioms.myidioms.presentation.favorite.ui.MyFavoriteEmptyContent as EmptyContent
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyFavoriteIdiomsPage() {
    val viewModel: MyFavoriteIdiomsViewModel = viewModel()

    val idioms = viewModel.idiomItems.collectAsState()
    val repeatUI = viewModel.repeatAvailable.collectAsState()
    // idiomEvents starts at null, so the sheet has no content and stays closed until the first
    // emission.
    val selectedIdiom = viewModel.idiomEvents.collectAsState(initial = null)

    val bottomSheetState =  rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()

    // When the list turns empty, the scaffold and its sheet leave composition and only the
    // placeholder is drawn.
    if (idioms.value.isEmpty()) {
        EmptyContent()
    } else {
        // With a peek height of zero, the sheet is hidden whenever it is not expanded.
        BottomSheetScaffold(
            sheetContent = {
                selectedIdiom.value?.let { idiom ->
                    // Show the sheet for the selected idiom
                    scope.launch {
                        // Launched from within sheet composition, expand runs again on every
                        // recomposition of this lambda while an idiom is selected.
                        bottomSheetState.bottomSheetState.expand()
                    }
                    // Audio calls get empty completion lambdas, so finishing playback triggers
                    // nothing here.
                    IdiomCard(idiom = idiom,
                        onCopyClick = { idiom -> viewModel.copyIdiomText(idiom) },
                        onFavoriteCLick = { idiom -> viewModel.onFavoriteCLick(idiom) },
                        onPlayIdiomClick = { idiom -> viewModel.playIdiomAudio(idiom) {} },
                        onPlayExampleClick = { idiom -> viewModel.playExampleAudio(idiom) {} })
                }
            },
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            sheetPeekHeight = 0.dp,
            backgroundColor = AppColors.transparent,
            scaffoldState = bottomSheetState
        ) {
            // Clicks on list items and on repeat pass straight to the view model through method
            // references.
            MyIdiomsContent(
                myIdioms = idioms.value,
                showRepeat = repeatUI.value,
                type = IdiomType.FAVORITE,
                onIdiomClick = viewModel::onIdiomClick,
                onRepeatClick = viewModel::onRepeatClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
