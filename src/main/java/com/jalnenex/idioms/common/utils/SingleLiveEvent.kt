/*
 * Holds values as one-shot events. setValue raises an atomic pending flag, and each observer is
 * wrapped so that it forwards a value only if it is the one that clears the flag.
 */
package com.jalnenex.idioms.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only warns: the new observer is still registered, but the shared flag lets just one
        // observer receive each value.
        if (hasActiveObservers()) {
            Timber.tag("SingleLiveEvent")
                .e("Multiple observers registered but only one will be notified of changes.")
        }

        // Only deliver a value once per setValue call
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
