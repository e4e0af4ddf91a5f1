/*
 * Linear interpolation: for example, lerp(10, 20, 0.25) gives 0.75 × 10 + 0.25 × 20 = 12.5. A
 * fraction outside 0 to 1 extrapolates past the endpoints.
 */
package app.math;

public final class MathUtils {

    public static final float lerp(final float start, final float stop, final float fraction) {
        return (1 - fraction) * start + fraction * stop;
    }
}
