/*
 * Analytics event for a started revision, reported under the fixed key "revision_started". The
 * constructor turns both ints into text once: occurrence 2 and idiomsToRevise 15 give
 * {"occurrence": "2", "idioms_to_revise": "15"}. Every getAttributes call then returns that same
 * map.
 */
package com.jalnenex.idioms.journey_learn.analytics;

import java.util.Map;

import kotlin.collections.MapsKt;
import user.profile.UserProfile;

public final class RevisionStartedEvent extends UserProfile {
    private final String name = "revision_started";
    private final Map<String, String> parameters;

    public RevisionStartedEvent(int occurrence, int idiomsToRevise) {
        this.parameters = MapsKt.mapOf(
                kotlin.TuplesKt.to("occurrence", String.valueOf(occurrence)),
                kotlin.TuplesKt.to("idioms_to_revise", String.valueOf(idiomsToRevise))
        );
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public Map<String, String> getAttributes() {
        return parameters;
    }
}
