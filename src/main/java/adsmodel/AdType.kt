package adsmodel

/** An ad unit the app uses, by kind. */
sealed class AdType {
    abstract val adUnitId: String

    data class Interstitial(override val adUnitId: String) : AdType()
    data class Rewarded(override val adUnitId: String) : AdType()
    data class AppOpen(override val adUnitId: String) : AdType()
}
