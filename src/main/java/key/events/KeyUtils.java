package key.events;

public final class KeyUtils {
    // The key code goes into the high 32 bits, the low 32 bits stay zero.
    public static final long pack(int keyCode) {
        return AdExtra.fromPacked(((long) keyCode << 32) | (0 & 0xffffffffL));
    }
}
