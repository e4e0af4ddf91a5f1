package adsmodel

/** State, and result, of a rewarded ad. */
enum class RewardState { NONE, LOADED, OPENED, UNLOCKED, CANCELED, FAILED_TO_LOAD, FAILED_TO_SHOW }
