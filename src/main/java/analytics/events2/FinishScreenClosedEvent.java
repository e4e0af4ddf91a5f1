/*
 * A profile entry whose key is fixed to the text finish_screen_closed, returned unchanged by
 * getKey.
 */
package analytics.events2;

import org.jetbrains.annotations.NotNull;

import user.profile.UserProfile;

public final class FinishScreenClosedEvent extends UserProfile {

    @NotNull
    private final String key = "finish_screen_closed";

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
