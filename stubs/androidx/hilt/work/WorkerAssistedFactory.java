// Stand-in for androidx.hilt (hilt-work / hilt-lifecycle-viewmodel 1.0.0-alpha), which is not
// served here: only the members the app uses.
// Builds one kind of Worker from the two values WorkManager supplies.
package androidx.hilt.work;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}
