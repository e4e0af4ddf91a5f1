/*
 * Renders a full-screen offer for a games purchase. It reads the product to show from the view
 * model's displayTrialTotal state and sends both button taps back to the view model. Content
 * stacks in a Column over a palette7 background: space for the status bar, a full-width cup image,
 * a title row, an enticement text, a price line and two buttons, with two weighted spacers
 * dividing the leftover height. The price line combines the product's price with its subscription
 * period, which the two private extension properties at the end turn into a unit count and an
 * uppercase unit name.
 */
package com.jalnenex.idioms.gamespurchase.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.common_compose.utils.FlatButton
import com.jalnenex.idioms.R
import com.jalnenex.billing.core.SubscriptionPeriod
import com.jalnenex.idioms.gamespurchase.presentation.GamePurchaseViewModel
import com.google.accompanist.insets.statusBarsHeight

import extensions.empty

@Composable
fun PurchaseScreen(viewModel: GamePurchaseViewModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.palette7)
    ) {
        // Collecting the state flow makes the screen recompose whenever the view model emits a new
        // product; the value is null until one is available, and the price text below checks for
        // that.
        val product = viewModel.displayTrialTotal.collectAsState()
        val context = LocalContext.current
        // Used with flatButtonHeight as the fixed width and height of both buttons through
        // buttonModifier.
        val imageExtraHorizontalMargin = 185.dp
        val flatButtonHeight = 36.dp
        Column {
            // Reserves the status bar's height so the content starts below it, while the Box
            // background still extends behind the status bar.
            Spacer(modifier = Modifier.statusBarsHeight())
            Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
            Image(
                painter = painterResource(R.drawable.cup),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
            // This spacer and the weighted spacer after the price text share the Column's leftover
            // height equally, so the title block sits midway between the image and the buttons.
            Spacer(modifier = Modifier.weight(1F))
            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Image(
                    painter = painterResource(R.drawable.before_price),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
                Text(
                    text = stringResource(id = R.string.game_purchase_idioms_title),
                    style = MaterialTheme.typography.h6.copy(color = AppColors.palette3),
                )
            }
            Text(
                text = context.getString(R.string.game_purchase_idioms_enticement),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = AppColors.palette3),
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacingLarge)
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
            Text(
                // Price per subscription period; empty while no product is available
                text = if (product.value == null) {
                    String.empty()
                } else {
                    // The period part is the price, a slash, the unit count, a space and the unit
                    // name; for example, price 4.99 with SubscriptionPeriod.Month of amount 3
                    // gives 4.99/3 MONTH, which fills the trial string's placeholder, and a period
                    // subtype other than Day, Week, Month or Year gives a count of 0.
                    context.getString(
                        R.string.game_purchase_idioms_trial,
                        "${product.value?.price}/${product.value?.subscriptionPeriod?.value} ${product.value?.subscriptionPeriod?.name}"
                    )
                },
                style = MaterialTheme.typography.caption.copy(color = AppColors.secondaryText),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacingLarge)
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.weight(1F))
            // Both buttons use this modifier, so they have the same size and stay centered
            // horizontally.
            val buttonModifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(imageExtraHorizontalMargin, flatButtonHeight)
            // Taps go straight to the view model's handlers, and this screen keeps no purchase or
            // navigation logic of its own.
            FlatButton(
                modifier = buttonModifier,
                text = context.getString(R.string.game_purchase_idioms_start_playing),
                color = AppColors.accent,
                onClick = viewModel::onPurchaseClick
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
            FlatButton(
                modifier = buttonModifier,
                text = context.getString(R.string.game_purchase_idioms_not_now),
                color = AppColors.secondaryButton,
                textStyle = MaterialTheme.typography.button.copy(color = AppColors.accent),
                onClick = viewModel::onCancelClick
            )
            // Keeps the last button clear of the bottom edge by the app's bottom spacing.
            Spacer(modifier = Modifier.height(AppDimens.bottomSpacing))
        }
    }
}

/** The number of period units, e.g. 3 for three months. */
private val SubscriptionPeriod.value: Int
    get() = when (this) {
        is SubscriptionPeriod.Day -> amount
        is SubscriptionPeriod.Week -> amount
        is SubscriptionPeriod.Month -> amount
        is SubscriptionPeriod.Year -> amount
        else -> 0
    }

/** The period unit's name, e.g. "MONTH". */
private val SubscriptionPeriod.name: String
    get() = this::class.java.simpleName.uppercase()
