/*
 * A fragment base that routes the system back press to an injected Navigator and offers a short
 * toast helper. Unlike the dialog variant, it registers the callback only if getBackAction returns
 * non-null when the view is created. Its default action logs an error instead of throwing when
 * navigator was never injected.
 */
package com.jalnenex.idioms.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.jalnenex.idioms.common.navigation.Navigator
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFragment : Fragment {

  constructor() : super()

  constructor(@LayoutRes layoutId: Int) : super(layoutId)

  private val backAction: () -> Unit

  private inner class NavigateBackAction(): () -> Unit {
    override fun invoke() {
      // The isInitialized check keeps a missing injection from throwing
      // UninitializedPropertyAccessException on a back press.
      if (this@BaseFragment::navigator.isInitialized) {
        navigator.navigateBack()
      } else {
        Timber.e("Navigator is not inited")
      }
    }
  }

  init {
    backAction = NavigateBackAction()
  }

  @Inject
  lateinit var navigator: Navigator

  private val backCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        getBackAction()?.invoke()
      }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // getBackAction is read here to decide whether to register, and again on every press. An
    // override that later returns null therefore still leaves the press consumed.
    getBackAction()?.also {
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }
  }

  protected open fun getBackAction(): (() -> Unit)? {
    return backAction
  }

  protected fun showToast(@StringRes res: Int) {
    val activity: Activity = requireActivity()
    Toast.makeText(requireActivity(), activity.getString(res), Toast.LENGTH_SHORT).show()
  }
}
