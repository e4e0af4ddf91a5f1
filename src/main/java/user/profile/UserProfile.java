/*
 * Abstract profile with a subclass-defined key; getAttributes returns the stored map itself.
 */
package user.profile;

import java.util.Map;

public abstract class UserProfile {
    private Map<String, String> attributes;

    public abstract String getKey();

    public Map<String, String> getAttributes() {
        return this.attributes;
    }
}
