/*
 * Injection target used by MechanicInsertBase for InsertionMechFragment instances.
 */
package com.jalnenex.idioms.mechanic_insert.presentation;

public interface MechanicInsertComponent {

        void inject(InsertionMechFragment fragment);
}
