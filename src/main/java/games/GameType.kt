/*
 * A fixed catalogue of four games. Each one ties a numeric id and a string key to title, icon and
 * description resource ids, a preview animation asset path and a color. MILLIONAIRE and PUZZLE
 * have no preview animation and hold an empty path string instead.
 */
package games

import extensions.emptyString
import app.res.ids.GameIcons
import app.res.ids.ResourceIds

/**
 * Each color is a 32-bit value held in a Long, and every entry has 0xFF in its top byte.
 */
enum class GameType(
    val id: Int,
    val key: String,
    val titleRes: Int,
    val iconRes: Int,
    val descriptionRes: Int,
    val animationPath: String,
    val color: Long,
) {

    MATCH(
        1,
        "match",
        ResourceIds.offerTitleId,
        GameIcons.matchIcon,
        GameIcons.matchDescription,
        "animation/preview_match_game.json",
        0xFFFFCB67
    ),
    GEM(
        2,
        "gem",
        ResourceIds.offerIconId,
        GameIcons.gemIcon,
        GameIcons.gemDescription,
        "animation/preview_gem_game.json",
        0xFF514DB2
    ),
    /**
     * The animation path is the empty string, so code that loads previews must allow for no asset.
     */
    MILLIONAIRE(
        3,
        "millionaire",
        ResourceIds.offerBodyId,
        GameIcons.millionaireIcon,
        GameIcons.millionaireDescription,
        String.emptyString(),
        0xFF2E48A0
    ),
    PUZZLE(
        4,
        "puzzle",
        ResourceIds.offerButtonId,
        GameIcons.puzzleIcon,
        GameIcons.puzzleDescription,
        String.emptyString(),
        0xFF83B84F
    )
}
