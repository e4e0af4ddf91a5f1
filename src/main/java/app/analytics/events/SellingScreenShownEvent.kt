/*
 * Describes the selling-screen-shown event as a UserProfile: a fixed key plus source and
 * product-id attributes, built once per instance.
 */
package app.analytics.events

import user.profile.UserProfile

class SellingScreenShownEvent(
    source: String,
    productId: String,
) : UserProfile() {

    private val name = "selling_screen_shown"
    private val params = mapOf(
        "source" to source,
        "product_id" to productId
    )

    override val key: String get() = name

    override val attributes: Map<String, String> get() = params
}
