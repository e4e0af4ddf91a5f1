package com.jalnenex.idioms.games_match.presentation.game.list;

import com.jalnenex.idioms.games_match.domain.entity.BlockSelection;

/**
 * The click listener of the match board tiles: onBlockClicked takes the tapped tile's selection.
 */
public interface MatchGameListFragmentComponent {
  void onBlockClicked(BlockSelection item);
}
