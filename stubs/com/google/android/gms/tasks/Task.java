// Stand-in for com.google.android.gms:play-services-tasks (not served here): a Task that is
// already complete, with the listener members the app calls.
package com.google.android.gms.tasks;

/**
 * An already finished task holding a result or an exception; listeners run at once on the calling
 * thread, not posted to the main thread as in Play services.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isComplete() { return true; }

    public boolean isSuccessful() { return exception == null; }

    public boolean isCanceled() { return false; }

    public TResult getResult() { return result; }

    public Exception getException() { return exception; }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }
}
