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
) {
    /** The game's name ("match", ...), as analytics and the games read it. */
    val title: String get() = key

    // The names the game screens read the resources by.
    val nameResId: Int get() = titleRes
    val descriptionResId: Int get() = descriptionRes
    val iconResId: Int get() = iconRes
    val animationRes: String get() = animationPath

    /** The colour the game's screens are painted in. */
    val background: Long get() = color
}
