package com.jalnenex.idioms.games_common.domain.entity

import com.jalnenex.idioms.common.navigation.Navigator

/**
 * Opens the level chooser of one game.
 */
data class GameParams(val gameId: Int) : Navigator.NavigationOptions
