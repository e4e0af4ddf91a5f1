package io.files;

import base.Throwables;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableUtils {
    /**
     * Closes the given closeable; a failure while closing is attached to cause as suppressed
     * when cause is present.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // A null closeable is ignored.
        if (closeable != null) {
            if (cause == null) {
                // With no pending cause, a failure from close propagates to the caller.
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // The cause stays primary; any Throwable from close is attached to it, never
                    // thrown.
                    Throwables.addSuppressed(cause, closeException);
                }
            }
        }
    }
}
