package com.jalnenex.idioms.common

import android.os.Bundle
import android.view.View
import com.jalnenex.idioms.common.navigation.Navigator

abstract class BackNavigationFragment : androidx.fragment.app.d_2() {

  private val backAction: () -> Unit = {
    navigator.isNavigationLocked()
  }

  /**
   * Must be set before the first back press; lateinit access throws otherwise.
   */
  lateinit var navigator: Navigator

  private val backCallback = object : androidx.activity.b_2(true) {
    override fun b() {
      getBackAction()?.invoke()
    }
  }

  override fun U0(view: View, savedInstanceState: Bundle?) {
    super.U0(view, savedInstanceState)
    u1().c().a(Z(), backCallback)
  }

  /**
   * The callback stays enabled, so returning null swallows the back press.
   */
  protected open fun getBackAction(): (() -> Unit)? {
    return backAction
  }
}
