/*
 * Holds one compiled layout resource id as an int constant.
 */
package resources.layouts;

public final class LayoutResId {
  public static final int layoutResId = 2131558492;
}
