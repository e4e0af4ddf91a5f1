package model

/** State of an interstitial ad. */
enum class AdState { NONE, LOADED, NOT_LOADED, OPENED, CLOSED }
