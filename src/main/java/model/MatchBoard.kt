package model

/** The match board's tile types under the names the match game reads them by. */
typealias Block = com.jalnenex.idioms.games_match.domain.entity.Block
typealias BlockListItem = com.jalnenex.idioms.games_match.domain.entity.Block
typealias BlockSelection = com.jalnenex.idioms.games_match.domain.entity.BlockSelection

/** The gem board's tile state under the name the gem field reads it by. */
typealias CellState = com.jalnenex.idioms.games.gem.presentation.field.CellState
