/*
 * Creates SplitInstallInfoProvider instances on demand: each call to a() pulls a Context from the
 * wrapped provider and builds a fresh provider, so nothing is cached between calls.
 */
package app.splitinstall;

import android.content.Context;

import com.google.android.play.core.internal.h0_2;

public final class SplitInstallInfoProviderFactory implements h0_2 {

    private final h0_2<Context> contextProvider;


    /**
     * Static shortcut that does the same as calling the public constructor.
     */
    public static SplitInstallInfoProviderFactory create(h0_2<Context> contextProvider) {
        return new SplitInstallInfoProviderFactory(contextProvider);
    }

    // Builds a new provider from the context supplied by contextProvider.
    @Override
    public final Object a() {
        Context context = this.contextProvider.a();
        return new SplitInstallInfoProvider(context);
    }

    public SplitInstallInfoProviderFactory(h0_2<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

}
