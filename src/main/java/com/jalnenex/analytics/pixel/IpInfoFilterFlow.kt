/*
 * A Flow of IP results that hides the empty value. Collecting it wraps the downstream collector in
 * an IpInfoFilterCollector.
 */
package com.jalnenex.analytics.pixel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IpInfoFilterFlow(
    private val upstream: Flow<IpResponse>,
) : Flow<IpResponse> {

    override suspend fun collect(collector: FlowCollector<IpResponse>) {
        // Filtering happens upstream per emission, so first() on this flow suspends until a
        // non-empty value arrives.
        upstream.collect(IpInfoFilterCollector(collector, this))
    }
}
