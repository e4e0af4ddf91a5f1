/*
 * Shows the splash layout and asks the fragment-scoped SplashViewModel to start the startup work
 * once the view exists; the ViewModel handles all navigation.
 */
package com.jalnenex.idioms.presentation.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentSplashBinding

class SplashFragment : HiltSplashFragment() {

    /**
     * viewModels() scopes the ViewModel to this fragment, so it and its started flag outlive view
     * recreation.
     */
    private val viewModel by viewModels<SplashViewModel>()
    private lateinit var binding: FragmentSplashBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation; the ViewModel starts the flow only once.
        viewModel.runStartupFlow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment framework adds the returned view to
        // the container itself.
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }
}
