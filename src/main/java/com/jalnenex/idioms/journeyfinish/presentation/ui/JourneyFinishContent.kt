/*
 * Renders the end-of-journey screen from a view model and holds no state of its own. It observes
 * the view model's day infos, idioms and next-action step, and recomposes whenever any of them
 * emits. The layout stacks a full-screen background image, a white header card with a title, a
 * subtitle and a calendar row, a scrolling idiom list and a bottom button. The step picks both the
 * button's label and its click handler. When the step is NEXT, a close icon is also drawn in the
 * top-start corner. Idiom, button and close taps all go back to the view model as calls.
 */
package com.jalnenex.idioms.journeyfinish.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.journey.model.NextAction
import com.jalnenex.idioms.R as Res
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.common_compose.utils.FlatButton as flatButton
import com.jalnenex.idioms.journeyfinish.presentation.BaseJourneyFinishScreenViewModel
import com.jalnenex.idioms.journeyfinish.presentation.ui.JourneyCalendarView as CalendarRow
import com.google.accompanist.insets.statusBarsHeight
import com.google.accompanist.insets.statusBarsPadding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun JourneyFinishContent(viewModel: BaseJourneyFinishScreenViewModel) {

    // collectAsState reads the flow's current value and keeps collecting while this composable is
    // in composition, so each new emission triggers recomposition.
    val dayInfos by viewModel.dayInfos.collectAsState()
    val idioms by viewModel.idioms.collectAsState()
    // Only HOME and NEXT are compared below, so any other step value gets the non-HOME button and
    // no close icon.
    val step by viewModel.state.collectAsState()
    val colors = AppColors
    val dimens = AppDimens

    // Children are drawn in order: image, then column, then close icon, so the icon sits on top
    // and gets taps first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colors.palette34,
            )
    ) {

        // matchParentSize fits the image to the Box without changing the Box's own size; the null
        // description marks it as decorative for accessibility.
        Image(
            painter = painterResource(Res.drawable.trophyLights),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )

        // Width is capped at 400dp on wide screens; the full height is needed so the list's weight
        // below has space to share.
        Column(
            modifier = Modifier.fillMaxHeight()
                .widthIn(max = 400.dp)
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colors.white,
                        shape = RoundedCornerShape(bottomEnd = 19.2.dp, bottomStart = 19.2.dp)
                    )
            ) {

                Column {
                    // This spacer pushes the header text below the status bar, while the card's
                    // white background still extends behind it.
                    Spacer(modifier = Modifier.statusBarsHeight())
                    Spacer(modifier = Modifier.height(dimens.spacing24))

                    Text(
                        text = stringResource(Res.string.title),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            color = colors.headerText,
                            fontSize = 18.sp
                        )
                    )

                    Text(
                        text = stringResource(Res.string.subtitle),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6.copy(
                            color = colors.headerText
                        )
                    )

                    CalendarRow(
                        dayStates = dayInfos,
                    )
                }
            }

            Spacer(modifier =  Modifier.height(dimens.spacing16))

            Text(
                modifier = Modifier.align(Alignment.Start).padding(start = dimens.spacing24),
                text = stringResource(Res.string.idioms_bank),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2.copy(
                    color = colors.palette3
                ),
            )

            Spacer(modifier =  Modifier.height(dimens.spacing16))

            // weight(1f) gives the list only the height left over after the header, labels, button
            // and bottom spacer, so the button stays on screen however many idioms there are.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Each idiom takes one row of 80dp plus 4dp of padding above and below, as wide as
                // the list; the row passes back the id of the tapped item.
                items(idioms) { item ->
                    JourneyFinishIdiomView(
                        idiom = item,
                        modifier = Modifier.padding(horizontal = dimens.spacing24, vertical = dimens.spacing4).height(80.dp).fillParentMaxWidth(),
                        onClick = { id -> viewModel.onIdiomClick(id) },
                    )
                }
            }

            // The step chooses the button's label and action. For HOME, it shows the home text and
            // calls onContinueClick. For any other step, NEXT included, it shows the restart text
            // and calls onShown.
            flatButton(
                modifier = Modifier.height(57.6.dp).widthIn(min = 290.dp).align(Alignment.CenterHorizontally),
                text = stringResource(if (step == NextAction.HOME) Res.string.home else Res.string.restart_journey),
                color = colors.palette24,
                shape = RoundedCornerShape(50),
                textStyle = MaterialTheme.typography.h3.copy(
                    color = colors.white,
                    fontSize = 25.sp
                ),
                onClick = {
                    if (step == NextAction.HOME) viewModel.onContinueClick() else viewModel.onShown()
                }
            )

            Spacer(modifier =  Modifier.height(dimens.spacing40))
        }

        // The close icon exists only for NEXT, so a HOME screen can be left only through the
        // button.
        if (step == NextAction.NEXT) {

            // The icon clears the status bar and then sits 40dp lower. clip comes before
            // clickable, so the ripple stays within the circle that a 50 percent corner makes on
            // the 40dp square.
            Image(
                painter = painterResource(Res.drawable.closeIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = dimens.spacing16, top = dimens.spacing40)
                    .size(40.dp)
                    .clip(RoundedCornerShape(50))
                    .clickable {
                        viewModel.onCloseClick()
                    }
            )

        }

    }

}

/** The header's text colour (the primary text colour). */
private val AppColors.headerText get() = textColor
