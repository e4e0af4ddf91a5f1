// Stand-in for androidx.hilt (hilt-work / hilt-lifecycle-viewmodel 1.0.0-alpha), which is not
// served here: only the members the app uses.
// Marks the constructor of a Worker built by HiltWorkerFactory (its factory is bound by hand in
// com.jalnenex.idioms.di.WorkerModule).
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface WorkerInject {}
