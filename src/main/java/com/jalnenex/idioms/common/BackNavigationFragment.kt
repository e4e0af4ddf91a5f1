/*
 * A dialog fragment base that sends the system back press to an injected Navigator. Subclasses can
 * override getBackAction, and a null return still consumes the press without doing anything.
 */
package com.jalnenex.idioms.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import com.jalnenex.idioms.common.navigation.Navigator
import javax.inject.Inject

abstract class BackNavigationFragment : DialogFragment() {

  /**
   * navigator is read only when this runs, so injection just has to happen before the first back
   * press.
   */
  private val backAction: () -> Unit = {
    navigator.navigateBack()
  }

  @Inject
  lateinit var navigator: Navigator

  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      getBackAction()?.invoke()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
  }

  protected open fun getBackAction(): (() -> Unit)? {
    return backAction
  }
}
