/*
 * Gets the ViewModelStore from whatever the producer returns. That object must be a
 * ViewModelStoreOwner, or the cast throws.
 */
package com.jalnenex.idioms.lessons.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
