// Stand-in for androidx.hilt (hilt-work / hilt-lifecycle-viewmodel 1.0.0-alpha), which is not
// served here: only the members the app uses.
// Marks the constructor of a ViewModel built by the Hilt view-model factory.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {}
