package com.jalnenex.idioms.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.jalnenex.idioms.common.navigation.Navigator

abstract class BaseFragment : Fragment {

  constructor() : super()

  constructor(@LayoutRes layoutId: Int) : super(layoutId)

  private val backAction: () -> Unit

  private inner class NavigateBackAction(): () -> Unit {
    override fun invoke() {
      // A back press before the navigator is set logs instead of throwing.
      if (this@BaseFragment::navigator.isInitialized) {
        navigator.isNavigationLocked()
      } else {
        timber.log.a_2.b("Navigator is not inited")
      }
    }
  }

  init {
    backAction = NavigateBackAction()
  }

  lateinit var navigator: Navigator

  private val backCallback =
    object : androidx.activity.b_2(true) {
      override fun b() {
        getBackAction()?.invoke()
      }
    }

  override fun U0(view: View, savedInstanceState: Bundle?) {
    super.U0(view, savedInstanceState)
    // The callback is registered only if there is an action at view creation. A null return leaves
    // system back handling alone. The action is fetched again on each press.
    getBackAction()?.also {
      u1().c().a(Z(), backCallback)
    }
  }

  protected open fun getBackAction(): (() -> Unit)? {
    return backAction
  }

  protected fun showToast(@StringRes res: Int) {
    val activity: Activity = u1()
    Toast.makeText(u1(), activity.getString(res), Toast.LENGTH_SHORT).show()
  }
}
