/*
 * Writes the ListenAndLearnViewModel factory directly into a ListenAndLearnFragment's field,
 * replacing any earlier value.
 */
package com.jalnenex.idioms.mechanic_listen.presentation;

public final class MechanicListenInjector {
    public static void injectFactory(
            ListenAndLearnFragment instance,
            ListenAndLearnViewModel.Factory factory) {
        instance.viewModelAssistedFactory = factory;
    }
}
