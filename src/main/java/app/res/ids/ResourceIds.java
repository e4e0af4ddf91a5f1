/*
 * Holds four fixed integer resource ids for the offer icon, title, body and button views, assigned
 * once in the static initializer.
 */
package app.res.ids;

public final class ResourceIds {
    public static final int offerBodyId;

    public static final int offerButtonId;

    public static final int offerIconId;

    public static final int offerTitleId;
    static {
        offerIconId = 2131231152;
        offerTitleId = 2131231155;
        offerBodyId = 2131231159;
        offerButtonId = 2131231166;
    }
}
