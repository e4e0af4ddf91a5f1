/*
 * Kotlin suspending enrich call seen from Java, producing a ProfileResult through the
 * Continuation.
 */
package user.profile;

import kotlin.coroutines.Continuation;

public interface ProfileEnricher {
    Object enrich(GameLevelViewModel data, float offsets, String camera, Continuation<? super ProfileResult> continuation);
}
