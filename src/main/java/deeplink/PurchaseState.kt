package deeplink

/** State of the web-purchase deep link check: NONE until checked, then RECEIVED or NOT_RECEIVED. */
enum class PurchaseState { NONE, RECEIVED, NOT_RECEIVED }
