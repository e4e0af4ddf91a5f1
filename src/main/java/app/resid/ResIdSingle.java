/*
 * Holds one fixed int constant, which Java inlines into every class that reads it.
 */
package app.resid;

public final class ResIdSingle {

    public static final int id = 2131558494;
}
