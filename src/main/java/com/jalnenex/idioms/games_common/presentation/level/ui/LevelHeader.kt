/*
 * Draws the top of a game level screen from the state held by GameLevelToolbarViewModel: a back
 * button, the game's name image, a 140 dp animation or icon box at the top end, and a centered
 * description under that box. The state is collected as Compose state, so each new emission
 * recomposes the header. While the state is still null, only the back button, an empty box and an
 * empty description show. Taps on the back button go straight to the view model's onBackPressed.
 */
package com.jalnenex.idioms.games_common.presentation.level.ui

import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.RenderMode
import com.jalnenex.idioms.common.ui.BasenjiLottieAnimationView
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.games_common.GameImages
import com.jalnenex.idioms.games_common.presentation.level.GameLevelToolbarViewModel
import androidx.compose.ui.viewinterop.AndroidView
import extensions.empty

@Composable
fun LevelHeader(
    viewModel: GameLevelToolbarViewModel,
    modifier: Modifier = Modifier,
) {
    val item by viewModel.state.collectAsState()
    ConstraintLayout(modifier = modifier.padding(bottom = AppDimens.spacing8)) {
        val (backBox, titleText, descriptionText, contentBox) = createRefs()
        val name = item?.nameResId?.let { stringResource(id = it) } ?: String.empty()
        val description = item?.descriptionResId?.let { stringResource(id = it) } ?: String.empty()
        val icon = item?.iconResId
        val animation = item?.animationRes
        // Remembered so the same source survives recomposition; because the indication below is
        // null, taps give no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Box(modifier = Modifier
            .constrainAs(backBox) {
                // The back box sits 22 dp below the parent top, and the name image is placed 24 dp
                // below this box's bottom.
                top.linkTo(parent.top, 22.dp)
                start.linkTo(parent.start, AppDimens.spacing16)
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { viewModel.onBackPressed() }
            )
            .padding(AppDimens.spacing8)
        ) {
            Image(painter = painterResource(GameImages.back), contentDescription = null)
        }

        // The game's name is a picture (a drawable id), drawn once the state has come.
        if (item != null) Image(
            painter = painterResource(item!!.nameResId), contentDescription = null,
            modifier = Modifier.constrainAs(titleText) {
                top.linkTo(backBox.bottom, AppDimens.spacing24)
                start.linkTo(parent.start, AppDimens.spacing24)
                // The image ends 40 dp before the content box and fills the width between its
                // links, so a wide name image is fitted into that span instead of running under
                // the animation or icon.
                end.linkTo(contentBox.start, AppDimens.spacing40)
                width = Dimension.fillToConstraints
            }
        )

        // All three branches share this one modifier, so the content box keeps the same 140 dp
        // size and top-end place whichever branch draws.
        val contentModifier = Modifier
            .size(140.dp)
            .constrainAs(contentBox) {
                top.linkTo(parent.top, AppDimens.spacing24)
                end.linkTo(parent.end, AppDimens.spacing24)
            }

        // An animation takes precedence over the static icon; with neither, the space stays empty
        when {
            !animation.isNullOrEmpty() -> AndroidView(
                factory = { BasenjiLottieAnimationView(it) },
                modifier = contentModifier,
                update = {
                    it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    it.repeatMode = ValueAnimator.RESTART
                    it.repeatCount = ValueAnimator.INFINITE
                    it.setAnimation(animation)
                    it.setRenderMode(RenderMode.SOFTWARE)
                    it.playAnimation()
                },
            )

            icon != null -> {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = contentModifier,
                    contentScale = ContentScale.Fit,
                )
            }

            else -> {
                // The empty box still places contentBox, which the name image's end and the
                // description's top are linked to, so the layout keeps its shape when there is no
                // animation or icon.
                Box(modifier = contentModifier)
            }
        }

        Text(
            text = description,
            style = MaterialTheme.typography.body1.copy(color = AppColors.white),
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(descriptionText) {
                top.linkTo(contentBox.bottom, AppDimens.spacing24)
                // The text is linked to both parent edges with 64 dp margins and filled to that
                // width, so it wraps and centers inside the middle band.
                linkTo(
                    start = parent.start,
                    end = parent.end,
                    startMargin = AppDimens.spacing64,
                    endMargin = AppDimens.spacing64,
                )
                width = Dimension.fillToConstraints
            }
        )
    }
}
