/*
 * Holds a string-keyed map of arbitrary objects; getValue returns the object stored under a key,
 * or null when the key is absent.
 */
package app.ads;

import com.google.ads.mediation.f_2;

import java.util.HashMap;

@Deprecated
public final class ExtrasStore implements f_2 {

    private final HashMap<String, Object> values;

    public final Object getValue(String key) {
        return this.values.get(key);
    }

    public ExtrasStore() {
        super();
        this.values = new HashMap<>();
    }
}
