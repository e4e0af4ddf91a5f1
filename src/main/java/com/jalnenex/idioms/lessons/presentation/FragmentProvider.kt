/*
 * Exposes a fixed fragment as a no-argument function that returns it.
 */
package com.jalnenex.idioms.lessons.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
