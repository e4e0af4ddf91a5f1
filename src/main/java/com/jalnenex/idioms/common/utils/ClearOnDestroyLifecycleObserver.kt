/*
 * Lifecycle observer that reacts only to its owner's destroy event; the other callbacks keep their
 * empty defaults.
 */
package com.jalnenex.idioms.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ClearOnDestroyLifecycleObserver() : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
