/*
 * Captures a Context and its package name at construction, alongside one static logger shared by
 * all instances and tagged with the class name.
 */
package app.splitinstall;

import android.content.Context;

import com.google.android.play.core.internal.f_2;

public final class SplitInstallInfoProvider {

    private static final f_2 logger = new f_2("SplitInstallInfoProvider");

    private final Context context;

    private final String packageName;

    public SplitInstallInfoProvider(Context context) {
        super();
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
