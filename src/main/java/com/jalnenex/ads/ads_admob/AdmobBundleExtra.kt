/*
 * Pairs an optional class with an optional Bundle of extras.
 */
package com.jalnenex.ads.ads_admob

import android.os.Bundle

data class AdmobBundleExtra<T>(
    val clazz: Class<T>?,
    val extras: Bundle?
)
