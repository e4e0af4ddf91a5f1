/*
 * Immutable two-slot holder whose with-methods each return a new pair with one slot replaced,
 * leaving the receiver unchanged. The has-methods compare a slot by reference with
 * Absent.INSTANCE, so null counts as a present value.
 */
package app.util.pair;

import app.counter.Absent;

// Holds up to two values; a slot holding Absent.INSTANCE counts as unset.
public final class PartialPair {

    private final Object first;

    private final Object second;

    public PartialPair() {
        this(Absent.INSTANCE, Absent.INSTANCE);
    }

    public PartialPair(Object first) {
        this(first, Absent.INSTANCE);
    }

    public PartialPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Uses identity, not equals, so only the Absent.INSTANCE object itself counts as unset.
     */
    public final boolean hasFirst() {
        return first != Absent.INSTANCE;
    }

    public final boolean hasSecond() {
        return second != Absent.INSTANCE;
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final PartialPair withFirst(Object first) {
        return new PartialPair(first, second);
    }

    /**
     * Example: withSecond(x) on (a, Absent.INSTANCE) gives (a, x), whose hasSecond is true unless
     * x is Absent.INSTANCE.
     */
    public final PartialPair withSecond(Object second) {
        return new PartialPair(first, second);
    }
}
