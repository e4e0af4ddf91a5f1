/*
 * Stores the InsertionMechViewModel factory straight into an InsertionMechFragment's field.
 */
package com.jalnenex.idioms.mechanic_insert.presentation;

public final class MechanicInsertInjector {
    /**
     * Overwrites any factory previously assigned.
     */
    public static void injectFactory(
            InsertionMechFragment instance,
            InsertionMechViewModel.InsertionMechViewModelFactory factory) {
        instance.viewModelAssistedFactory = factory;
    }
}
