/*
 * Joins the application-injection hook with Hilt's entry point for building activity-retained
 * components.
 */
package com.jalnenex.idioms;

public abstract class IdiomsBaseComponent implements IdiomsApplicationInjector,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
