/*
 * GameInfoPopup variant whose header image and title come from the TIME_RAN_OUT constants in
 * GameImages and GameStrings.
 */
package com.jalnenex.idioms.games_common.presentation.popup;

import com.jalnenex.idioms.games_common.GameImages;
import com.jalnenex.idioms.games_common.GameStrings;

public final class PopupTimeRanOut extends GameInfoPopup {

    /**
     * Both ids are fixed when the instance is created, and the getters below simply return them.
     */
    private final int headerImageResId = GameImages.TIME_RAN_OUT;
    private final int titleResId = GameStrings.TIME_RAN_OUT;

    @Override
    public int getHeaderImageResId() {
        return headerImageResId;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

}
