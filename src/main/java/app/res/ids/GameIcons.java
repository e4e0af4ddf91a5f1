/*
 * Holds the resource ids that pair each game with its list icon and its description string, as
 * static constants read without an instance.
 */
package app.res.ids;

import com.jalnenex.idioms.R;

/** The icon (R.drawable) and the description (R.string) of each game of the games list. */
public final class GameIcons {
    /**
     * Private, so the class is never instantiated and only carries constants.
     */
    private GameIcons() {}

    /**
     * Each game has one icon and one description, paired by the name prefix.
     */
    public static final int matchIcon = R.drawable.game_icon_match;
    public static final int matchDescription = R.string.game_description_match;
    public static final int gemIcon = R.drawable.game_icon_gem;
    public static final int gemDescription = R.string.game_description_gem;
    public static final int millionaireIcon = R.drawable.game_icon_millionaire;
    public static final int millionaireDescription = R.string.game_description_millionaire;
    public static final int puzzleIcon = R.drawable.game_icon_puzzle;
    public static final int puzzleDescription = R.string.game_description_puzzle;
}
