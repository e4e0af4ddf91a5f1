/*
 * Declares one injection method, which takes a BlockSelection rather than a fragment.
 */
package com.jalnenex.idioms.games_match.presentation.game.list;

import com.jalnenex.idioms.games_match.domain.entity.BlockSelection;

public interface MatchGameListFragmentComponent {
  void injectFragment(BlockSelection arg0);
}
