/*
 * Analytics event for a finished revision. getKey always returns "revision_completed", and
 * getAttributes returns a one-entry map whose "occurrence" value is the constructor's int as text,
 * so 3 becomes "3".
 */
package com.jalnenex.idioms.journey_learn.analytics;

import java.util.Map;

import kotlin.collections.MapsKt;
import user.profile.UserProfile;

public final class RevisionCompletedEvent extends UserProfile {
    private final String name = "revision_completed";
    private final Map<String, String> parameters;

    public RevisionCompletedEvent(int occurrence) {
        this.parameters = MapsKt.mapOf(kotlin.TuplesKt.to("occurrence", String.valueOf(occurrence)));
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
