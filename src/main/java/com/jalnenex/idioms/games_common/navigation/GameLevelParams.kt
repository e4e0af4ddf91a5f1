package com.jalnenex.idioms.games_common.navigation

/** The navigation layer's name for the parameters that open a game level. */
typealias GameLevelParams = loop.control.FinishParams
