/*
 * The same pattern with the fixed key finish_screen_shown, which getKey always returns.
 */
package analytics.events2;

import androidx.annotation.NonNull;

import user.profile.UserProfile;

public final class FinishScreenShownEvent extends UserProfile {

    @NonNull
    private final String key = "finish_screen_shown";

    @Override
    @NonNull
    public String getKey() {
        return this.key;
    }
}
