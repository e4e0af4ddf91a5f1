/*
 * Draws the end-of-level screen: a full-screen box tinted with the level's background colour,
 * holding a back control, a title, an image, a round level badge and a bottom results card. It
 * collects three state flows from the view model, and forwards back, play-again and next-level
 * clicks to it. A ConstraintLayout places the parts. The results card's top is tied to the badge's
 * top plus half the badge size, so the badge overlaps the card's upper edge, and the card's
 * content is padded by that same half to clear it.
 */
package com.jalnenex.idioms.games_common.presentation.finish.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.GameImages
import com.jalnenex.idioms.games_common.GameStrings
import com.jalnenex.idioms.games_common.domain.entity.GameOutcome
import com.jalnenex.idioms.games_common.presentation.finish.GameLevelFinishViewModel
import com.google.accompanist.insets.statusBarsHeight
import extensions.empty
import com.jalnenex.idioms.games_common.presentation.finish.ui.FinishContent as FinishResults

@Composable
fun FinishScreen(
    viewModel: GameLevelFinishViewModel,
    type: GameOutcome,
) {
    // collectAsState subscribes to each flow, and reading through the delegates makes this
    // function recompose whenever any of the three values changes.
    val levelFinishData by viewModel.levelFinishData.collectAsState()
    val gameLevelInfo by viewModel.gameLevelInfo.collectAsState()
    val gameLevelRewarded by viewModel.gameLevelRewarded.collectAsState()

    val cardSize = 132.dp
    // With a 132.dp badge this is 66.dp, half the badge. It is used both to place the card and to
    // pad the card's content.
    val cardTopGuidelineOffset = cardSize / 2

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(gameLevelInfo?.background ?: 0L),
            )
    ) {
        Column {
            // Pushes the layout below the status bar, using the accompanist insets helper.
            Spacer(modifier = Modifier.statusBarsHeight())

            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // The names only tie constraints together. The nextButton reference is attached to
                // the round level badge declared further down.
                val (backButton, gameTitle, nextButton, gameIcon, resultCard) = createRefs()

                // remember keeps one interaction source across recompositions. Passing it with a
                // null indication below makes the back control clickable with no ripple.
                val interactionSource = remember {
                    MutableInteractionSource()
                }

                // Padding comes after clickable in the modifier chain, so the padded area is part
                // of the touch target, not only the icon.
                Box(
                    modifier = Modifier
                        .constrainAs(backButton) {
                            top.linkTo(parent.top, margin = 22.dp)
                            start.linkTo(parent.start, margin = AppDimens.screenPadding())
                        }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            viewModel.onBackClick()
                        }
                        .padding(AppDimens.screenPadding())
                ) {
                    Image(
                        painter = painterResource(id = GameImages.ic_back),
                        contentDescription = null
                    )
                }

                Text(
                    text = stringResource(id = GameStrings.finish_title),
                    modifier = Modifier
                        .constrainAs(gameTitle) {
                            top.linkTo(backButton.bottom, margin = AppDimens.mediumPadding())
                            start.linkTo(parent.start, margin = AppDimens.mediumPadding())
                            end.linkTo(gameIcon.start, margin = AppDimens.smallPadding())
                            // The width spans from the parent start to the image's start, so a
                            // long title wraps instead of running under the image.
                            width = Dimension.fillToConstraints
                        },
                    style = MaterialTheme.typography.h1.copy(
                        color = AppColors.highlight(),
                    )
                )

                Image(
                    painter = painterResource(id = GameImages.finish_image),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(gameIcon) {
                            // The image top lines up with the back control, and the image sits
                            // flush with the right edge with no margin.
                            top.linkTo(backButton.top)
                            end.linkTo(parent.end)
                        },
                    contentScale = ContentScale.FillWidth
                )

                val shape = MaterialTheme.shapes.medium

                // Only the top corners are rounded. Clipping before the background makes the
                // background follow that shape.
                Box(
                    modifier = Modifier
                        .clip(
                            shape.copy(
                                bottomEnd = CornerSize(0.dp),
                                bottomStart = CornerSize(0.dp)
                            )
                        )
                        .background(color = AppColors.cardBackground())
                        .constrainAs(resultCard) {
                            // The card starts 66.dp below the badge's top, which is the badge's
                            // vertical middle, so the badge's lower half overlaps the card.
                            top.linkTo(nextButton.top, margin = cardTopGuidelineOffset)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            // The height fills from that point down to the parent's bottom, so the
                            // card takes all remaining space.
                            height = Dimension.fillToConstraints
                        }
                ) {

                    // FinishResults is the import alias for FinishContent. The method references
                    // let the content call the view model directly for play-again and next-level.
                    FinishResults(
                        levelFinishData,
                        gameLevelRewarded,
                        type,
                        viewModel::onPlayAgainClick,
                        viewModel::onNextLevelClick,
                        Modifier
                            .fillMaxSize()
                            .padding(
                                top = cardTopGuidelineOffset,
                                bottom = AppDimens.largePadding()
                            )
                    )
                }

                // zIndex(1f) keeps the badge drawn above the card where they overlap.
                // RoundedCornerShape(50) is a 50 percent corner radius, which turns the square
                // 132.dp box into a circle.
                Box(
                    modifier = Modifier
                        .size(cardSize)
                        .zIndex(1f)
                        .clip(RoundedCornerShape(50))
                        .background(color = AppColors.highlight())
                        .constrainAs(nextButton) {
                            // The badge sits below the title and is centred horizontally between
                            // the parent edges.
                            top.linkTo(gameTitle.bottom, margin = AppDimens.mediumPadding())
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {

                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                    ) {
                        Text(
                            text = stringResource(id = GameStrings.level_label),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h4,
                        )

                        Text(
                            text = "${levelFinishData?.level ?: String.empty()}",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h1
                                .copy(
                                    color = AppColors.levelText(),
                                    fontSize = 42.sp,
                                    lineHeight = 34.sp
                                ),
                        )

                    }
                }
            }
        }
    }
}
