// Stand-in for com.google.android.gms:play-services-tasks (not served here): a Task that is
// already complete, with the listener members the app calls.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
