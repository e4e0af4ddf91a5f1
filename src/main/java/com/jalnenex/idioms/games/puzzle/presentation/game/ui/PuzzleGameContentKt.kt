/*
 * Draws the puzzle game screen from a PuzzleGameViewModel. The three flows it collects are the
 * toolbar state, the idiom state and the description visibility. A weighted top panel stacks an
 * illustration, the toolbar, three pill placeholders with the solved word chips laid over them, a
 * hint text and a button that calls onNext. A bottom panel holds the pool of unsolved chips, and
 * each of them calls onTileClick. When the description visibility is VISIBLE, a description
 * overlay is drawn over everything and calls onDescriptionDismiss when clicked.
 */
package com.jalnenex.idioms.games.puzzle.presentation.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnenex.idioms.common_compose.ui.Alignment as CrossAxisAlignment
import com.jalnenex.idioms.common_compose.ui.Arrangement as MainAxisAlignment
import com.jalnenex.idioms.common_compose.ui.SizeMode
import com.jalnenex.idioms.common_compose.ui.WrapLayout
import com.jalnenex.idioms.common_compose.utils.AppColors
import com.jalnenex.idioms.common_compose.utils.AppDimens
import com.jalnenex.idioms.common_compose.utils.FlatButton as flatButton
import com.jalnenex.idioms.games.puzzle.presentation.game.ui.PuzzleDescription as puzzleDescription
import com.jalnenex.idioms.games.puzzle.presentation.game.PuzzleGameViewModel
import com.jalnenex.idioms.games_common.presentation.ui.gameToolBarLayout
import com.google.accompanist.insets.statusBarsHeight
import extensions.emptyString
import com.jalnenex.idioms.R
import com.jalnenex.idioms.games.puzzle.domain.entity.DescriptionVisibility
import com.jalnenex.idioms.games.puzzle.domain.entity.IndexedWord

/**
 * Pill-shaped empty row that marks where answer chips go. It is 42dp tall, the same height the
 * chips are given. RoundedCornerShape(percent = 50) turns that into a 21dp corner radius, so both
 * ends are fully round.
 */
@Composable
private fun TilePlaceholder() {
	Box(
		modifier = Modifier
			.height(height = 42.dp)
			.fillMaxWidth()
			.background(
				color = AppColors.palette29,
				shape = RoundedCornerShape(percent = 50)
			)
			.border(
				width = 1.dp,
				color = AppColors.palette27,
				shape = RoundedCornerShape(percent = 50)
			)
	)
}

@Composable
fun PuzzleGameContent(
	viewModel: PuzzleGameViewModel
) {
	// Using with on the view model lets the flows and callbacks below be written without
	// qualification.
	with(receiver = viewModel) {
		val toolBarState = toolBarFlow.collectAsState()
		// collectAsState needs an initial value here, so the state is null until idiomsFlow first
		// emits. Every read below handles that null.
		val idiomsState = idiomsFlow.collectAsState(initial = null)
		val descriptionVisibility = descriptionVisibilityFlow.collectAsState()
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(color = AppColors.palette30)
		) {
			Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// weight(1f) gives this panel whatever height is left after the bottom pool box
				// has been measured.
				Box(
					modifier = Modifier
						.weight(1f)
						.fillMaxWidth()
						.background(
							color = AppColors.palette28,
							shape = RoundedCornerShape(
								bottomStart = 19.dp,
								bottomEnd = 19.dp
							)
						)
				) {
					Image(
						painter = painterResource(id = R.drawable.puzzle_illustration),
						contentDescription = null,
						modifier = Modifier
							.align(alignment = Alignment.TopCenter)
							.fillMaxWidth(),
						contentScale = ContentScale.Fit
					)
					// matchParentSize makes the column take the box's size without changing it, so
					// the column lies over the illustration.
					Column(
						modifier = Modifier.matchParentSize(),
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						// Adds the status bar height first so the toolbar does not sit under the
						// status bar.
						Spacer(modifier = Modifier.statusBarsHeight())
						gameToolBarLayout(
							color = AppColors.palette33,
							gameToolBarState = toolBarState,
							null,
							onBackClicked = {
								onBack()
							}
						)
						// This is the column's only weighted child, so it takes all the spare
						// height and pushes the chips, hint and button toward the bottom of the
						// panel.
						Spacer(modifier = Modifier.weight(weight = 2f))
						// Word chips are laid over the placeholder rows
						Box(
							modifier = Modifier
								.fillMaxWidth()
								.padding(horizontal = AppDimens.spacing40)
						) {
							// The Box stacks this column under the chip Row that follows it. Three
							// 42dp rows with two spacing4 gaps match the chip height and the
							// WrapLayout crossAxisSpacing, so each row of chips lines up with a
							// placeholder.
							Column(
								modifier = Modifier.fillMaxWidth(),
								verticalArrangement = Arrangement.Center
							) {
								TilePlaceholder()
								Spacer(
									modifier = Modifier.height(height = AppDimens.spacing4)
								)
								TilePlaceholder()
								Spacer(
									modifier = Modifier.height(height = AppDimens.spacing4)
								)
								TilePlaceholder()
							}
							Row(
								modifier = Modifier.fillMaxWidth()
							) {
								// Spacers on both sides inset the chips from the placeholder edges
								// by spacing8.
								Spacer(
									modifier = Modifier.width(width = AppDimens.spacing8)
								)
								WrapLayout(
									mainAxisSize = SizeMode.Wrap,
									mainAxisAlignment = MainAxisAlignment.Start,
									mainAxisSpacing = AppDimens.spacing8,
									crossAxisAlignment = CrossAxisAlignment.Center,
									crossAxisSpacing = AppDimens.spacing4
								) {
									// Solved words are shown as disabled chips with no click
									// handler. While the state is null, no chips are emitted and
									// only the empty placeholders appear.
									idiomsState.value
										?.solvedWords
										?.map { onTile ->
											wordChip(
												index = onTile,
												modifier = Modifier.height(height = 42.dp),
												enabled = false
											)
										}
								}
								Spacer(
									modifier = Modifier.width(width = AppDimens.spacing8)
								)
							}
						}
						Spacer(
							modifier = Modifier.height(height = AppDimens.spacing32)
						)
						Text(
							text = stringResource(id = R.string.title_find_idiom),
							modifier = Modifier.padding(
								horizontal = AppDimens.spacing16
							),
							textAlign = TextAlign.Center,
							style = MaterialTheme.typography.body1.copy(
								color = AppColors.textColor.copy(alpha = 0.2f),
								fontSize = 14.sp
							)
						)
						Spacer(
							modifier = Modifier.height(height = AppDimens.spacing32)
						)
						// The 21.1dp corner radius is about half of the 42dp height, which gives
						// the button a pill shape.
						flatButton(
							onClick = {
								onNext()
							},
							modifier = Modifier
								.clip(shape = RoundedCornerShape(size = 21.1.dp))
								.height(height = 42.dp)
								.width(width = 200.dp),
							text = stringResource(id = R.string.desc),
							color = AppColors.palette31
						)
						Spacer(
							modifier = Modifier.height(height = AppDimens.spacing32)
						)
					}
				}
				// The pool panel is at least 192dp tall and grows with its chips, which shrinks
				// the weighted top panel.
				Box(
					modifier = Modifier
						.heightIn(min = 192.dp)
						.fillMaxWidth()
						.padding(all = AppDimens.spacing24)
				) {
					WrapLayout(
						mainAxisSize = SizeMode.Wrap,
						mainAxisAlignment = MainAxisAlignment.Start,
						mainAxisSpacing = AppDimens.spacing8,
						crossAxisAlignment = CrossAxisAlignment.Center,
						crossAxisSpacing = AppDimens.spacing4
					) {
						// Words in the CORRECT state are filtered out, so a word leaves the pool
						// as soon as it is marked correct. A tap passes the chip's IndexedWord to
						// onTileClick.
						idiomsState.value
							?.unsolvedWords
							?.filter { word -> word.state != IndexedWord.State.CORRECT }
							?.map { onTile ->
								wordChip(
									index = onTile,
									modifier = Modifier.height(height = 42.dp),
									onClick = {
										onTileClick(wordEntry = onTile)
									}
								)
							}
					}
				}
			}
			// The overlay is emitted after the Column, so it is drawn above the whole screen.
			if (descriptionVisibility.value == DescriptionVisibility.VISIBLE) {
				// Falls back to an empty description while the idiom has not loaded.
				val description = idiomsState.value?.idiom?.description ?: String.emptyString()
				puzzleDescription(
					description = description,
					onClick = {
						onDescriptionDismiss()
					}
				)
			}
		}
	}
}

/** A word chip of the answer (disabled) or of the pool. */
@Composable
private fun wordChip(index: IndexedWord, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit = {}) =
    PuzzleWordChip(word = index, modifier = modifier, isSelected = enabled, onClick = onClick)
