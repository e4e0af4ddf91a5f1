/*
 * Describes the selling-screen-closed event as a UserProfile: a fixed key, plus source, product id
 * and the close reason's string as attributes.
 */
package app.analytics.events

import user.profile.UserProfile

class SellingScreenClosedEvent(
    source: String,
    productId: String,
    closeReason: SellingScreenCloseReason
) : UserProfile() {

    private val name = "selling_screen_closed"
    /**
     * Built once at construction, so the attributes getter returns the same map on every read.
     */
    private val params = mapOf(
        "source" to source,
        "product_id" to productId,
        "close_reason" to closeReason.value
    )

    override val key: String get() = name

    override val attributes: Map<String, String> get() = params
}
