package com.jalnenex.idioms.games_common.domain.entity

/**
 * One game of the games tab: key is its name ("match", ...), the resource ids its title,
 * description and icon, animationPath the Lottie preview asset, color its ARGB colour.
 */
data class GameItem(
    val id: Int,
    val key: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val iconRes: Int,
    val animationPath: String,
    val color: Long,
)
