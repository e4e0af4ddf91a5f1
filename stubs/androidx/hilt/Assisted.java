// Stand-in for androidx.hilt (hilt-work / hilt-lifecycle-viewmodel 1.0.0-alpha), which is not
// served here: only the members the app uses.
// Marks a constructor parameter that the worker factory passes in (Context, WorkerParameters).
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {}
