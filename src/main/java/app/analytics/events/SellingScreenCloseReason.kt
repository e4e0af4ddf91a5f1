/*
 * Close reasons for the selling screen, each with the string sent to analytics.
 */
package app.analytics.events

enum class SellingScreenCloseReason(val value: String) {
    CLOSE_BTN("close_button_pressed"),
    PURCHASE("purchase");

    companion object {

        /**
         * Any close without a purchase is reported as CLOSE_BTN.
         */
        fun fromPurchaseFlag(purchased: Boolean) =
            if (purchased) PURCHASE else CLOSE_BTN
    }
}
