package adsmodel

/** An ad analytics event: name and string params. */
data class AdsEvent(val name: String, val params: Map<String, String>)
