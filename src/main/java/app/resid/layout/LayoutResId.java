/*
 * Holds one fixed int constant, which Java inlines into every class that reads it.
 */
package app.resid.layout;

public final class LayoutResId {

    public static final int layoutId = 2131558473;
}
