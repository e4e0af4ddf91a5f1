/*
 * Each constant keeps the code given in its declaration, which getCode returns.
 */
package user.profile;

public enum Gender {
    MALE("m"),
    FEMALE("f"),
    NONE("");

    private final String code;

    Gender(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
