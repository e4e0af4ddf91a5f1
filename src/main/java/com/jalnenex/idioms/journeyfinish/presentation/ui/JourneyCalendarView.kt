/*
 * Draws a row of day cells for a journey, one cell per entry in the list, in list order. Each cell
 * picks a checkbox icon from the day's tile state and shows the day's label beneath it.
 * JourneyCalendarView lays out the cells and DayCell draws each one. The two spacers are placed
 * around the row in whatever layout the caller supplies.
 */
package com.jalnenex.idioms.journeyfinish.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens

import app.journey.model.TileState as CalendarTileState
import com.jalnenex.idioms.journeyfinish.domain.model.DayInfo as JourneyDayView

import com.jalnenex.idioms.R

@Composable
fun JourneyCalendarView(
    dayStates: List<JourneyDayView>
) {
    Spacer(modifier = Modifier.size(AppDimens.spacing16))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 400.dp)
            .padding(horizontal = AppDimens.spacing16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each cell gets weight 1f, so the cells split the row's width equally. With seven days,
        // each cell takes one seventh.
        dayStates.map { day ->
            DayCell(
                day = day,
                modifier = Modifier
                    .weight(1f)
            )
        }
    }

    Spacer(modifier = Modifier.size(AppDimens.spacing16))
}

@Composable
private fun DayCell(
    day: JourneyDayView,
    modifier: Modifier
) {
    // This `when` is used as a value and has no else branch, so it must cover every TileState
    // value. A new state needs its own icon here.
    val iconRes = when (day.state) {
        CalendarTileState.NONE -> R.drawable.checkbox_none
        CalendarTileState.MISSED -> R.drawable.checkbox_missed
        CalendarTileState.OPENED -> R.drawable.checkbox_completed
        CalendarTileState.CURRENT -> R.drawable.checkbox_current_day
    }

    // Only the current day's label gets the other palette colour, which sets it apart from the
    // rest.
    val textColor = if (day.state == CalendarTileState.CURRENT) AppColors.palette12 else AppColors.palette4

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon. Only the label
        // below is announced, so the state is not read out.
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(iconRes),
            contentScale = ContentScale.Fit,
            contentDescription = null
        )

        Text(
            text = day.label,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption.copy(
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
