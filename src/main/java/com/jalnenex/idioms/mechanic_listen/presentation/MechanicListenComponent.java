/*
 * Injection target MechanicListenBase uses for ListenAndLearnFragment instances.
 */
package com.jalnenex.idioms.mechanic_listen.presentation;

public interface MechanicListenComponent {

        void inject(ListenAndLearnFragment fragment);
}
