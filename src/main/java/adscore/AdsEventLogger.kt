/*
 * Turns each ad show or failure into an AdsEvent named ad_shown or ad_failed and passes it
 * straight to the onEvent callback, with nothing buffered.
 */
package adscore

import adsmodel.AdType
import adsmodel.AdsEvent

/** Turns ad shows and failures into AdsEvents for the analytics callback. */
class AdsEventLogger(private val onEvent: (AdsEvent) -> Unit) {

    fun logAdShown(placement: String, adType: AdType) = log("ad_shown", placement, adType)

    fun logAdFailed(placement: String, adType: AdType) = log("ad_failed", placement, adType)

    /**
     * For AdType.Rewarded with unit id "u1", the params are ad_type=Rewarded and ad_unit_id=u1,
     * next to the placement.
     */
    private fun log(name: String, placement: String, adType: AdType) {
        onEvent(
            AdsEvent(
                name,
                mapOf(
                    "placement" to placement,
                    "ad_type" to (adType::class.simpleName ?: ""),
                    "ad_unit_id" to adType.adUnitId
                )
            )
        )
    }
}
